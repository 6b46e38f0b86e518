/*
 * Dagger factory that supplies an IIdentifierCacheSource built from an IdentifierDao. get asks
 * daoProvider for a DAO and passes it to the static provideCacheIdentifier, which delegates to
 * DatabaseModule's shared INSTANCE.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.dao.IdentifierDao;
import br.com.quanono.fcellplus.data.local.database.source.identifier.IIdentifierCacheSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCacheIdentifierFactory implements Factory<IIdentifierCacheSource> {
  private final Provider<IdentifierDao> daoProvider;

  public DatabaseModule_ProvideCacheIdentifierFactory(Provider<IdentifierDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public IIdentifierCacheSource get() {
    // Nothing is cached here: each call fetches a DAO and asks the module again.
    return provideCacheIdentifier(daoProvider.get());
  }

  public static DatabaseModule_ProvideCacheIdentifierFactory create(
      Provider<IdentifierDao> daoProvider) {
    return new DatabaseModule_ProvideCacheIdentifierFactory(daoProvider);
  }

  public static IIdentifierCacheSource provideCacheIdentifier(IdentifierDao dao) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCacheIdentifier(dao));
  }
}
