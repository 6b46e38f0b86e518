/*
 * Dagger factory for StatisticDao. get resolves the FCellDatabase via databaseProvider and passes
 * it to the static provideStatisticDao, which delegates to DatabaseModule.INSTANCE.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.FCellDatabase;
import br.com.quanono.fcellplus.data.local.database.dao.StatisticDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStatisticDaoFactory implements Factory<StatisticDao> {
  private final Provider<FCellDatabase> databaseProvider;

  public DatabaseModule_ProvideStatisticDaoFactory(Provider<FCellDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StatisticDao get() {
    // Each call fetches the database and asks the module again; this class caches neither.
    return provideStatisticDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideStatisticDaoFactory create(
      Provider<FCellDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStatisticDaoFactory(databaseProvider);
  }

  public static StatisticDao provideStatisticDao(FCellDatabase database) {
    // A null from the module surfaces as a NullPointerException instead of a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStatisticDao(database));
  }
}
