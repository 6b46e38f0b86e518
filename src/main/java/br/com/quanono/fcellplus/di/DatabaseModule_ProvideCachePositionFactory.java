/*
 * Dagger factory producing an IPositionCacheSource from a PositionDao. get resolves the DAO
 * through daoProvider, then the static provideCachePosition asks DatabaseModule.INSTANCE to build
 * the source.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.dao.PositionDao;
import br.com.quanono.fcellplus.data.local.database.source.position.IPositionCacheSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCachePositionFactory implements Factory<IPositionCacheSource> {
  private final Provider<PositionDao> daoProvider;

  public DatabaseModule_ProvideCachePositionFactory(Provider<PositionDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public IPositionCacheSource get() {
    // Nothing is held between calls, so any reuse of the DAO or source comes from the provider or
    // the module.
    return provideCachePosition(daoProvider.get());
  }

  public static DatabaseModule_ProvideCachePositionFactory create(
      Provider<PositionDao> daoProvider) {
    return new DatabaseModule_ProvideCachePositionFactory(daoProvider);
  }

  public static IPositionCacheSource provideCachePosition(PositionDao dao) {
    // Throws NullPointerException when the module's method yields null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCachePosition(dao));
  }
}
