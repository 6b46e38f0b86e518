/*
 * Fills an already constructed BroadcastsReceiver with its position and log repositories instead
 * of passing them through a constructor. A component builds this injector from two providers and
 * then calls injectMembers on each receiver. The static inject methods let a caller set one field
 * from a ready value without going through the providers. Because each method writes the
 * receiver's field directly, those fields must stay reachable from this package.
 */
package br.com.quanono.fcellplus.local_service;

import br.com.quanono.fcellplus.data.repository.log.ILogRepository;
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BroadcastsReceiver's position and log repository fields, one provider per field.
 */
public final class BroadcastsReceiver_MembersInjector implements MembersInjector<BroadcastsReceiver> {
  private final Provider<IPositionRepository> positionRepositoryProvider;

  private final Provider<ILogRepository> logRepositoryProvider;

  public BroadcastsReceiver_MembersInjector(Provider<IPositionRepository> positionRepositoryProvider,
      Provider<ILogRepository> logRepositoryProvider) {
    this.positionRepositoryProvider = positionRepositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  public static MembersInjector<BroadcastsReceiver> create(
      Provider<IPositionRepository> positionRepositoryProvider,
      Provider<ILogRepository> logRepositoryProvider) {
    return new BroadcastsReceiver_MembersInjector(positionRepositoryProvider, logRepositoryProvider);
  }

  @Override
  public void injectMembers(BroadcastsReceiver instance) {
    // Both providers are asked on every call, so whether two receivers share a repository depends
    // on the provider and not on this class.
    injectPositionRepository(instance, positionRepositoryProvider.get());
    injectLogRepository(instance, logRepositoryProvider.get());
  }

  public static void injectPositionRepository(BroadcastsReceiver instance,
      IPositionRepository positionRepository) {
    instance.positionRepository = positionRepository;
  }

  public static void injectLogRepository(BroadcastsReceiver instance,
      ILogRepository logRepository) {
    instance.logRepository = logRepository;
  }
}
