/*
 * Declares the one method a dependency-injection component uses to fill an existing MainActivity's
 * fields.
 */
package br.com.quanono.fcellplus.ui.main.view;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
