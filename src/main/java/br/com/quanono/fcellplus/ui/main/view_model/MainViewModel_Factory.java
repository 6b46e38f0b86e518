/*
 * Builds MainViewModel instances by pulling preferences, authentication and position repositories
 * from providers and passing them to its constructor in that order. get resolves all three
 * providers on every call and returns a new view model each time. newInstance does the same
 * construction from values the caller already holds, without touching the providers.
 */
package br.com.quanono.fcellplus.ui.main.view_model;

import br.com.quanono.fcellplus.data.repository.authentication.IAuthenticationRepository;
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<IPreferencesRepository> preferencesProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<IPositionRepository> positionRepositoryProvider;

  public MainViewModel_Factory(Provider<IPreferencesRepository> preferencesProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IPositionRepository> positionRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.positionRepositoryProvider = positionRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(preferencesProvider.get(), authenticationRepositoryProvider.get(), positionRepositoryProvider.get());
  }

  /**
   * create only wraps the constructor and keeps no instance, so two calls give two independent
   * factories.
   */
  public static MainViewModel_Factory create(
      Provider<IPreferencesRepository> preferencesProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IPositionRepository> positionRepositoryProvider) {
    return new MainViewModel_Factory(preferencesProvider, authenticationRepositoryProvider, positionRepositoryProvider);
  }

  /**
   * get routes through this method, so a change to MainViewModel's constructor needs only this
   * call, the three fields and the factory signatures updated.
   */
  public static MainViewModel newInstance(IPreferencesRepository preferences,
      IAuthenticationRepository authenticationRepository, IPositionRepository positionRepository) {
    return new MainViewModel(preferences, authenticationRepository, positionRepository);
  }
}
