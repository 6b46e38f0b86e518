/*
 * Supplies LocalizationViewModel's key-set name as a Factory by passing KeyModule.provide through
 * a null check.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocalizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded, so every caller
    // gets the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LocalizationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocalizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
