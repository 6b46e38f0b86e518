/*
 * Holds typed references to one list-item layout with a LinearLayout root: two nested LinearLayout
 * containers and five TextViews. inflate creates the row, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the seven children by id in order and throws a
 * NullPointerException naming the first one absent. A binding is created only once every view is
 * found, so its fields are never null.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

public final class EstatisticasListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTv2;

  @NonNull
  public final LinearLayout containerTv3;

  @NonNull
  public final TextView distanciaLabel;

  @NonNull
  public final TextView estisticasData;

  @NonNull
  public final TextView estisticasDistancia;

  @NonNull
  public final TextView estisticasPassos;

  @NonNull
  public final TextView passosLabel;

  private EstatisticasListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTv2, @NonNull LinearLayout containerTv3,
      @NonNull TextView distanciaLabel, @NonNull TextView estisticasData,
      @NonNull TextView estisticasDistancia, @NonNull TextView estisticasPassos,
      @NonNull TextView passosLabel) {
    this.rootView = rootView;
    this.containerTv2 = containerTv2;
    this.containerTv3 = containerTv3;
    this.distanciaLabel = distanciaLabel;
    this.estisticasData = estisticasData;
    this.estisticasDistancia = estisticasDistancia;
    this.estisticasPassos = estisticasPassos;
    this.passosLabel = passosLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstatisticasListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which leaves the row detached and without parent
    // layout parameters. Use the three-argument form with a parent and false to get the parent's
    // layout parameters while leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstatisticasListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with attach set to false lets the inflater compute layout parameters
    // from the parent without adding the row. addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.estatisticas_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstatisticasListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_tv_2;
      // Lookups run in this order and id is overwritten before each one, so at any break it names
      // the view that failed.
      LinearLayout containerTv2 = ViewBindings.findChildViewById(rootView, id);
      if (containerTv2 == null) {
        break missingId;
      }

      id = R.id.container_tv_3;
      LinearLayout containerTv3 = ViewBindings.findChildViewById(rootView, id);
      if (containerTv3 == null) {
        break missingId;
      }

      id = R.id.distancia_label;
      TextView distanciaLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanciaLabel == null) {
        break missingId;
      }

      id = R.id.estisticas_data;
      TextView estisticasData = ViewBindings.findChildViewById(rootView, id);
      if (estisticasData == null) {
        break missingId;
      }

      id = R.id.estisticas_distancia;
      TextView estisticasDistancia = ViewBindings.findChildViewById(rootView, id);
      if (estisticasDistancia == null) {
        break missingId;
      }

      id = R.id.estisticas_passos;
      TextView estisticasPassos = ViewBindings.findChildViewById(rootView, id);
      if (estisticasPassos == null) {
        break missingId;
      }

      id = R.id.passos_label;
      TextView passosLabel = ViewBindings.findChildViewById(rootView, id);
      if (passosLabel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be a LinearLayout;
      // otherwise this throws ClassCastException instead of the missing-view error.
      return new EstatisticasListItemBinding((LinearLayout) rootView, containerTv2, containerTv3,
          distanciaLabel, estisticasData, estisticasDistancia, estisticasPassos, passosLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // passos_label view yields a message ending in id/passos_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
