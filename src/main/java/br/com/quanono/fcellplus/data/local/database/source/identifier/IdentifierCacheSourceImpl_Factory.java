/*
 * Builds IdentifierCacheSourceImpl objects for Dagger by taking an IdentifierDao from the injected
 * provider and handing it to the constructor.
 */
package br.com.quanono.fcellplus.data.local.database.source.identifier;

import br.com.quanono.fcellplus.data.local.database.dao.IdentifierDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifierCacheSourceImpl_Factory implements Factory<IdentifierCacheSourceImpl> {
  private final Provider<IdentifierDao> daoProvider;

  public IdentifierCacheSourceImpl_Factory(Provider<IdentifierDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public IdentifierCacheSourceImpl get() {
    // Asks the provider for a DAO on every call and builds a new source each time, so this factory
    // keeps no instance of its own.
    return newInstance(daoProvider.get());
  }

  public static IdentifierCacheSourceImpl_Factory create(Provider<IdentifierDao> daoProvider) {
    return new IdentifierCacheSourceImpl_Factory(daoProvider);
  }

  public static IdentifierCacheSourceImpl newInstance(IdentifierDao dao) {
    return new IdentifierCacheSourceImpl(dao);
  }
}
