/*
 * Supplies PositionCacheSourceImpl objects to Dagger by passing a PositionDao from the injected
 * provider into its constructor.
 */
package br.com.quanono.fcellplus.data.local.database.source.position;

import br.com.quanono.fcellplus.data.local.database.dao.PositionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PositionCacheSourceImpl_Factory implements Factory<PositionCacheSourceImpl> {
  private final Provider<PositionDao> daoProvider;

  public PositionCacheSourceImpl_Factory(Provider<PositionDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PositionCacheSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static PositionCacheSourceImpl_Factory create(Provider<PositionDao> daoProvider) {
    return new PositionCacheSourceImpl_Factory(daoProvider);
  }

  // Builds the source directly from a DAO the caller already holds. get() routes through this
  // method, so both paths construct objects the same way.
  public static PositionCacheSourceImpl newInstance(PositionDao dao) {
    return new PositionCacheSourceImpl(dao);
  }
}
