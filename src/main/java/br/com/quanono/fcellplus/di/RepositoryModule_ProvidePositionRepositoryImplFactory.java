/*
 * Builds an IPositionRepository from six inputs: the remote IPositionService, the local
 * IPositionCacheSource, preferences, the statistic cache repository, the authentication repository
 * and an Android Context. It passes them to
 * RepositoryModule.INSTANCE.providePositionRepositoryImpl. Two of those inputs are themselves
 * repositories built by other factories in this package, so this repository depends on them. Its
 * output type is the one PositionModule_ProvideAlertServiceFactory requires. All six providers are
 * held until get() runs.
 */
package br.com.quanono.fcellplus.di;

import android.content.Context;

import br.com.quanono.fcellplus.data.local.database.source.position.IPositionCacheSource;
import br.com.quanono.fcellplus.data.remote.position.IPositionService;
import br.com.quanono.fcellplus.data.repository.authentication.IAuthenticationRepository;
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvidePositionRepositoryImplFactory implements Factory<IPositionRepository> {
  // Remote position service; the same type NetworkModule_ProvidePositionServiceImplFactory
  // produces.
  private final Provider<IPositionService> networkProvider;

  // Local position cache source handed to the module as its second argument.
  private final Provider<IPositionCacheSource> cacheProvider;

  // Preferences repository, the third module argument.
  private final Provider<IPreferencesRepository> preferencesProvider;

  // Statistic cache repository, the same type
  // RepositoryModule_ProvideStatisticCacheRepositoryImplFactory yields.
  private final Provider<IStatisticCacheRepository> statisticRepositoryProvider;

  // Authentication repository, the type produced by
  // RepositoryModule_ProvideAuthenticationRepositoryImplFactory.
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  // Android Context, passed last to the module method.
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidePositionRepositoryImplFactory(
      Provider<IPositionService> networkProvider,
      Provider<IPositionCacheSource> cacheProvider,
      Provider<IPreferencesRepository> preferencesProvider,
      Provider<IStatisticCacheRepository> statisticRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<Context> contextProvider) {
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.statisticRepositoryProvider = statisticRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPositionRepository get() {
    // Providers are resolved strictly in parameter order, network through context. If one throws,
    // those after it are never queried, and no repository is built.
    return providePositionRepositoryImpl(networkProvider.get(), cacheProvider.get(), preferencesProvider.get(), statisticRepositoryProvider.get(), authenticationRepositoryProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvidePositionRepositoryImplFactory create(
      Provider<IPositionService> networkProvider,
      Provider<IPositionCacheSource> cacheProvider,
      Provider<IPreferencesRepository> preferencesProvider,
      Provider<IStatisticCacheRepository> statisticRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<Context> contextProvider) {
    // Argument order here must match the constructor, because all six providers are stored
    // positionally. Swapping two with the same generic type would compile without error.
    return new RepositoryModule_ProvidePositionRepositoryImplFactory(networkProvider, cacheProvider, preferencesProvider, statisticRepositoryProvider, authenticationRepositoryProvider, contextProvider);
  }

  public static IPositionRepository providePositionRepositoryImpl(IPositionService network,
      IPositionCacheSource cache, IPreferencesRepository preferences,
      IStatisticCacheRepository statisticRepository,
      IAuthenticationRepository authenticationRepository, Context context) {
    // If the module returns null, a NullPointerException is thrown here rather than handing null
    // to dependants such as the alert service factory.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePositionRepositoryImpl(network, cache, preferences, statisticRepository, authenticationRepository, context));
  }
}
