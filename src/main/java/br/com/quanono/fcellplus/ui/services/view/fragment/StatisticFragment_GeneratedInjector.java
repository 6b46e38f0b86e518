/*
 * Declares the one method a component uses to fill an existing StatisticFragment's fields.
 */
package br.com.quanono.fcellplus.ui.services.view.fragment;

public interface StatisticFragment_GeneratedInjector {
  void injectStatisticFragment(StatisticFragment statisticFragment);
}
