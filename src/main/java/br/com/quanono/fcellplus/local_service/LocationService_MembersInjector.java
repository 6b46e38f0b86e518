/*
 * Fills an already constructed LocationService with position, statistic cache and log
 * repositories, which injectMembers sets in that order. A component builds one injector from three
 * providers and reuses it, and each injectMembers call pulls a value from every provider. The
 * static per-field methods accept ready values, so a caller can set one field without any
 * provider. Each method writes the service's field directly, so those fields must remain visible
 * to this package.
 */
package br.com.quanono.fcellplus.local_service;

import br.com.quanono.fcellplus.data.repository.log.ILogRepository;
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository;
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<IPositionRepository> positionRepositoryProvider;

  /**
   * Supplies an IStatisticCacheRepository, which injectStatisticRepository stores in the field
   * named statisticRepository.
   */
  private final Provider<IStatisticCacheRepository> statisticRepositoryProvider;

  private final Provider<ILogRepository> logRepositoryProvider;

  public LocationService_MembersInjector(Provider<IPositionRepository> positionRepositoryProvider,
      Provider<IStatisticCacheRepository> statisticRepositoryProvider,
      Provider<ILogRepository> logRepositoryProvider) {
    this.positionRepositoryProvider = positionRepositoryProvider;
    this.statisticRepositoryProvider = statisticRepositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<IPositionRepository> positionRepositoryProvider,
      Provider<IStatisticCacheRepository> statisticRepositoryProvider,
      Provider<ILogRepository> logRepositoryProvider) {
    return new LocationService_MembersInjector(positionRepositoryProvider, statisticRepositoryProvider, logRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    injectPositionRepository(instance, positionRepositoryProvider.get());
    injectStatisticRepository(instance, statisticRepositoryProvider.get());
    // The three assignments are independent, so if a provider throws, the fields set before it
    // stay set and the later ones stay unset.
    injectLogRepository(instance, logRepositoryProvider.get());
  }

  public static void injectPositionRepository(LocationService instance,
      IPositionRepository positionRepository) {
    instance.positionRepository = positionRepository;
  }

  public static void injectStatisticRepository(LocationService instance,
      IStatisticCacheRepository statisticRepository) {
    instance.statisticRepository = statisticRepository;
  }

  public static void injectLogRepository(LocationService instance,
      ILogRepository logRepository) {
    instance.logRepository = logRepository;
  }
}
