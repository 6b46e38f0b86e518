/*
 * Supplies LogCacheSourceImpl objects to Dagger, each wrapping a LogDao taken from the injected
 * provider.
 */
package br.com.quanono.fcellplus.data.local.database.source.log;

import br.com.quanono.fcellplus.data.local.database.dao.LogDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogCacheSourceImpl_Factory implements Factory<LogCacheSourceImpl> {
  private final Provider<LogDao> daoProvider;

  public LogCacheSourceImpl_Factory(Provider<LogDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LogCacheSourceImpl get() {
    // Each call fetches the DAO again and constructs a new source; whether the DAO itself is
    // shared depends on what the provider returns.
    return newInstance(daoProvider.get());
  }

  public static LogCacheSourceImpl_Factory create(Provider<LogDao> daoProvider) {
    return new LogCacheSourceImpl_Factory(daoProvider);
  }

  public static LogCacheSourceImpl newInstance(LogDao dao) {
    return new LogCacheSourceImpl(dao);
  }
}
