/*
 * Binds the layout_snack_bar layout to four public fields, one of which is the root itself. bind
 * finds the close button, the icon and the title among the root's descendants and reuses the root
 * for snackBarRoot. Only those three ids can therefore be named in the NullPointerException it
 * throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

public final class LayoutSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView snackBarBtnClose;

  @NonNull
  public final ImageView snackBarIcon;

  /**
   * Same object as rootView, because bind assigns the root to this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout snackBarRoot;

  @NonNull
  public final TextView snackBarTitle;

  private LayoutSnackBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView snackBarBtnClose, @NonNull ImageView snackBarIcon,
      @NonNull ConstraintLayout snackBarRoot, @NonNull TextView snackBarTitle) {
    this.rootView = rootView;
    this.snackBarBtnClose = snackBarBtnClose;
    this.snackBarIcon = snackBarIcon;
    this.snackBarRoot = snackBarRoot;
    this.snackBarTitle = snackBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached, if at all, by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.snack_bar_btn_close;
      ImageView snackBarBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (snackBarBtnClose == null) {
        break missingId;
      }

      id = R.id.snack_bar_icon;
      ImageView snackBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackBarIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root and would not match the root's own id.
      ConstraintLayout snackBarRoot = (ConstraintLayout) rootView;

      id = R.id.snack_bar_title;
      TextView snackBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackBarTitle == null) {
        break missingId;
      }

      return new LayoutSnackBarBinding((ConstraintLayout) rootView, snackBarBtnClose, snackBarIcon,
          snackBarRoot, snackBarTitle);
    }
    // id here is always one of the three looked-up ids and never the root's, since the root is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
