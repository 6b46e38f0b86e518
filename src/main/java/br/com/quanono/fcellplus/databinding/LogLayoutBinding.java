/*
 * Holds typed references to the views of the log_layout layout: a list, a button and a toolbar
 * under a LinearLayout root. Both inflate overloads build the view tree and then hand its root to
 * bind, so every way of getting a holder goes through bind. bind looks up each child by id and
 * builds the holder only when all three are found. Once built, the fields never change and point
 * at the same view objects the root contains.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

public final class LogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView errorList;

  @NonNull
  public final Button goBack;

  @NonNull
  public final Toolbar myToolbar;

  private LogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView errorList,
      @NonNull Button goBack, @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.errorList = errorList;
    this.goBack = goBack;
    this.myToolbar = myToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent here only shapes the root's layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.log_layout, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in a fixed order: error_list, go_back, then my_toolbar. If both the list
    // and the button are absent, the error names error_list.
    missingId: {
      id = R.id.error_list;
      ListView errorList = ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = R.id.go_back;
      Button goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all three children exist.
      return new LogLayoutBinding((LinearLayout) rootView, errorList, goBack, myToolbar);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
