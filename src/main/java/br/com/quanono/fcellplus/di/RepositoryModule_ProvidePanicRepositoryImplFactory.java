/*
 * Provides an IPanicRepository by combining the IPanicService with the IPreferencesRepository
 * through RepositoryModule.INSTANCE.providePanicRepositoryImpl. The IPanicService input is the
 * type NetworkModule_ProvidePanicServiceImplFactory produces. That forms a chain from ServiceApi
 * through the panic service to this repository.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.remote.panic.IPanicService;
import br.com.quanono.fcellplus.data.repository.panic.IPanicRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvidePanicRepositoryImplFactory implements Factory<IPanicRepository> {
  // Source of the remote panic service, the module's network argument.
  private final Provider<IPanicService> networkProvider;

  // Source of the preferences repository, the module's second argument.
  private final Provider<IPreferencesRepository> preferencesProvider;

  public RepositoryModule_ProvidePanicRepositoryImplFactory(
      Provider<IPanicService> networkProvider,
      Provider<IPreferencesRepository> preferencesProvider) {
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IPanicRepository get() {
    // The panic service is fetched before preferences; the factory stores neither value nor the
    // result.
    return providePanicRepositoryImpl(networkProvider.get(), preferencesProvider.get());
  }

  public static RepositoryModule_ProvidePanicRepositoryImplFactory create(
      Provider<IPanicService> networkProvider,
      Provider<IPreferencesRepository> preferencesProvider) {
    return new RepositoryModule_ProvidePanicRepositoryImplFactory(networkProvider, preferencesProvider);
  }

  public static IPanicRepository providePanicRepositoryImpl(IPanicService network,
      IPreferencesRepository preferences) {
    // checkNotNullFromProvides throws a NullPointerException if providePanicRepositoryImpl returns
    // null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePanicRepositoryImpl(network, preferences));
  }
}
