/*
 * Dagger factory building an IStatisticCacheSource. get fetches a StatisticDao through daoProvider
 * and hands it to the static provideCacheStatistic, which forwards to DatabaseModule.INSTANCE.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.dao.StatisticDao;
import br.com.quanono.fcellplus.data.local.database.source.statistic.IStatisticCacheSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCacheStatisticFactory implements Factory<IStatisticCacheSource> {
  private final Provider<StatisticDao> daoProvider;

  public DatabaseModule_ProvideCacheStatisticFactory(Provider<StatisticDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public IStatisticCacheSource get() {
    // Each call yields whatever the module returns for a freshly fetched DAO; nothing is cached
    // here.
    return provideCacheStatistic(daoProvider.get());
  }

  public static DatabaseModule_ProvideCacheStatisticFactory create(
      Provider<StatisticDao> daoProvider) {
    return new DatabaseModule_ProvideCacheStatisticFactory(daoProvider);
  }

  public static IStatisticCacheSource provideCacheStatistic(StatisticDao dao) {
    // Throws NullPointerException if the module produces null instead of a source.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCacheStatistic(dao));
  }
}
