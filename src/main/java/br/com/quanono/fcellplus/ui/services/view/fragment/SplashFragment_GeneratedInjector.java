/*
 * Declares the one method a component uses to fill an existing SplashFragment's fields.
 */
package br.com.quanono.fcellplus.ui.services.view.fragment;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
