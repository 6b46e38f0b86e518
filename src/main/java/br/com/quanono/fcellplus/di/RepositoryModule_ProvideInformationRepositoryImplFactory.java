/*
 * Creates an IInformationRepository from a remote IInformationService and an
 * IPreferencesRepository using RepositoryModule.INSTANCE.provideInformationRepositoryImpl.
 * Dependencies stay as providers until get() runs. The static create and provide methods let
 * callers either build the factory or invoke the module call with concrete instances.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.remote.information.IInformationService;
import br.com.quanono.fcellplus.data.repository.information.IInformationRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideInformationRepositoryImplFactory implements Factory<IInformationRepository> {
  // Source of the remote information service given to the module as its network argument.
  private final Provider<IInformationService> networkProvider;

  // Source of the preferences repository given as the second argument.
  private final Provider<IPreferencesRepository> preferencesProvider;

  public RepositoryModule_ProvideInformationRepositoryImplFactory(
      Provider<IInformationService> networkProvider,
      Provider<IPreferencesRepository> preferencesProvider) {
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IInformationRepository get() {
    // Both providers are queried on every call, network first. No repository is cached by this
    // class.
    return provideInformationRepositoryImpl(networkProvider.get(), preferencesProvider.get());
  }

  public static RepositoryModule_ProvideInformationRepositoryImplFactory create(
      Provider<IInformationService> networkProvider,
      Provider<IPreferencesRepository> preferencesProvider) {
    return new RepositoryModule_ProvideInformationRepositoryImplFactory(networkProvider, preferencesProvider);
  }

  public static IInformationRepository provideInformationRepositoryImpl(
      IInformationService network, IPreferencesRepository preferences) {
    // Turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInformationRepositoryImpl(network, preferences));
  }
}
