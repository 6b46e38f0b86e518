/*
 * Builds an ILogRepository purely from a local ILogCacheSource via
 * RepositoryModule.INSTANCE.provideLogCacheRepositoryImpl. No remote service or preferences input
 * is involved.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.source.log.ILogCacheSource;
import br.com.quanono.fcellplus.data.repository.log.ILogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideLogCacheRepositoryImplFactory implements Factory<ILogRepository> {
  // The only dependency; it feeds the cache source straight into the module method.
  private final Provider<ILogCacheSource> cacheProvider;

  public RepositoryModule_ProvideLogCacheRepositoryImplFactory(
      Provider<ILogCacheSource> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ILogRepository get() {
    // Each get() resolves the cache source again and produces a new repository from the module.
    return provideLogCacheRepositoryImpl(cacheProvider.get());
  }

  public static RepositoryModule_ProvideLogCacheRepositoryImplFactory create(
      Provider<ILogCacheSource> cacheProvider) {
    return new RepositoryModule_ProvideLogCacheRepositoryImplFactory(cacheProvider);
  }

  public static ILogRepository provideLogCacheRepositoryImpl(ILogCacheSource cache) {
    // A null ILogRepository from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLogCacheRepositoryImpl(cache));
  }
}
