/*
 * Dagger factory for PositionDao. get pulls the FCellDatabase from databaseProvider and passes it
 * to the static providePositionDao, which defers to DatabaseModule.INSTANCE.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.FCellDatabase;
import br.com.quanono.fcellplus.data.local.database.dao.PositionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePositionDaoFactory implements Factory<PositionDao> {
  private final Provider<FCellDatabase> databaseProvider;

  public DatabaseModule_ProvidePositionDaoFactory(Provider<FCellDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PositionDao get() {
    // Repeats the database lookup and the module call on each invocation; no DAO is kept.
    return providePositionDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidePositionDaoFactory create(
      Provider<FCellDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePositionDaoFactory(databaseProvider);
  }

  public static PositionDao providePositionDao(FCellDatabase database) {
    // Throws NullPointerException rather than return a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePositionDao(database));
  }
}
