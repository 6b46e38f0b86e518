/*
 * Builds an IAuthenticationRepository from a remote IAuthenticationService and an
 * IPreferencesRepository via RepositoryModule.INSTANCE.provideAuthenticationRepositoryImpl. The
 * two providers are stored at construction and read only inside get(). The result is also an input
 * of RepositoryModule_ProvidePositionRepositoryImplFactory.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.remote.authentication.IAuthenticationService;
import br.com.quanono.fcellplus.data.repository.authentication.IAuthenticationRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideAuthenticationRepositoryImplFactory implements Factory<IAuthenticationRepository> {
  // Source of the remote authentication service, passed to the module as the network argument.
  private final Provider<IAuthenticationService> networkProvider;

  // Source of the preferences repository, passed as the second module argument.
  private final Provider<IPreferencesRepository> preferencesProvider;

  public RepositoryModule_ProvideAuthenticationRepositoryImplFactory(
      Provider<IAuthenticationService> networkProvider,
      Provider<IPreferencesRepository> preferencesProvider) {
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IAuthenticationRepository get() {
    // The network service is resolved before preferences, following Java's left-to-right argument
    // order. A fresh repository is produced on every call.
    return provideAuthenticationRepositoryImpl(networkProvider.get(), preferencesProvider.get());
  }

  public static RepositoryModule_ProvideAuthenticationRepositoryImplFactory create(
      Provider<IAuthenticationService> networkProvider,
      Provider<IPreferencesRepository> preferencesProvider) {
    return new RepositoryModule_ProvideAuthenticationRepositoryImplFactory(networkProvider, preferencesProvider);
  }

  public static IAuthenticationRepository provideAuthenticationRepositoryImpl(
      IAuthenticationService network, IPreferencesRepository preferences) {
    // A null return from provideAuthenticationRepositoryImpl raises a NullPointerException instead
    // of reaching callers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthenticationRepositoryImpl(network, preferences));
  }
}
