/*
 * Supplies StatisticViewModel's key-set name as a Dagger factory. create returns one shared
 * instance held in a lazily initialised holder class.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StatisticViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // get routes here, and the check fails if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(StatisticViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StatisticViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatisticViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
