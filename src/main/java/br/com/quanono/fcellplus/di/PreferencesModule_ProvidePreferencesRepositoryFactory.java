/*
 * Wraps PreferencesStorage into an IPreferencesRepository through
 * PreferencesModule.INSTANCE.providePreferencesRepository. Several repository factories in this
 * package take an IPreferencesRepository. This factory sits between the storage layer and those
 * consumers.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.preferences.PreferencesStorage;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PreferencesModule_ProvidePreferencesRepositoryFactory implements Factory<IPreferencesRepository> {
  // Provider for the storage object the repository is built on. It is queried once per get() call.
  private final Provider<PreferencesStorage> prefsProvider;

  public PreferencesModule_ProvidePreferencesRepositoryFactory(
      Provider<PreferencesStorage> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IPreferencesRepository get() {
    // Builds a new repository on each call; this class holds no cached value.
    return providePreferencesRepository(prefsProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesRepositoryFactory create(
      Provider<PreferencesStorage> prefsProvider) {
    return new PreferencesModule_ProvidePreferencesRepositoryFactory(prefsProvider);
  }

  public static IPreferencesRepository providePreferencesRepository(PreferencesStorage prefs) {
    // checkNotNullFromProvides rejects a null repository from the module with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePreferencesRepository(prefs));
  }
}
