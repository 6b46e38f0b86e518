/*
 * Builds SplashViewModel instances for Dagger from an identifier repository and a preferences
 * repository, each drawn from its own provider. create wraps the two providers in a factory, get
 * resolves them and passes the results to newInstance, and newInstance calls the constructor
 * directly.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import br.com.quanono.fcellplus.data.repository.identifier.IIdentifierRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<IIdentifierRepository> identifierRepositoryProvider;

  private final Provider<IPreferencesRepository> prefsRepositoryProvider;

  public SplashViewModel_Factory(Provider<IIdentifierRepository> identifierRepositoryProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider) {
    this.identifierRepositoryProvider = identifierRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a repository
    // depends on how each provider is scoped.
    return newInstance(identifierRepositoryProvider.get(), prefsRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<IIdentifierRepository> identifierRepositoryProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider) {
    return new SplashViewModel_Factory(identifierRepositoryProvider, prefsRepositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds both repositories build the view model
   * without any provider.
   */
  public static SplashViewModel newInstance(IIdentifierRepository identifierRepository,
      IPreferencesRepository prefsRepository) {
    return new SplashViewModel(identifierRepository, prefsRepository);
  }
}
