/*
 * Wraps the fragment_loading layout, whose root ConstraintLayout doubles as the loading field,
 * plus a single circular progress indicator child. Both inflate overloads end in bind, which
 * throws a NullPointerException naming progress_circular_loading when that child is absent.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout loading;

  public final CircularProgressIndicator progressCircularLoading;

  private FragmentLoadingBinding(ConstraintLayout rootView,
      ConstraintLayout loading,
      CircularProgressIndicator progressCircularLoading) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressCircularLoading = progressCircularLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the information binding, the root is cast before any lookup, so a root that is not a
   * ConstraintLayout fails with ClassCastException even when the progress indicator exists.
   */
  public static FragmentLoadingBinding bind(View rootView) {
    // The root view itself is the loading layout.
    ConstraintLayout loading = (ConstraintLayout) rootView;

    int id;
    CircularProgressIndicator progressCircularLoading;
    missingId: {
      id = R.id.progress_circular_loading;
      progressCircularLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularLoading == null) {
        break missingId;
      }

      // rootView and loading refer to the same object here, so getRoot() and the loading field are
      // interchangeable.
      return new FragmentLoadingBinding((ConstraintLayout) rootView, loading,
          progressCircularLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
