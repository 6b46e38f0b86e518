/*
 * Builds StatisticViewModel instances for Dagger from a statistic cache repository and a
 * preferences repository, each drawn from its own provider. create wraps the providers in a
 * factory, get resolves both on each call, and newInstance passes them to the constructor.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticViewModel_Factory implements Factory<StatisticViewModel> {
  private final Provider<IStatisticCacheRepository> cacheProvider;

  private final Provider<IPreferencesRepository> prefsRepositoryProvider;

  public StatisticViewModel_Factory(Provider<IStatisticCacheRepository> cacheProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public StatisticViewModel get() {
    // The cache provider is resolved before the preferences provider, matching the parameter order
    // newInstance passes to the constructor. Each call asks both providers again.
    return newInstance(cacheProvider.get(), prefsRepositoryProvider.get());
  }

  public static StatisticViewModel_Factory create(Provider<IStatisticCacheRepository> cacheProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider) {
    return new StatisticViewModel_Factory(cacheProvider, prefsRepositoryProvider);
  }

  /**
   * A caller that already holds both repositories can build the view model here without going
   * through providers.
   */
  public static StatisticViewModel newInstance(IStatisticCacheRepository cache,
      IPreferencesRepository prefsRepository) {
    return new StatisticViewModel(cache, prefsRepository);
  }
}
