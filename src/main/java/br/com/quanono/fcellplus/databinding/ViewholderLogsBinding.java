/*
 * Binds the viewholder_logs layout into one holder with a field per view: a ConstraintLayout root
 * holding an icon image, a nested ConstraintLayout and two text views. Callers either inflate,
 * which builds the views and then calls bind, or call bind directly on a view they already have.
 * bind checks the four children in order and stops at the first one it cannot find, reporting that
 * id in the exception. Only when all four are present is a holder built.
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

public final class ViewholderLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * A ConstraintLayout nested inside the root, a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout lineContent;

  @NonNull
  public final TextView txtStatusLog;

  @NonNull
  public final TextView txtTimestampLog;

  private ViewholderLogsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout lineContent, @NonNull TextView txtStatusLog,
      @NonNull TextView txtTimestampLog) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lineContent = lineContent;
    this.txtStatusLog = txtStatusLog;
    this.txtTimestampLog = txtTimestampLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true ends in a NullPointerException at addView. A null
   * parent with false gives a detached view without parent-based layout params.
   */
  @NonNull
  public static ViewholderLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is img_icon, line_content, txt_status_log, txt_timestamp_log. With both text
    // views absent, the message names txt_status_log because it is checked first.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.line_content;
      ConstraintLayout lineContent = ViewBindings.findChildViewById(rootView, id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.txt_status_log;
      TextView txtStatusLog = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLog == null) {
        break missingId;
      }

      id = R.id.txt_timestamp_log;
      TextView txtTimestampLog = ViewBindings.findChildViewById(rootView, id);
      if (txtTimestampLog == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException,
      // and only after all four lookups have succeeded.
      return new ViewholderLogsBinding((ConstraintLayout) rootView, imgIcon, lineContent,
          txtStatusLog, txtTimestampLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
