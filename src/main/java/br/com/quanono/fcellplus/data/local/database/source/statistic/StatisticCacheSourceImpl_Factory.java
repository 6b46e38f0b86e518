/*
 * Supplies StatisticCacheSourceImpl objects to Dagger, passing a StatisticDao from the injected
 * provider to each new instance.
 */
package br.com.quanono.fcellplus.data.local.database.source.statistic;

import br.com.quanono.fcellplus.data.local.database.dao.StatisticDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticCacheSourceImpl_Factory implements Factory<StatisticCacheSourceImpl> {
  private final Provider<StatisticDao> daoProvider;

  public StatisticCacheSourceImpl_Factory(Provider<StatisticDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public StatisticCacheSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  // Only wraps the provider in a factory and does not call it, so no DAO is obtained until get()
  // runs.
  public static StatisticCacheSourceImpl_Factory create(Provider<StatisticDao> daoProvider) {
    return new StatisticCacheSourceImpl_Factory(daoProvider);
  }

  public static StatisticCacheSourceImpl newInstance(StatisticDao dao) {
    return new StatisticCacheSourceImpl(dao);
  }
}
