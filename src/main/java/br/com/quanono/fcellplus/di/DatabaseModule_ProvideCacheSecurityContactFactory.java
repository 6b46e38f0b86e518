/*
 * Dagger factory for ISecurityContactCacheSource. get obtains a SecurityContactDao from
 * daoProvider and passes it to provideCacheSecurityContact, the static entry point that forwards
 * to DatabaseModule.INSTANCE.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.dao.SecurityContactDao;
import br.com.quanono.fcellplus.data.local.database.source.securitycontact.ISecurityContactCacheSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCacheSecurityContactFactory implements Factory<ISecurityContactCacheSource> {
  private final Provider<SecurityContactDao> daoProvider;

  public DatabaseModule_ProvideCacheSecurityContactFactory(
      Provider<SecurityContactDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ISecurityContactCacheSource get() {
    // Runs the provider and the module each time it is called; this class stores no result.
    return provideCacheSecurityContact(daoProvider.get());
  }

  public static DatabaseModule_ProvideCacheSecurityContactFactory create(
      Provider<SecurityContactDao> daoProvider) {
    return new DatabaseModule_ProvideCacheSecurityContactFactory(daoProvider);
  }

  public static ISecurityContactCacheSource provideCacheSecurityContact(SecurityContactDao dao) {
    // Guards against a null from the module by throwing NullPointerException, so the returned
    // source is always non-null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCacheSecurityContact(dao));
  }
}
