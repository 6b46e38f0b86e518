/*
 * Registers SplashViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * map keyed by its class name, and KeyModule adds that same name to the key set.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide returns are the same class name. Changing one
     * without the other leaves the map and the key set with different entries for this view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("br.com.quanono.fcellplus.ui.services.view_model.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "br.com.quanono.fcellplus.ui.services.view_model.SplashViewModel";
    }
  }
}
