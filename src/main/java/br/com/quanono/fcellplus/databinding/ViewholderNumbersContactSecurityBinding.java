/*
 * Wraps the viewholder_numbers_contact_security layout, a ConstraintLayout root with one text
 * view, so code can reach that text view through a field instead of a lookup. inflate builds the
 * view tree without letting the inflater attach it and hands the root to bind. bind finds the text
 * view by id and either returns the holder or throws, naming the id it could not find.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

public final class ViewholderNumbersContactSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the config_caption_security_contact_number id and never null once the holder exists.
   */
  @NonNull
  public final TextView configCaptionSecurityContactNumber;

  private ViewholderNumbersContactSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configCaptionSecurityContactNumber) {
    this.rootView = rootView;
    this.configCaptionSecurityContactNumber = configCaptionSecurityContactNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNumbersContactSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens only through addView below, so passing true needs a non-null parent or a
   * NullPointerException follows.
   */
  @NonNull
  public static ViewholderNumbersContactSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_numbers_contact_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNumbersContactSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.config_caption_security_contact_number;
      TextView configCaptionSecurityContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (configCaptionSecurityContactNumber == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException.
      return new ViewholderNumbersContactSecurityBinding((ConstraintLayout) rootView,
          configCaptionSecurityContactNumber);
    }
    // With a single lookup, the id here is always config_caption_security_contact_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
