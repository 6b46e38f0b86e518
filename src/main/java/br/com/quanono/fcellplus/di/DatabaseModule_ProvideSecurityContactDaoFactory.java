/*
 * Dagger factory for SecurityContactDao. get takes the FCellDatabase from databaseProvider and
 * hands it to provideSecurityContactDao, which calls DatabaseModule.INSTANCE to get the DAO.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.FCellDatabase;
import br.com.quanono.fcellplus.data.local.database.dao.SecurityContactDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSecurityContactDaoFactory implements Factory<SecurityContactDao> {
  private final Provider<FCellDatabase> databaseProvider;

  public DatabaseModule_ProvideSecurityContactDaoFactory(Provider<FCellDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SecurityContactDao get() {
    // Nothing is stored between calls; each invocation goes back to the provider and the module.
    return provideSecurityContactDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideSecurityContactDaoFactory create(
      Provider<FCellDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSecurityContactDaoFactory(databaseProvider);
  }

  public static SecurityContactDao provideSecurityContactDao(FCellDatabase database) {
    // Fails with NullPointerException if the module returns null, so callers can rely on a
    // non-null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSecurityContactDao(database));
  }
}
