/*
 * Assembles an IIdentifierRepository from three sources: the remote IIdentifierService, the
 * IPreferencesRepository and the local IIdentifierCacheSource. It passes them to
 * RepositoryModule.INSTANCE.provideIdentifierRepositoryImpl. The providers are kept as fields and
 * resolved only when get() runs. The static provide method accepts already-resolved instances in
 * the same order.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.source.identifier.IIdentifierCacheSource;
import br.com.quanono.fcellplus.data.remote.identifier.IIdentifierService;
import br.com.quanono.fcellplus.data.repository.identifier.IIdentifierRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideIdentifierRepositoryImplFactory implements Factory<IIdentifierRepository> {
  // Supplies the remote identifier service, the first module argument.
  private final Provider<IIdentifierService> networkProvider;

  // Supplies the preferences repository, the second module argument.
  private final Provider<IPreferencesRepository> preferencesProvider;

  // Supplies the local identifier cache source, the third module argument.
  private final Provider<IIdentifierCacheSource> cacheProvider;

  public RepositoryModule_ProvideIdentifierRepositoryImplFactory(
      Provider<IIdentifierService> networkProvider,
      Provider<IPreferencesRepository> preferencesProvider,
      Provider<IIdentifierCacheSource> cacheProvider) {
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IIdentifierRepository get() {
    // Arguments are resolved network, preferences, then cache. If an earlier provider throws, the
    // later ones are not called.
    return provideIdentifierRepositoryImpl(networkProvider.get(), preferencesProvider.get(), cacheProvider.get());
  }

  public static RepositoryModule_ProvideIdentifierRepositoryImplFactory create(
      Provider<IIdentifierService> networkProvider,
      Provider<IPreferencesRepository> preferencesProvider,
      Provider<IIdentifierCacheSource> cacheProvider) {
    return new RepositoryModule_ProvideIdentifierRepositoryImplFactory(networkProvider, preferencesProvider, cacheProvider);
  }

  public static IIdentifierRepository provideIdentifierRepositoryImpl(IIdentifierService network,
      IPreferencesRepository preferences, IIdentifierCacheSource cache) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideIdentifierRepositoryImpl(network, preferences, cache));
  }
}
