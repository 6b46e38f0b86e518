/*
 * Binds the views of the fragment_schedule_request_help layout to typed, final fields, so callers
 * reach them without their own findViewById calls. Callers can inflate the layout through either
 * inflate method, both of which end in bind. They can also pass an already inflated root straight
 * to bind. bind looks up twenty-four descendant views by id in a fixed order and calls the private
 * constructor only when every one is found, so a returned instance never holds a null field. A
 * missing view stops the lookups and ends in a NullPointerException that names its id.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentScheduleRequestHelpBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, or the view handed to bind. It is kept private, reached
   * through getRoot, and is a different object from the lineRoot child that is found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once in the constructor from a view that bind has already
   * found under the root. Each one is therefore non-null and belongs to the same view tree as
   * rootView.
   */
  @NonNull
  public final TextView alertLabelTimerHours;

  @NonNull
  public final TextView alertLabelTimerMinutes;

  @NonNull
  public final TextView alertLabelTimerSeconds;

  @NonNull
  public final NumberPicker alertNumberPickerHours;

  @NonNull
  public final NumberPicker alertNumberPickerMinutes;

  @NonNull
  public final NumberPicker alertNumberPickerSeconds;

  @NonNull
  public final MaterialButton alertScheduleRequestBtnActionCancel;

  @NonNull
  public final MaterialButton alertScheduleRequestBtnActionStart;

  @NonNull
  public final MaterialButton alertScheduleRequestBtnOption10;

  @NonNull
  public final MaterialButton alertScheduleRequestBtnOption15;

  @NonNull
  public final MaterialButton alertScheduleRequestBtnOption5;

  @NonNull
  public final TextView alertScheduleRequestTitle;

  /**
   * The six Guideline fields are ConstraintLayout helper views, but bind requires them like any
   * other field, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHorizontalDivider;

  @NonNull
  public final Guideline guidelineLineButtonAction;

  @NonNull
  public final Guideline guidelinePrimeDivider;

  @NonNull
  public final Guideline guidelinePrimeDividerButton;

  @NonNull
  public final Guideline guidelineSecondDivider;

  @NonNull
  public final Guideline guidelineSecondDividerButton;

  @NonNull
  public final TextView labelPrimeSeparatorTimerPicker;

  @NonNull
  public final TextView labelSecondSeparatorTimerPicker;

  @NonNull
  public final ConstraintLayout lineButton;

  @NonNull
  public final ConstraintLayout lineButtonAction;

  /**
   * Found by id among the root's descendants, so this is a nested layout and not the same object
   * as rootView, although both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout lineRoot;

  @NonNull
  public final ConstraintLayout lineTimerPicker;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first. The
   * argument order must match the call in bind: several neighbouring parameters share a type, so a
   * swap would still compile.
   */
  private FragmentScheduleRequestHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertLabelTimerHours, @NonNull TextView alertLabelTimerMinutes,
      @NonNull TextView alertLabelTimerSeconds, @NonNull NumberPicker alertNumberPickerHours,
      @NonNull NumberPicker alertNumberPickerMinutes, @NonNull NumberPicker alertNumberPickerSeconds,
      @NonNull MaterialButton alertScheduleRequestBtnActionCancel,
      @NonNull MaterialButton alertScheduleRequestBtnActionStart,
      @NonNull MaterialButton alertScheduleRequestBtnOption10,
      @NonNull MaterialButton alertScheduleRequestBtnOption15,
      @NonNull MaterialButton alertScheduleRequestBtnOption5,
      @NonNull TextView alertScheduleRequestTitle,
      @NonNull Guideline guidelineHorizontalDivider, @NonNull Guideline guidelineLineButtonAction,
      @NonNull Guideline guidelinePrimeDivider, @NonNull Guideline guidelinePrimeDividerButton,
      @NonNull Guideline guidelineSecondDivider, @NonNull Guideline guidelineSecondDividerButton,
      @NonNull TextView labelPrimeSeparatorTimerPicker,
      @NonNull TextView labelSecondSeparatorTimerPicker, @NonNull ConstraintLayout lineButton,
      @NonNull ConstraintLayout lineButtonAction, @NonNull ConstraintLayout lineRoot,
      @NonNull ConstraintLayout lineTimerPicker) {
    this.rootView = rootView;
    this.alertLabelTimerHours = alertLabelTimerHours;
    this.alertLabelTimerMinutes = alertLabelTimerMinutes;
    this.alertLabelTimerSeconds = alertLabelTimerSeconds;
    this.alertNumberPickerHours = alertNumberPickerHours;
    this.alertNumberPickerMinutes = alertNumberPickerMinutes;
    this.alertNumberPickerSeconds = alertNumberPickerSeconds;
    this.alertScheduleRequestBtnActionCancel = alertScheduleRequestBtnActionCancel;
    this.alertScheduleRequestBtnActionStart = alertScheduleRequestBtnActionStart;
    this.alertScheduleRequestBtnOption10 = alertScheduleRequestBtnOption10;
    this.alertScheduleRequestBtnOption15 = alertScheduleRequestBtnOption15;
    this.alertScheduleRequestBtnOption5 = alertScheduleRequestBtnOption5;
    this.alertScheduleRequestTitle = alertScheduleRequestTitle;
    this.guidelineHorizontalDivider = guidelineHorizontalDivider;
    this.guidelineLineButtonAction = guidelineLineButtonAction;
    this.guidelinePrimeDivider = guidelinePrimeDivider;
    this.guidelinePrimeDividerButton = guidelinePrimeDividerButton;
    this.guidelineSecondDivider = guidelineSecondDivider;
    this.guidelineSecondDividerButton = guidelineSecondDividerButton;
    this.labelPrimeSeparatorTimerPicker = labelPrimeSeparatorTimerPicker;
    this.labelSecondSeparatorTimerPicker = labelSecondSeparatorTimerPicker;
    this.lineButton = lineButton;
    this.lineButtonAction = lineButtonAction;
    this.lineRoot = lineRoot;
    this.lineTimerPicker = lineTimerPicker;
  }

  /**
   * Returns the root as a ConstraintLayout, a narrower type than the View the ViewBinding
   * interface declares, so callers can use it as a layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleRequestHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleRequestHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater only uses parent to
    // build the root's layout parameters, and the attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_schedule_request_help, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout goes through the same checks as a root
    // that a caller passes to bind.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout, a ConstraintLayout; any other type makes the
   * final cast throw ClassCastException once all lookups succeed.
   */
  @NonNull
  public static FragmentScheduleRequestHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Code after this block runs only when a lookup breaks out, because a full run returns from
    // inside it. The checks go in field-name order, so if both the title and line_root are
    // missing, the error names alert_schedule_request_title and the later ids are never looked up.
    missingId: {
      id = R.id.alert_label_timer_hours;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when nothing below the root has this id.
      TextView alertLabelTimerHours = ViewBindings.findChildViewById(rootView, id);
      if (alertLabelTimerHours == null) {
        break missingId;
      }

      id = R.id.alert_label_timer_minutes;
      TextView alertLabelTimerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (alertLabelTimerMinutes == null) {
        break missingId;
      }

      id = R.id.alert_label_timer_seconds;
      TextView alertLabelTimerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (alertLabelTimerSeconds == null) {
        break missingId;
      }

      id = R.id.alert_number_picker_hours;
      NumberPicker alertNumberPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (alertNumberPickerHours == null) {
        break missingId;
      }

      id = R.id.alert_number_picker_minutes;
      NumberPicker alertNumberPickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (alertNumberPickerMinutes == null) {
        break missingId;
      }

      id = R.id.alert_number_picker_seconds;
      NumberPicker alertNumberPickerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (alertNumberPickerSeconds == null) {
        break missingId;
      }

      id = R.id.alert_schedule_request_btn_action_cancel;
      MaterialButton alertScheduleRequestBtnActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertScheduleRequestBtnActionCancel == null) {
        break missingId;
      }

      id = R.id.alert_schedule_request_btn_action_start;
      MaterialButton alertScheduleRequestBtnActionStart = ViewBindings.findChildViewById(rootView, id);
      if (alertScheduleRequestBtnActionStart == null) {
        break missingId;
      }

      // Name order puts option_10 and option_15 ahead of option_5; the order only decides which id
      // an error names.
      id = R.id.alert_schedule_request_btn_option_10;
      MaterialButton alertScheduleRequestBtnOption10 = ViewBindings.findChildViewById(rootView, id);
      if (alertScheduleRequestBtnOption10 == null) {
        break missingId;
      }

      id = R.id.alert_schedule_request_btn_option_15;
      MaterialButton alertScheduleRequestBtnOption15 = ViewBindings.findChildViewById(rootView, id);
      if (alertScheduleRequestBtnOption15 == null) {
        break missingId;
      }

      id = R.id.alert_schedule_request_btn_option_5;
      MaterialButton alertScheduleRequestBtnOption5 = ViewBindings.findChildViewById(rootView, id);
      if (alertScheduleRequestBtnOption5 == null) {
        break missingId;
      }

      id = R.id.alert_schedule_request_title;
      TextView alertScheduleRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertScheduleRequestTitle == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_divider;
      Guideline guidelineHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.guideline_line_button_action;
      Guideline guidelineLineButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLineButtonAction == null) {
        break missingId;
      }

      id = R.id.guideline_prime_divider;
      Guideline guidelinePrimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrimeDivider == null) {
        break missingId;
      }

      id = R.id.guideline_prime_divider_button;
      Guideline guidelinePrimeDividerButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrimeDividerButton == null) {
        break missingId;
      }

      id = R.id.guideline_second_divider;
      Guideline guidelineSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecondDivider == null) {
        break missingId;
      }

      id = R.id.guideline_second_divider_button;
      Guideline guidelineSecondDividerButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecondDividerButton == null) {
        break missingId;
      }

      id = R.id.label_prime_separator_timer_picker;
      TextView labelPrimeSeparatorTimerPicker = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimeSeparatorTimerPicker == null) {
        break missingId;
      }

      id = R.id.label_second_separator_timer_picker;
      TextView labelSecondSeparatorTimerPicker = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondSeparatorTimerPicker == null) {
        break missingId;
      }

      id = R.id.line_button;
      ConstraintLayout lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.line_button_action;
      ConstraintLayout lineButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lineButtonAction == null) {
        break missingId;
      }

      // Matched among descendants only, so a line_root id carried by the root alone would make
      // this lookup fail.
      id = R.id.line_root;
      ConstraintLayout lineRoot = ViewBindings.findChildViewById(rootView, id);
      if (lineRoot == null) {
        break missingId;
      }

      id = R.id.line_timer_picker;
      ConstraintLayout lineTimerPicker = ViewBindings.findChildViewById(rootView, id);
      if (lineTimerPicker == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned non-null views.
      return new FragmentScheduleRequestHelpBinding((ConstraintLayout) rootView,
          alertLabelTimerHours, alertLabelTimerMinutes, alertLabelTimerSeconds,
          alertNumberPickerHours, alertNumberPickerMinutes, alertNumberPickerSeconds,
          alertScheduleRequestBtnActionCancel, alertScheduleRequestBtnActionStart,
          alertScheduleRequestBtnOption10, alertScheduleRequestBtnOption15,
          alertScheduleRequestBtnOption5, alertScheduleRequestTitle, guidelineHorizontalDivider,
          guidelineLineButtonAction, guidelinePrimeDivider, guidelinePrimeDividerButton,
          guidelineSecondDivider, guidelineSecondDividerButton, labelPrimeSeparatorTimerPicker,
          labelSecondSeparatorTimerPicker, lineButton, lineButtonAction, lineRoot, lineTimerPicker);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/entry string, for example one ending in id/line_timer_picker, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
