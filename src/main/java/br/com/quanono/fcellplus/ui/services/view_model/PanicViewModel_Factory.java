/*
 * Builds PanicViewModel instances from six repository providers: panic, authentication,
 * preferences, position, security contact and log. On each call, get resolves every provider in
 * that order and passes the values to newInstance, which invokes the constructor, so each call
 * returns a new view model. create is a static alias for this factory's constructor. newInstance
 * on its own serves callers that already hold the repositories.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import br.com.quanono.fcellplus.data.repository.authentication.IAuthenticationRepository;
import br.com.quanono.fcellplus.data.repository.log.ILogRepository;
import br.com.quanono.fcellplus.data.repository.panic.IPanicRepository;
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;
import br.com.quanono.fcellplus.data.repository.securitycontact.ISecurityContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PanicViewModel_Factory implements Factory<PanicViewModel> {
  private final Provider<IPanicRepository> panicRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<IPreferencesRepository> prefsRepositoryProvider;

  private final Provider<IPositionRepository> positionRepositoryProvider;

  private final Provider<ISecurityContactRepository> securityContactRepositoryProvider;

  private final Provider<ILogRepository> logRepositoryProvider;

  /**
   * Stores the providers without calling them, so no repository is requested until get runs.
   */
  public PanicViewModel_Factory(Provider<IPanicRepository> panicRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider,
      Provider<IPositionRepository> positionRepositoryProvider,
      Provider<ISecurityContactRepository> securityContactRepositoryProvider,
      Provider<ILogRepository> logRepositoryProvider) {
    this.panicRepositoryProvider = panicRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.positionRepositoryProvider = positionRepositoryProvider;
    this.securityContactRepositoryProvider = securityContactRepositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public PanicViewModel get() {
    // Provider calls run left to right, and if one throws, the providers after it are never asked
    // and no view model is built. For example, a failing preferences provider leaves the position,
    // security contact and log providers untouched.
    return newInstance(panicRepositoryProvider.get(), authenticationRepositoryProvider.get(), prefsRepositoryProvider.get(), positionRepositoryProvider.get(), securityContactRepositoryProvider.get(), logRepositoryProvider.get());
  }

  public static PanicViewModel_Factory create(
      Provider<IPanicRepository> panicRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider,
      Provider<IPositionRepository> positionRepositoryProvider,
      Provider<ISecurityContactRepository> securityContactRepositoryProvider,
      Provider<ILogRepository> logRepositoryProvider) {
    return new PanicViewModel_Factory(panicRepositoryProvider, authenticationRepositoryProvider, prefsRepositoryProvider, positionRepositoryProvider, securityContactRepositoryProvider, logRepositoryProvider);
  }

  public static PanicViewModel newInstance(IPanicRepository panicRepository,
      IAuthenticationRepository authenticationRepository, IPreferencesRepository prefsRepository,
      IPositionRepository positionRepository, ISecurityContactRepository securityContactRepository,
      ILogRepository logRepository) {
    // Argument order here must follow PanicViewModel's constructor. Changing that constructor
    // means updating this call, the six fields and both factory signatures.
    return new PanicViewModel(panicRepository, authenticationRepository, prefsRepository, positionRepository, securityContactRepository, logRepository);
  }
}
