/*
 * Produces an IStatisticCacheRepository from a local IStatisticCacheSource and an
 * IPreferencesRepository via RepositoryModule.INSTANCE.provideStatisticCacheRepositoryImpl. The
 * result is one of the inputs RepositoryModule_ProvidePositionRepositoryImplFactory needs. Both
 * dependencies are kept as providers and resolved only inside get().
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.source.statistic.IStatisticCacheSource;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideStatisticCacheRepositoryImplFactory implements Factory<IStatisticCacheRepository> {
  // Source of the statistic cache source, the first module argument.
  private final Provider<IStatisticCacheSource> cacheProvider;

  // Source of the preferences repository, the second module argument.
  private final Provider<IPreferencesRepository> prefsRepositoryProvider;

  public RepositoryModule_ProvideStatisticCacheRepositoryImplFactory(
      Provider<IStatisticCacheSource> cacheProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public IStatisticCacheRepository get() {
    // The cache source is resolved before preferences, by left-to-right argument evaluation. Each
    // call builds a new repository.
    return provideStatisticCacheRepositoryImpl(cacheProvider.get(), prefsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideStatisticCacheRepositoryImplFactory create(
      Provider<IStatisticCacheSource> cacheProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider) {
    return new RepositoryModule_ProvideStatisticCacheRepositoryImplFactory(cacheProvider, prefsRepositoryProvider);
  }

  public static IStatisticCacheRepository provideStatisticCacheRepositoryImpl(
      IStatisticCacheSource cache, IPreferencesRepository prefsRepository) {
    // A null statistic repository from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStatisticCacheRepositoryImpl(cache, prefsRepository));
  }
}
