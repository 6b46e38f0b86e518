/*
 * Creates SecurityContactCacheSourceImpl objects for Dagger, each built around a
 * SecurityContactDao read from the held provider.
 */
package br.com.quanono.fcellplus.data.local.database.source.securitycontact;

import br.com.quanono.fcellplus.data.local.database.dao.SecurityContactDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityContactCacheSourceImpl_Factory implements Factory<SecurityContactCacheSourceImpl> {
  private final Provider<SecurityContactDao> daoProvider;

  public SecurityContactCacheSourceImpl_Factory(Provider<SecurityContactDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SecurityContactCacheSourceImpl get() {
    // The provider is read here rather than in the constructor, so no DAO is requested until a
    // source is first needed, and a DAO is requested again on each later call.
    return newInstance(daoProvider.get());
  }

  public static SecurityContactCacheSourceImpl_Factory create(
      Provider<SecurityContactDao> daoProvider) {
    return new SecurityContactCacheSourceImpl_Factory(daoProvider);
  }

  public static SecurityContactCacheSourceImpl newInstance(SecurityContactDao dao) {
    return new SecurityContactCacheSourceImpl(dao);
  }
}
