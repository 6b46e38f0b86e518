package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.FCellDatabase;
import br.com.quanono.fcellplus.data.local.database.dao.LogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls an FCellDatabase from databaseProvider and asks the module for its
 * LogDao. This factory keeps no result.
 */
public final class DatabaseModule_ProvideLogDaoFactory implements Factory<LogDao> {
  private final Provider<FCellDatabase> databaseProvider;

  public DatabaseModule_ProvideLogDaoFactory(Provider<FCellDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LogDao get() {
    return provideLogDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLogDaoFactory create(
      Provider<FCellDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLogDaoFactory(databaseProvider);
  }

  public static LogDao provideLogDao(FCellDatabase database) {
    // A null DAO from the module fails here with a NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLogDao(database));
  }
}
