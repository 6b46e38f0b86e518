/*
 * Binds the remaining-time screen: cancel and pause buttons, labels for the clock and for the
 * selected and started times, a circular progress indicator, a title, a guideline and four
 * constraint rows. Callers get an instance from fragment_remaining_time_help through inflate, or
 * pass an existing view to bind. bind looks up all twelve children in a fixed order and throws on
 * the first one absent, so a returned binding never holds a null view. The fields are final and
 * public, so each view reference is fixed for the life of the binding.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentRemainingTimeHelpBinding implements ViewBinding {
  /**
   * Top view handed to bind; it is exposed through getRoot instead of as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton alertRemainingTimeBtnActionCancel;

  @NonNull
  public final MaterialButton alertRemainingTimeBtnActionPause;

  @NonNull
  public final TextView alertRemainingTimeLabelTimeClock;

  @NonNull
  public final TextView alertRemainingTimeLabelTimeSelected;

  @NonNull
  public final TextView alertRemainingTimeLabelTimeStarted;

  /**
   * Typed as the Material circular indicator, so callers get its progress methods without casting.
   */
  @NonNull
  public final CircularProgressIndicator alertRemainingTimeProgressCircular;

  @NonNull
  public final TextView alertRemainingTimeTitle;

  @NonNull
  public final Guideline guidelineLineButtonAction;

  @NonNull
  public final ConstraintLayout lineButtonAction;

  @NonNull
  public final ConstraintLayout lineCountdown;

  /**
   * A nested row looked up by id like the other rows; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout lineRoot;

  @NonNull
  public final ConstraintLayout lineTimers;

  /**
   * Private, so the only path to an instance runs through bind and its null checks.
   */
  private FragmentRemainingTimeHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton alertRemainingTimeBtnActionCancel,
      @NonNull MaterialButton alertRemainingTimeBtnActionPause,
      @NonNull TextView alertRemainingTimeLabelTimeClock,
      @NonNull TextView alertRemainingTimeLabelTimeSelected,
      @NonNull TextView alertRemainingTimeLabelTimeStarted,
      @NonNull CircularProgressIndicator alertRemainingTimeProgressCircular,
      @NonNull TextView alertRemainingTimeTitle, @NonNull Guideline guidelineLineButtonAction,
      @NonNull ConstraintLayout lineButtonAction, @NonNull ConstraintLayout lineCountdown,
      @NonNull ConstraintLayout lineRoot, @NonNull ConstraintLayout lineTimers) {
    this.rootView = rootView;
    this.alertRemainingTimeBtnActionCancel = alertRemainingTimeBtnActionCancel;
    this.alertRemainingTimeBtnActionPause = alertRemainingTimeBtnActionPause;
    this.alertRemainingTimeLabelTimeClock = alertRemainingTimeLabelTimeClock;
    this.alertRemainingTimeLabelTimeSelected = alertRemainingTimeLabelTimeSelected;
    this.alertRemainingTimeLabelTimeStarted = alertRemainingTimeLabelTimeStarted;
    this.alertRemainingTimeProgressCircular = alertRemainingTimeProgressCircular;
    this.alertRemainingTimeTitle = alertRemainingTimeTitle;
    this.guidelineLineButtonAction = guidelineLineButtonAction;
    this.lineButtonAction = lineButtonAction;
    this.lineCountdown = lineCountdown;
    this.lineRoot = lineRoot;
    this.lineTimers = lineTimers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemainingTimeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemainingTimeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still shapes the layout
    // parameters. A true attachToParent therefore requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_remaining_time_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemainingTimeHelpBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the rest of the lookups and leaves id set to the one
    // that failed. For example, if the first five views exist but the progress indicator does not,
    // id is R.id.alert_remaining_time_progress_circular.
    missingId: {
      id = R.id.alert_remaining_time_btn_action_cancel;
      // The null check catches only a missing id; a view of another class under this id is not
      // detected here.
      MaterialButton alertRemainingTimeBtnActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertRemainingTimeBtnActionCancel == null) {
        break missingId;
      }

      id = R.id.alert_remaining_time_btn_action_pause;
      MaterialButton alertRemainingTimeBtnActionPause = ViewBindings.findChildViewById(rootView, id);
      if (alertRemainingTimeBtnActionPause == null) {
        break missingId;
      }

      id = R.id.alert_remaining_time_label_time_clock;
      TextView alertRemainingTimeLabelTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (alertRemainingTimeLabelTimeClock == null) {
        break missingId;
      }

      id = R.id.alert_remaining_time_label_time_selected;
      TextView alertRemainingTimeLabelTimeSelected = ViewBindings.findChildViewById(rootView, id);
      if (alertRemainingTimeLabelTimeSelected == null) {
        break missingId;
      }

      id = R.id.alert_remaining_time_label_time_started;
      TextView alertRemainingTimeLabelTimeStarted = ViewBindings.findChildViewById(rootView, id);
      if (alertRemainingTimeLabelTimeStarted == null) {
        break missingId;
      }

      id = R.id.alert_remaining_time_progress_circular;
      CircularProgressIndicator alertRemainingTimeProgressCircular = ViewBindings.findChildViewById(rootView, id);
      if (alertRemainingTimeProgressCircular == null) {
        break missingId;
      }

      id = R.id.alert_remaining_time_title;
      TextView alertRemainingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertRemainingTimeTitle == null) {
        break missingId;
      }

      id = R.id.guideline_line_button_action;
      Guideline guidelineLineButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLineButtonAction == null) {
        break missingId;
      }

      id = R.id.line_button_action;
      ConstraintLayout lineButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lineButtonAction == null) {
        break missingId;
      }

      id = R.id.line_countdown;
      ConstraintLayout lineCountdown = ViewBindings.findChildViewById(rootView, id);
      if (lineCountdown == null) {
        break missingId;
      }

      id = R.id.line_root;
      ConstraintLayout lineRoot = ViewBindings.findChildViewById(rootView, id);
      if (lineRoot == null) {
        break missingId;
      }

      id = R.id.line_timers;
      ConstraintLayout lineTimers = ViewBindings.findChildViewById(rootView, id);
      if (lineTimers == null) {
        break missingId;
      }

      // The view given to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException once all twelve lookups have passed.
      return new FragmentRemainingTimeHelpBinding((ConstraintLayout) rootView,
          alertRemainingTimeBtnActionCancel, alertRemainingTimeBtnActionPause,
          alertRemainingTimeLabelTimeClock, alertRemainingTimeLabelTimeSelected,
          alertRemainingTimeLabelTimeStarted, alertRemainingTimeProgressCircular,
          alertRemainingTimeTitle, guidelineLineButtonAction, lineButtonAction, lineCountdown,
          lineRoot, lineTimers);
    }
    // getResourceName gives the id's package:type/entry text, so the message names the missing
    // view rather than a bare integer. An id unknown to these resources would throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
