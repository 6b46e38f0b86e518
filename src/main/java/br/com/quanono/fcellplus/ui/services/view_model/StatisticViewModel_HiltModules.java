/*
 * Registers StatisticViewModel with Hilt's view model lookup. BindsModule maps the instance under
 * its class name, and KeyModule contributes the same name to the key set.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StatisticViewModel_HiltModules {
  private StatisticViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must stay identical to the one KeyModule.provide returns, or the map and the
     * key set hold different entries.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("br.com.quanono.fcellplus.ui.services.view_model.StatisticViewModel")
    public abstract ViewModel binds(StatisticViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "br.com.quanono.fcellplus.ui.services.view_model.StatisticViewModel";
    }
  }
}
