/*
 * Binds the panic screen layout: three action buttons, their card holders, a progress card, a
 * guideline, a logo, an app-name text, a log list with its empty-state text, and the nested
 * constraint rows that arrange them. The inflate overloads create the tree from fragment_panic and
 * pass it to bind. bind resolves each child by id in a fixed order and builds the binding only
 * when all sixteen are found. The view fields are public and final, so after binding, callers read
 * the views directly and the references never change.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentPanicBinding implements ViewBinding {
  /**
   * Top view of the bound tree, taken from the view given to bind by a cast; it is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAskForHelp;

  @NonNull
  public final MaterialButton btnScheduleRequest;

  @NonNull
  public final MaterialButton btnSecurityContact;

  @NonNull
  public final CardView cardViewBtnScheduleRequest;

  @NonNull
  public final CardView cardViewBtnSecurityContact;

  @NonNull
  public final CardView cardViewProgressLinearIndicator;

  @NonNull
  public final Guideline guidelineLineButton;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ConstraintLayout lineButton;

  @NonNull
  public final ConstraintLayout lineButtonHelp;

  @NonNull
  public final ConstraintLayout lineHead;

  @NonNull
  public final ConstraintLayout lineLogs;

  /**
   * Found by id below the top view and held apart from rootView, even though both are constraint
   * layouts.
   */
  @NonNull
  public final ConstraintLayout lineRoot;

  @NonNull
  public final RecyclerView rvLogs;

  @NonNull
  public final TextView txtNameApp;

  @NonNull
  public final TextView txtWithoutLogs;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private FragmentPanicBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAskForHelp, @NonNull MaterialButton btnScheduleRequest,
      @NonNull MaterialButton btnSecurityContact, @NonNull CardView cardViewBtnScheduleRequest,
      @NonNull CardView cardViewBtnSecurityContact,
      @NonNull CardView cardViewProgressLinearIndicator, @NonNull Guideline guidelineLineButton,
      @NonNull ImageView imgLogo, @NonNull ConstraintLayout lineButton,
      @NonNull ConstraintLayout lineButtonHelp, @NonNull ConstraintLayout lineHead,
      @NonNull ConstraintLayout lineLogs, @NonNull ConstraintLayout lineRoot,
      @NonNull RecyclerView rvLogs, @NonNull TextView txtNameApp, @NonNull TextView txtWithoutLogs) {
    this.rootView = rootView;
    this.btnAskForHelp = btnAskForHelp;
    this.btnScheduleRequest = btnScheduleRequest;
    this.btnSecurityContact = btnSecurityContact;
    this.cardViewBtnScheduleRequest = cardViewBtnScheduleRequest;
    this.cardViewBtnSecurityContact = cardViewBtnSecurityContact;
    this.cardViewProgressLinearIndicator = cardViewProgressLinearIndicator;
    this.guidelineLineButton = guidelineLineButton;
    this.imgLogo = imgLogo;
    this.lineButton = lineButton;
    this.lineButtonHelp = lineButtonHelp;
    this.lineHead = lineHead;
    this.lineLogs = lineLogs;
    this.lineRoot = lineRoot;
    this.rvLogs = rvLogs;
    this.txtNameApp = txtNameApp;
    this.txtWithoutLogs = txtWithoutLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout parameters; addView below attaches the
    // view, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_panic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it names the first view
    // not found; the lookups after it are skipped.
    missingId: {
      id = R.id.btn_ask_for_help;
      // Lookups search below rootView. A view with the wrong class under a matching id is not
      // caught by the null check.
      MaterialButton btnAskForHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnAskForHelp == null) {
        break missingId;
      }

      id = R.id.btn_schedule_request;
      MaterialButton btnScheduleRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleRequest == null) {
        break missingId;
      }

      id = R.id.btn_security_contact;
      MaterialButton btnSecurityContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityContact == null) {
        break missingId;
      }

      id = R.id.card_view_btn_schedule_request;
      CardView cardViewBtnScheduleRequest = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBtnScheduleRequest == null) {
        break missingId;
      }

      id = R.id.card_view_btn_security_contact;
      CardView cardViewBtnSecurityContact = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBtnSecurityContact == null) {
        break missingId;
      }

      id = R.id.card_view_progress_linear_indicator;
      CardView cardViewProgressLinearIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgressLinearIndicator == null) {
        break missingId;
      }

      id = R.id.guideline_line_button;
      Guideline guidelineLineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLineButton == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.line_button;
      ConstraintLayout lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.line_button_help;
      ConstraintLayout lineButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (lineButtonHelp == null) {
        break missingId;
      }

      id = R.id.line_head;
      ConstraintLayout lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }

      id = R.id.line_logs;
      ConstraintLayout lineLogs = ViewBindings.findChildViewById(rootView, id);
      if (lineLogs == null) {
        break missingId;
      }

      id = R.id.line_root;
      ConstraintLayout lineRoot = ViewBindings.findChildViewById(rootView, id);
      if (lineRoot == null) {
        break missingId;
      }

      id = R.id.rv_logs;
      RecyclerView rvLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvLogs == null) {
        break missingId;
      }

      id = R.id.txt_name_app;
      TextView txtNameApp = ViewBindings.findChildViewById(rootView, id);
      if (txtNameApp == null) {
        break missingId;
      }

      id = R.id.txt_without_logs;
      TextView txtWithoutLogs = ViewBindings.findChildViewById(rootView, id);
      if (txtWithoutLogs == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout. Any other type throws
      // ClassCastException here, after all sixteen lookups have succeeded.
      return new FragmentPanicBinding((ConstraintLayout) rootView, btnAskForHelp, btnScheduleRequest,
          btnSecurityContact, cardViewBtnScheduleRequest, cardViewBtnSecurityContact,
          cardViewProgressLinearIndicator, guidelineLineButton, imgLogo, lineButton, lineButtonHelp,
          lineHead, lineLogs, lineRoot, rvLogs, txtNameApp, txtWithoutLogs);
    }
    // getResourceName turns the int id into its package:type/entry text. For example, if only
    // rv_logs is absent, the message ends in id/rv_logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
