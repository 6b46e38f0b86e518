/*
 * Binds the fragment_statistic layout, rooted at a LinearLayout, to three public fields: a
 * RecyclerView and two TextViews. inflate hands the inflated root to bind. bind checks the three
 * ids in order and either returns a fully filled binding or throws a NullPointerException with the
 * resource name of the first missing id.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

public final class FragmentStatisticBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so the cast in bind requires the root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView estatisticasList;

  @NonNull
  public final TextView labelLastDays;

  @NonNull
  public final TextView txtNadaExibir;

  private FragmentStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView estatisticasList, @NonNull TextView labelLastDays,
      @NonNull TextView txtNadaExibir) {
    this.rootView = rootView;
    this.estatisticasList = estatisticasList;
    this.labelLastDays = labelLastDays;
    this.txtNadaExibir = txtNadaExibir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view is attached only once, through addView, and only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // A lookup that returns null breaks out with id still naming that view; if estatisticas_list
    // is missing, the other two ids are never checked.
    missingId: {
      id = R.id.estatisticas_list;
      RecyclerView estatisticasList = ViewBindings.findChildViewById(rootView, id);
      if (estatisticasList == null) {
        break missingId;
      }

      id = R.id.label_last_days;
      TextView labelLastDays = ViewBindings.findChildViewById(rootView, id);
      if (labelLastDays == null) {
        break missingId;
      }

      id = R.id.txt_nada_exibir;
      TextView txtNadaExibir = ViewBindings.findChildViewById(rootView, id);
      if (txtNadaExibir == null) {
        break missingId;
      }

      return new FragmentStatisticBinding((LinearLayout) rootView, estatisticasList, labelLastDays,
          txtNadaExibir);
    }
    // Only reached after a break, since a full run returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
