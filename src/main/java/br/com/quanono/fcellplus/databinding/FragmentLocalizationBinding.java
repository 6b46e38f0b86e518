/*
 * Wraps the fragment_localization layout: a FrameLayout root with six TextViews, two ImageViews,
 * two LinearLayouts, an ImageButton and a WebView beneath it. Both inflate overloads end in bind,
 * which resolves each child id in declaration order, aborts at the first missing one with a
 * NullPointerException naming it, and otherwise passes every view to the private constructor in
 * one positional call.
 */
package br.com.quanono.fcellplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fcellplus.R;

/**
 * Fields are final and set only by the private constructor, so each instance reflects exactly one
 * successful bind call.
 */
public final class FragmentLocalizationBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the ConstraintLayout roots of the other bindings, so getRoot here
   * returns a FrameLayout and bind casts to it.
   */
  private final FrameLayout rootView;

  public final TextView dadosStatusEnvio;

  public final TextView dataUltimaExecucao;

  public final ImageView distanciaImgv;

  public final TextView distanciaText;

  public final LinearLayout distanciaView;

  public final ImageButton imgBtAtivar;

  public final ImageView passosImgv;

  public final TextView passosText;

  public final LinearLayout passosView;

  public final TextView tituloStatus;

  public final TextView tituloUltimaExec;

  /**
   * Only the reference is held; nothing in this binding configures the WebView or loads content
   * into it.
   */
  public final WebView webviewMap;

  private FragmentLocalizationBinding(FrameLayout rootView,
      TextView dadosStatusEnvio, TextView dataUltimaExecucao,
      ImageView distanciaImgv, TextView distanciaText,
      LinearLayout distanciaView, ImageButton imgBtAtivar,
      ImageView passosImgv, TextView passosText, LinearLayout passosView,
      TextView tituloStatus, TextView tituloUltimaExec,
      WebView webviewMap) {
    this.rootView = rootView;
    this.dadosStatusEnvio = dadosStatusEnvio;
    this.dataUltimaExecucao = dataUltimaExecucao;
    this.distanciaImgv = distanciaImgv;
    this.distanciaText = distanciaText;
    this.distanciaView = distanciaView;
    this.imgBtAtivar = imgBtAtivar;
    this.passosImgv = passosImgv;
    this.passosText = passosText;
    this.passosView = passosView;
    this.tituloStatus = tituloStatus;
    this.tituloUltimaExec = tituloUltimaExec;
    this.webviewMap = webviewMap;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentLocalizationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLocalizationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachRoot false, the inflater still uses parent to build layout params but returns the
    // FrameLayout root itself; attaching happens only through the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_localization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout whose descendants carry all twelve ids; ids are checked
   * in the order below, and the first absent one ends the search.
   */
  public static FragmentLocalizationBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.dados_status_envio;
      TextView dadosStatusEnvio = ViewBindings.findChildViewById(rootView, id);
      if (dadosStatusEnvio == null) {
        break missingId;
      }

      id = R.id.data_ultima_execucao;
      TextView dataUltimaExecucao = ViewBindings.findChildViewById(rootView, id);
      if (dataUltimaExecucao == null) {
        break missingId;
      }

      id = R.id.distancia_imgv;
      ImageView distanciaImgv = ViewBindings.findChildViewById(rootView, id);
      if (distanciaImgv == null) {
        break missingId;
      }

      id = R.id.distancia_text;
      TextView distanciaText = ViewBindings.findChildViewById(rootView, id);
      if (distanciaText == null) {
        break missingId;
      }

      id = R.id.distancia_view;
      LinearLayout distanciaView = ViewBindings.findChildViewById(rootView, id);
      if (distanciaView == null) {
        break missingId;
      }

      id = R.id.img_bt_ativar;
      // The field type is ImageButton, so the view with img_bt_ativar must be an ImageButton or a
      // subclass, or this assignment throws ClassCastException.
      ImageButton imgBtAtivar = ViewBindings.findChildViewById(rootView, id);
      if (imgBtAtivar == null) {
        break missingId;
      }

      id = R.id.passos_imgv;
      ImageView passosImgv = ViewBindings.findChildViewById(rootView, id);
      if (passosImgv == null) {
        break missingId;
      }

      id = R.id.passos_text;
      TextView passosText = ViewBindings.findChildViewById(rootView, id);
      if (passosText == null) {
        break missingId;
      }

      id = R.id.passos_view;
      LinearLayout passosView = ViewBindings.findChildViewById(rootView, id);
      if (passosView == null) {
        break missingId;
      }

      id = R.id.titulo_status;
      TextView tituloStatus = ViewBindings.findChildViewById(rootView, id);
      if (tituloStatus == null) {
        break missingId;
      }

      id = R.id.titulo_ultima_exec;
      TextView tituloUltimaExec = ViewBindings.findChildViewById(rootView, id);
      if (tituloUltimaExec == null) {
        break missingId;
      }

      id = R.id.webview_map;
      // As the last lookup, a missing webview_map is reported only when every view checked before
      // it exists.
      WebView webviewMap = ViewBindings.findChildViewById(rootView, id);
      if (webviewMap == null) {
        break missingId;
      }

      // The FrameLayout cast happens after all twelve lookups, so a root of the wrong type with
      // all children present surfaces as ClassCastException here.
      return new FragmentLocalizationBinding((FrameLayout) rootView, dadosStatusEnvio,
          dataUltimaExecucao, distanciaImgv, distanciaText, distanciaView, imgBtAtivar, passosImgv,
          passosText, passosView, tituloStatus, tituloUltimaExec, webviewMap);
    }
    // For example, if dados_status_envio is absent, the message ends in
    // "br.com.quanono.fcellplus:id/dados_status_envio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
