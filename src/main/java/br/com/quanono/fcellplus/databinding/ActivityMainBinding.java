/*
 * Holds typed references to the views of the main activity layout: a bottom navigation area, a
 * nested loading layout, a bottom navigation bar, a fragment container and a plain view under a
 * ConstraintLayout root. The inflate methods build the layout and pass its root to bind. bind
 * looks up each child by id in a fixed order and throws at the first one not found, naming that
 * id. The loading view is wrapped in its own binding before the remaining lookups run.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lineBottomNavigation;

  /**
   * This field is a binding for the included loading layout rather than a raw view, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final FragmentLoadingBinding lineLoading;

  @NonNull
  public final BottomNavigationView navBottomBar;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final View view;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lineBottomNavigation, @NonNull FragmentLoadingBinding lineLoading,
      @NonNull BottomNavigationView navBottomBar,
      @NonNull FragmentContainerView navHostFragmentContainer, @NonNull View view) {
    this.rootView = rootView;
    this.lineBottomNavigation = lineBottomNavigation;
    this.lineLoading = lineLoading;
    this.navBottomBar = navBottomBar;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent still supplies
    // layout parameters. Attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line_bottom_navigation;
      ConstraintLayout lineBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomNavigation == null) {
        break missingId;
      }

      id = R.id.line_loading;
      View lineLoading = ViewBindings.findChildViewById(rootView, id);
      if (lineLoading == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, so any failure inside that bind
      // happens before the later ids are checked.
      FragmentLoadingBinding binding_lineLoading = FragmentLoadingBinding.bind(lineLoading);

      id = R.id.nav_bottom_bar;
      BottomNavigationView navBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (navBottomBar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_container;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, lineBottomNavigation,
          binding_lineLoading, navBottomBar, navHostFragmentContainer, view);
    }
    // This line is reached only by a break, when id holds the first lookup that returned null. For
    // example, a layout lacking nav_bottom_bar reports that name even if view is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
