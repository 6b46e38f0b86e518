/*
 * Holds a typed reference to the single text label inside the toolbar layout, whose root is itself
 * a Toolbar. inflate builds the views and passes the root to bind, which finds the label by id or
 * throws, naming the id it could not find.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView txtLabelToolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView txtLabelToolbar) {
    this.rootView = rootView;
    this.txtLabelToolbar = txtLabelToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only for layout params, and attaching happens through addView
   * here, so a true flag with a null parent throws NullPointerException.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txt_label_toolbar;
      TextView txtLabelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a Toolbar; any other root type throws
      // ClassCastException.
      return new ToolbarBinding((Toolbar) rootView, txtLabelToolbar);
    }
    // Only one view is looked up, so when this line is reached the id is always txt_label_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
