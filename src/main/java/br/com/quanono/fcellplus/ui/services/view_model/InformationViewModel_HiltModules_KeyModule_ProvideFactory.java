/*
 * Gives Dagger the string from InformationViewModel_HiltModules.KeyModule.provide, either through
 * Factory.get on the shared instance or through the static provide directly.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies InformationViewModel's key string. It is stateless, so a single shared instance is enough.
 */
public final class InformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays creating the instance until the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(InformationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which the JVM does only once, so no lock is
     * needed.
     */
    private static final InformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
