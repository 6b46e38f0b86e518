/*
 * Registers MainViewModel with Hilt's view-model lookup. BindsModule puts the view model into the
 * view-model map under its class name, and KeyModule adds that same name to the key set.
 */
package br.com.quanono.fcellplus.ui.main.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("br.com.quanono.fcellplus.ui.main.view_model.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey in BindsModule exactly, since both registrations name
      // the same view model.
      return "br.com.quanono.fcellplus.ui.main.view_model.MainViewModel";
    }
  }
}
