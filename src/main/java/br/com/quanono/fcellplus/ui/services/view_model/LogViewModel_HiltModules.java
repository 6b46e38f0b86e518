/*
 * Registers LogViewModel with Hilt's view-model lookup. BindsModule maps its class name to the
 * instance as a ViewModel, and KeyModule adds the same name to the key set.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogViewModel_HiltModules {
  private LogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("br.com.quanono.fcellplus.ui.services.view_model.LogViewModel")
    public abstract ViewModel binds(LogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey in BindsModule, because both registrations name the
      // same view model.
      return "br.com.quanono.fcellplus.ui.services.view_model.LogViewModel";
    }
  }
}
