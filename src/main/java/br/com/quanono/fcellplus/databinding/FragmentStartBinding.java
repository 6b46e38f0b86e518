/*
 * Binds the views of the fragment_start layout, whose root is a ConstraintLayout, to thirteen
 * public final fields. The inflate methods inflate the layout and hand its root to bind. bind
 * looks up each child by id in field-name order and builds the instance only when none is missing;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentStartBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the view given to bind, not the lineRoot child
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once from a view that bind has already null-checked, so none is
   * null on a returned instance.
   */
  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final TextView fieldIdGenerated;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView labelInfoIdGerado;

  @NonNull
  public final TextView labelTitleIdGerado;

  @NonNull
  public final ConstraintLayout lineButton;

  @NonNull
  public final ConstraintLayout lineContent;

  @NonNull
  public final ConstraintLayout lineIdentificador;

  @NonNull
  public final ConstraintLayout lineRoot;

  @NonNull
  public final ConstraintLayout lineSplashScreen;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked.
   */
  private FragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnShare,
      @NonNull TextView fieldIdGenerated, @NonNull ImageView imgLogo, @NonNull ImageView imgShare,
      @NonNull TextView labelInfoIdGerado, @NonNull TextView labelTitleIdGerado,
      @NonNull ConstraintLayout lineButton, @NonNull ConstraintLayout lineContent,
      @NonNull ConstraintLayout lineIdentificador, @NonNull ConstraintLayout lineRoot,
      @NonNull ConstraintLayout lineSplashScreen, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnShare = btnShare;
    this.fieldIdGenerated = fieldIdGenerated;
    this.imgLogo = imgLogo;
    this.imgShare = imgShare;
    this.labelInfoIdGerado = labelInfoIdGerado;
    this.labelTitleIdGerado = labelTitleIdGerado;
    this.lineButton = lineButton;
    this.lineContent = lineContent;
    this.lineIdentificador = lineIdentificador;
    this.lineRoot = lineRoot;
    this.lineSplashScreen = lineSplashScreen;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Only a break reaches the code after this block, since the last step inside it returns. The
    // checks stop at the first missing id, so if both btn_share and scroll were missing, only
    // btn_share would be reported.
    missingId: {
      id = R.id.btn_not_now;
      // Searches the root's descendants, not the root itself, and returns null when no view below
      // it carries this id.
      MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.field_id_generated;
      TextView fieldIdGenerated = ViewBindings.findChildViewById(rootView, id);
      if (fieldIdGenerated == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.label_info_id_gerado;
      TextView labelInfoIdGerado = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoIdGerado == null) {
        break missingId;
      }

      id = R.id.label_title_id_gerado;
      TextView labelTitleIdGerado = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleIdGerado == null) {
        break missingId;
      }

      id = R.id.line_button;
      ConstraintLayout lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.line_content;
      ConstraintLayout lineContent = ViewBindings.findChildViewById(rootView, id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.line_identificador;
      ConstraintLayout lineIdentificador = ViewBindings.findChildViewById(rootView, id);
      if (lineIdentificador == null) {
        break missingId;
      }

      id = R.id.line_root;
      ConstraintLayout lineRoot = ViewBindings.findChildViewById(rootView, id);
      if (lineRoot == null) {
        break missingId;
      }

      id = R.id.line_splash_screen;
      ConstraintLayout lineSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (lineSplashScreen == null) {
        break missingId;
      }

      // The found view is cast to NestedScrollView on assignment, so a different widget with this
      // id throws ClassCastException instead of a missing-view error.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the root passed in to be of that class.
      return new FragmentStartBinding((ConstraintLayout) rootView, btnNotNow, btnShare,
          fieldIdGenerated, imgLogo, imgShare, labelInfoIdGerado, labelTitleIdGerado, lineButton,
          lineContent, lineIdentificador, lineRoot, lineSplashScreen, scroll);
    }
    // Turns the numeric id into its resource name, for example one ending in id/scroll when the
    // scroll view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
