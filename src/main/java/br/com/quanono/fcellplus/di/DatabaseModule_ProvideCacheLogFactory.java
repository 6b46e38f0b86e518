/*
 * Dagger factory for ILogCacheSource. On each get it pulls a LogDao from daoProvider and runs it
 * through provideCacheLog, which calls DatabaseModule.INSTANCE.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.dao.LogDao;
import br.com.quanono.fcellplus.data.local.database.source.log.ILogCacheSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCacheLogFactory implements Factory<ILogCacheSource> {
  private final Provider<LogDao> daoProvider;

  public DatabaseModule_ProvideCacheLogFactory(Provider<LogDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ILogCacheSource get() {
    // Every call repeats the DAO fetch and the module call; this class keeps no instance between
    // calls.
    return provideCacheLog(daoProvider.get());
  }

  public static DatabaseModule_ProvideCacheLogFactory create(Provider<LogDao> daoProvider) {
    return new DatabaseModule_ProvideCacheLogFactory(daoProvider);
  }

  public static ILogCacheSource provideCacheLog(LogDao dao) {
    // A null result from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCacheLog(dao));
  }
}
