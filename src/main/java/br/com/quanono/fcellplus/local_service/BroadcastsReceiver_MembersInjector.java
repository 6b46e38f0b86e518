package br.com.quanono.fcellplus.local_service;

import br.com.quanono.fcellplus.data.repository.position.IPositionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BroadcastsReceiver's position repository field from a provider.
 */
public final class BroadcastsReceiver_MembersInjector implements MembersInjector<BroadcastsReceiver> {
  private final Provider<IPositionRepository> positionRepositoryProvider;

  public BroadcastsReceiver_MembersInjector(Provider<IPositionRepository> positionRepositoryProvider) {
    this.positionRepositoryProvider = positionRepositoryProvider;
  }

  public static MembersInjector<BroadcastsReceiver> create(
      Provider<IPositionRepository> positionRepositoryProvider) {
    return new BroadcastsReceiver_MembersInjector(positionRepositoryProvider);
  }

  @Override
  public void injectMembers(BroadcastsReceiver instance) {
    // A new value is drawn from the provider on every call, so injecting twice may replace the
    // earlier repository.
    injectPositionRepository(instance, positionRepositoryProvider.get());
  }

  public static void injectPositionRepository(BroadcastsReceiver instance,
      IPositionRepository positionRepository) {
    // Assigns the field directly, so positionRepository must stay visible within this package.
    instance.positionRepository = positionRepository;
  }
}
