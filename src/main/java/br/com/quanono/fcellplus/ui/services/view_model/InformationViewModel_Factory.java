/*
 * Builds InformationViewModel instances from four repository providers: identifier, preferences,
 * security contact and statistic cache. On every call, get pulls one value from each provider in
 * field order and hands them to newInstance, which calls the constructor. create is a static alias
 * for this factory's constructor. Callers that already hold the repositories can call newInstance
 * directly.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import br.com.quanono.fcellplus.data.repository.identifier.IIdentifierRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;
import br.com.quanono.fcellplus.data.repository.securitycontact.ISecurityContactRepository;
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationViewModel_Factory implements Factory<InformationViewModel> {
  /**
   * Despite its name, this provider yields an IIdentifierRepository, which becomes the view
   * model's first constructor argument.
   */
  private final Provider<IIdentifierRepository> informationRepositoryProvider;

  private final Provider<IPreferencesRepository> prefsRepositoryProvider;

  private final Provider<ISecurityContactRepository> securityContactRepositoryProvider;

  private final Provider<IStatisticCacheRepository> statisticRepositoryProvider;

  public InformationViewModel_Factory(
      Provider<IIdentifierRepository> informationRepositoryProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider,
      Provider<ISecurityContactRepository> securityContactRepositoryProvider,
      Provider<IStatisticCacheRepository> statisticRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.securityContactRepositoryProvider = securityContactRepositoryProvider;
    this.statisticRepositoryProvider = statisticRepositoryProvider;
  }

  @Override
  public InformationViewModel get() {
    // Providers are resolved left to right, so a provider that throws ends the call before any
    // later provider is asked, and no view model is built.
    return newInstance(informationRepositoryProvider.get(), prefsRepositoryProvider.get(), securityContactRepositoryProvider.get(), statisticRepositoryProvider.get());
  }

  public static InformationViewModel_Factory create(
      Provider<IIdentifierRepository> informationRepositoryProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider,
      Provider<ISecurityContactRepository> securityContactRepositoryProvider,
      Provider<IStatisticCacheRepository> statisticRepositoryProvider) {
    return new InformationViewModel_Factory(informationRepositoryProvider, prefsRepositoryProvider, securityContactRepositoryProvider, statisticRepositoryProvider);
  }

  /**
   * Static, so a caller with ready repositories can build the view model without creating
   * providers or a factory.
   */
  public static InformationViewModel newInstance(IIdentifierRepository informationRepository,
      IPreferencesRepository prefsRepository, ISecurityContactRepository securityContactRepository,
      IStatisticCacheRepository statisticRepository) {
    return new InformationViewModel(informationRepository, prefsRepository, securityContactRepository, statisticRepository);
  }
}
