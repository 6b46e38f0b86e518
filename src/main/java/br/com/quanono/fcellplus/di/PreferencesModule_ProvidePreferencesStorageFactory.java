/*
 * Produces PreferencesStorage with no inputs, calling
 * PreferencesModule.INSTANCE.providePreferencesStorage. Because the factory has no dependencies,
 * create hands out one shared factory object.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.preferences.PreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PreferencesModule_ProvidePreferencesStorageFactory implements Factory<PreferencesStorage> {
  @Override
  public PreferencesStorage get() {
    return providePreferencesStorage();
  }

  public static PreferencesModule_ProvidePreferencesStorageFactory create() {
    // Returns the same holder instance on every call, never a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesStorage providePreferencesStorage() {
    // Even though the factory is shared, each get() still calls the module method, so callers may
    // receive distinct storage objects.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePreferencesStorage());
  }

  // The nested holder is initialised by the JVM on first access, so INSTANCE is created when
  // create() is first called.
  private static final class InstanceHolder {
    private static final PreferencesModule_ProvidePreferencesStorageFactory INSTANCE = new PreferencesModule_ProvidePreferencesStorageFactory();
  }
}
