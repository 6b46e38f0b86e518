/*
 * Holds typed references to the feedback bottom sheet layout: two buttons, a guideline, two
 * images, a button row and a message text under a ConstraintLayout root. inflate builds the layout
 * and hands its root to bind. bind finds the seven children by id in a fixed order, keeping the id
 * of each lookup, and throws at the first one missing, naming it by resource name. All fields are
 * final and set once in the private constructor, so a binding either has every view or is never
 * created.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

import com.google.android.material.button.MaterialButton;

public final class BottomsheetFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLeaveFeedback;

  @NonNull
  public final MaterialButton btnReplyLater;

  /**
   * Kept as a field like any other child with an id, even though a guideline is a layout helper
   * and is never drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIconFeedback;

  @NonNull
  public final ConstraintLayout lineButton;

  @NonNull
  public final TextView txtMessageFeedback;

  private BottomsheetFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLeaveFeedback, @NonNull MaterialButton btnReplyLater,
      @NonNull Guideline guideline, @NonNull ImageView ivClose, @NonNull ImageView ivIconFeedback,
      @NonNull ConstraintLayout lineButton, @NonNull TextView txtMessageFeedback) {
    this.rootView = rootView;
    this.btnLeaveFeedback = btnLeaveFeedback;
    this.btnReplyLater = btnReplyLater;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivIconFeedback = ivIconFeedback;
    this.lineButton = lineButton;
    this.txtMessageFeedback = txtMessageFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the addView below rather than by the inflater, so bind
    // always receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_leave_feedback;
      MaterialButton btnLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.btn_reply_later;
      MaterialButton btnReplyLater = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyLater == null) {
        break missingId;
      }

      id = R.id.guideline;
      // findChildViewById searches below the given root, so these views need not be direct
      // children of it.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon_feedback;
      ImageView ivIconFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFeedback == null) {
        break missingId;
      }

      id = R.id.line_button;
      ConstraintLayout lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.txt_message_feedback;
      TextView txtMessageFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageFeedback == null) {
        break missingId;
      }

      return new BottomsheetFeedbackBinding((ConstraintLayout) rootView, btnLeaveFeedback,
          btnReplyLater, guideline, ivClose, ivIconFeedback, lineButton, txtMessageFeedback);
    }
    // The labeled block ends either in the return above or in a break, so this line runs only with
    // id set to the first missing view. For example, if btn_reply_later is absent, the message
    // names it and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
