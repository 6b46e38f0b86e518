/*
 * Inflates or wraps the fragment_information layout and holds typed references to its views, so
 * callers never call findViewById themselves. Both inflate overloads lead into bind, which looks
 * up every required child by resource id in a fixed order, stops at the first one that is absent
 * and throws with that view's resource name. On success, bind hands all found views, plus a nested
 * ToolbarBinding built from the toolbar child, to the private constructor, so an instance exists
 * only when every view was found. The root, exposed through getRoot, must be a ConstraintLayout or
 * the final cast fails.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and the
 * constructor is private, so bind is the only way to obtain one.
 */
public final class FragmentInformationBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot; it is the same object that
   * was passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView configAppVersion;

  public final TextView configCaptionAppVersion;

  public final TextView configCaptionCommunication;

  public final TextView configCaptionIdEquipment;

  public final TextView configCaptionInterval;

  public final TextView configCaptionLastCommunication;

  public final TextView configCaptionSecurityContact;

  public final TextView configCaptionSecurityContactName;

  public final TextView configCaptionSent;

  public final TextView configCaptionTravelledDistance;

  public final TextView configCaptionYesterdaySteps;

  public final TextView configCommunication;

  public final TextView configIdEquipment;

  public final TextView configInterval;

  public final TextView configLastCommunication;

  public final TextView configSecurityContact;

  public final TextView configSent;

  /**
   * Typed as SwitchMaterial rather than TextView, so the view carrying config_switch in the layout
   * must be that widget class or bind fails with a ClassCastException.
   */
  public final SwitchMaterial configSwitch;

  public final TextView configTravelledDistance;

  public final TextView configYesterdaySteps;

  public final ImageView imgArrowRight;

  public final ImageView imgCheckSwitch;

  public final ImageView imgShare;

  public final ConstraintLayout lineItemAppVersion;

  public final ConstraintLayout lineItemCommunication;

  public final ConstraintLayout lineItemIdEquipment;

  public final ConstraintLayout lineItemInterval;

  public final ConstraintLayout lineItemLastCommunication;

  public final ConstraintLayout lineItemSecurityContact;

  public final ConstraintLayout lineItemSent;

  public final ConstraintLayout lineItemTravelledDistance;

  public final ConstraintLayout lineItemYesterdaysSteps;

  /**
   * Found by a search beneath the root, so this is a nested ConstraintLayout with the id
   * line_root, distinct from rootView.
   */
  public final ConstraintLayout lineRoot;

  public final ConstraintLayout lineSecurityContactSelected;

  public final RecyclerView rvNumbersSecurityContact;

  public final NestedScrollView scroll;

  /**
   * Holds the object that ToolbarBinding.bind returned for the toolbar child, rather than the raw
   * toolbar View.
   */
  public final ToolbarBinding toolbar;

  /**
   * Arguments arrive in the same order as the fields are declared, and bind passes them by
   * position, so swapping two parameters of the same type would cross-wire views without any
   * compile error.
   */
  private FragmentInformationBinding(ConstraintLayout rootView,
      TextView configAppVersion, TextView configCaptionAppVersion,
      TextView configCaptionCommunication, TextView configCaptionIdEquipment,
      TextView configCaptionInterval, TextView configCaptionLastCommunication,
      TextView configCaptionSecurityContact,
      TextView configCaptionSecurityContactName, TextView configCaptionSent,
      TextView configCaptionTravelledDistance,
      TextView configCaptionYesterdaySteps, TextView configCommunication,
      TextView configIdEquipment, TextView configInterval,
      TextView configLastCommunication, TextView configSecurityContact,
      TextView configSent, SwitchMaterial configSwitch,
      TextView configTravelledDistance, TextView configYesterdaySteps,
      ImageView imgArrowRight, ImageView imgCheckSwitch,
      ImageView imgShare, ConstraintLayout lineItemAppVersion,
      ConstraintLayout lineItemCommunication, ConstraintLayout lineItemIdEquipment,
      ConstraintLayout lineItemInterval, ConstraintLayout lineItemLastCommunication,
      ConstraintLayout lineItemSecurityContact, ConstraintLayout lineItemSent,
      ConstraintLayout lineItemTravelledDistance,
      ConstraintLayout lineItemYesterdaysSteps, ConstraintLayout lineRoot,
      ConstraintLayout lineSecurityContactSelected,
      RecyclerView rvNumbersSecurityContact, NestedScrollView scroll,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.configAppVersion = configAppVersion;
    this.configCaptionAppVersion = configCaptionAppVersion;
    this.configCaptionCommunication = configCaptionCommunication;
    this.configCaptionIdEquipment = configCaptionIdEquipment;
    this.configCaptionInterval = configCaptionInterval;
    this.configCaptionLastCommunication = configCaptionLastCommunication;
    this.configCaptionSecurityContact = configCaptionSecurityContact;
    this.configCaptionSecurityContactName = configCaptionSecurityContactName;
    this.configCaptionSent = configCaptionSent;
    this.configCaptionTravelledDistance = configCaptionTravelledDistance;
    this.configCaptionYesterdaySteps = configCaptionYesterdaySteps;
    this.configCommunication = configCommunication;
    this.configIdEquipment = configIdEquipment;
    this.configInterval = configInterval;
    this.configLastCommunication = configLastCommunication;
    this.configSecurityContact = configSecurityContact;
    this.configSent = configSent;
    this.configSwitch = configSwitch;
    this.configTravelledDistance = configTravelledDistance;
    this.configYesterdaySteps = configYesterdaySteps;
    this.imgArrowRight = imgArrowRight;
    this.imgCheckSwitch = imgCheckSwitch;
    this.imgShare = imgShare;
    this.lineItemAppVersion = lineItemAppVersion;
    this.lineItemCommunication = lineItemCommunication;
    this.lineItemIdEquipment = lineItemIdEquipment;
    this.lineItemInterval = lineItemInterval;
    this.lineItemLastCommunication = lineItemLastCommunication;
    this.lineItemSecurityContact = lineItemSecurityContact;
    this.lineItemSent = lineItemSent;
    this.lineItemTravelledDistance = lineItemTravelledDistance;
    this.lineItemYesterdaysSteps = lineItemYesterdaysSteps;
    this.lineRoot = lineRoot;
    this.lineSecurityContactSelected = lineSecurityContactSelected;
    this.rvNumbersSecurityContact = rvNumbersSecurityContact;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use layout-specific methods without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated from any container, and
   * nothing is attached.
   */
  public static FragmentInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  public static FragmentInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachRoot is false lets the inflater build layout params suited to
    // parent but leaves attaching to the explicit addView below, so the returned root is always
    // the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id fails right after
    // inflation.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout containing every
   * id below; the check order decides which missing view is reported, and no lookup after the
   * first failure is attempted.
   */
  public static FragmentInformationBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Every successful path returns from inside this block, so falling out of it always means a
    // lookup returned null and id still holds that lookup's resource id.
    missingId: {
      id = R.id.config_app_version;
      // findChildViewById searches beneath the root, not the root itself, and its generic result
      // is cast at this assignment, so a view with this id but another class throws
      // ClassCastException here instead of yielding null.
      TextView configAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (configAppVersion == null) {
        break missingId;
      }

      id = R.id.config_caption_app_version;
      TextView configCaptionAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionAppVersion == null) {
        break missingId;
      }

      id = R.id.config_caption_communication;
      TextView configCaptionCommunication = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionCommunication == null) {
        break missingId;
      }

      id = R.id.config_caption_id_equipment;
      TextView configCaptionIdEquipment = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionIdEquipment == null) {
        break missingId;
      }

      id = R.id.config_caption_interval;
      TextView configCaptionInterval = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionInterval == null) {
        break missingId;
      }

      id = R.id.config_caption_last_communication;
      TextView configCaptionLastCommunication = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionLastCommunication == null) {
        break missingId;
      }

      id = R.id.config_caption_security_contact;
      TextView configCaptionSecurityContact = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionSecurityContact == null) {
        break missingId;
      }

      id = R.id.config_caption_security_contact_name;
      TextView configCaptionSecurityContactName = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionSecurityContactName == null) {
        break missingId;
      }

      id = R.id.config_caption_sent;
      TextView configCaptionSent = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionSent == null) {
        break missingId;
      }

      id = R.id.config_caption_travelled_distance;
      TextView configCaptionTravelledDistance = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionTravelledDistance == null) {
        break missingId;
      }

      id = R.id.config_caption_yesterday_steps;
      TextView configCaptionYesterdaySteps = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionYesterdaySteps == null) {
        break missingId;
      }

      id = R.id.config_communication;
      TextView configCommunication = ViewBindings.findChildViewById(rootView, id);
      if (configCommunication == null) {
        break missingId;
      }

      id = R.id.config_id_equipment;
      TextView configIdEquipment = ViewBindings.findChildViewById(rootView, id);
      if (configIdEquipment == null) {
        break missingId;
      }

      id = R.id.config_interval;
      TextView configInterval = ViewBindings.findChildViewById(rootView, id);
      if (configInterval == null) {
        break missingId;
      }

      id = R.id.config_last_communication;
      TextView configLastCommunication = ViewBindings.findChildViewById(rootView, id);
      if (configLastCommunication == null) {
        break missingId;
      }

      id = R.id.config_security_contact;
      TextView configSecurityContact = ViewBindings.findChildViewById(rootView, id);
      if (configSecurityContact == null) {
        break missingId;
      }

      id = R.id.config_sent;
      TextView configSent = ViewBindings.findChildViewById(rootView, id);
      if (configSent == null) {
        break missingId;
      }

      id = R.id.config_switch;
      SwitchMaterial configSwitch = ViewBindings.findChildViewById(rootView, id);
      if (configSwitch == null) {
        break missingId;
      }

      id = R.id.config_travelled_distance;
      TextView configTravelledDistance = ViewBindings.findChildViewById(rootView, id);
      if (configTravelledDistance == null) {
        break missingId;
      }

      id = R.id.config_yesterday_steps;
      TextView configYesterdaySteps = ViewBindings.findChildViewById(rootView, id);
      if (configYesterdaySteps == null) {
        break missingId;
      }

      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.img_check_switch;
      ImageView imgCheckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckSwitch == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.line_item_app_version;
      ConstraintLayout lineItemAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (lineItemAppVersion == null) {
        break missingId;
      }

      id = R.id.line_item_communication;
      ConstraintLayout lineItemCommunication = ViewBindings.findChildViewById(rootView, id);
      if (lineItemCommunication == null) {
        break missingId;
      }

      id = R.id.line_item_id_equipment;
      ConstraintLayout lineItemIdEquipment = ViewBindings.findChildViewById(rootView, id);
      if (lineItemIdEquipment == null) {
        break missingId;
      }

      id = R.id.line_item_interval;
      ConstraintLayout lineItemInterval = ViewBindings.findChildViewById(rootView, id);
      if (lineItemInterval == null) {
        break missingId;
      }

      id = R.id.line_item_last_communication;
      ConstraintLayout lineItemLastCommunication = ViewBindings.findChildViewById(rootView, id);
      if (lineItemLastCommunication == null) {
        break missingId;
      }

      id = R.id.line_item_security_contact;
      ConstraintLayout lineItemSecurityContact = ViewBindings.findChildViewById(rootView, id);
      if (lineItemSecurityContact == null) {
        break missingId;
      }

      id = R.id.line_item_sent;
      ConstraintLayout lineItemSent = ViewBindings.findChildViewById(rootView, id);
      if (lineItemSent == null) {
        break missingId;
      }

      id = R.id.line_item_travelled_distance;
      ConstraintLayout lineItemTravelledDistance = ViewBindings.findChildViewById(rootView, id);
      if (lineItemTravelledDistance == null) {
        break missingId;
      }

      id = R.id.line_item_yesterdays_steps;
      ConstraintLayout lineItemYesterdaysSteps = ViewBindings.findChildViewById(rootView, id);
      if (lineItemYesterdaysSteps == null) {
        break missingId;
      }

      // Like every other lookup, this matches only below the root, so giving the root itself the
      // line_root id would not satisfy it.
      id = R.id.line_root;
      ConstraintLayout lineRoot = ViewBindings.findChildViewById(rootView, id);
      if (lineRoot == null) {
        break missingId;
      }

      id = R.id.line_security_contact_selected;
      ConstraintLayout lineSecurityContactSelected = ViewBindings.findChildViewById(rootView, id);
      if (lineSecurityContactSelected == null) {
        break missingId;
      }

      id = R.id.rv_numbers_security_contact;
      RecyclerView rvNumbersSecurityContact = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbersSecurityContact == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed on to ToolbarBinding.bind; the null check
      // still comes first, so a missing toolbar is reported by name like any other view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after every lookup in this layout has succeeded, and the
      // resulting binding, not the View, is what the constructor receives.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast to ConstraintLayout happens last, so a root of another type is detected only
      // after all child lookups pass, and it throws ClassCastException instead of the missing-view
      // error.
      return new FragmentInformationBinding((ConstraintLayout) rootView, configAppVersion,
          configCaptionAppVersion, configCaptionCommunication, configCaptionIdEquipment,
          configCaptionInterval, configCaptionLastCommunication, configCaptionSecurityContact,
          configCaptionSecurityContactName, configCaptionSent, configCaptionTravelledDistance,
          configCaptionYesterdaySteps, configCommunication, configIdEquipment, configInterval,
          configLastCommunication, configSecurityContact, configSent, configSwitch,
          configTravelledDistance, configYesterdaySteps, imgArrowRight, imgCheckSwitch, imgShare,
          lineItemAppVersion, lineItemCommunication, lineItemIdEquipment, lineItemInterval,
          lineItemLastCommunication, lineItemSecurityContact, lineItemSent, lineItemTravelledDistance,
          lineItemYesterdaysSteps, lineRoot, lineSecurityContactSelected, rvNumbersSecurityContact,
          scroll, binding_toolbar);
    }
    // getResourceName returns the full "package:type/entry" form. For example, if config_sent is
    // the first missing view, this gives "br.com.quanono.fcellplus:id/config_sent".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding;
    // nothing here catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
