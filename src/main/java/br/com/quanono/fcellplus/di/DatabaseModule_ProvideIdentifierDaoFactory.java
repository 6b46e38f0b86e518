/*
 * Dagger factory that obtains an IdentifierDao from an FCellDatabase. get resolves the database
 * through databaseProvider, then provideIdentifierDao asks DatabaseModule.INSTANCE for the DAO.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.FCellDatabase;
import br.com.quanono.fcellplus.data.local.database.dao.IdentifierDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIdentifierDaoFactory implements Factory<IdentifierDao> {
  private final Provider<FCellDatabase> databaseProvider;

  public DatabaseModule_ProvideIdentifierDaoFactory(Provider<FCellDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IdentifierDao get() {
    // The database provider is consulted on every call, so this factory holds no database or DAO
    // itself.
    return provideIdentifierDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideIdentifierDaoFactory create(
      Provider<FCellDatabase> databaseProvider) {
    return new DatabaseModule_ProvideIdentifierDaoFactory(databaseProvider);
  }

  public static IdentifierDao provideIdentifierDao(FCellDatabase database) {
    // A null DAO from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIdentifierDao(database));
  }
}
