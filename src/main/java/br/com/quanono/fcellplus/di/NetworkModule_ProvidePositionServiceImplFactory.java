/*
 * Supplies an IPositionService to the Dagger graph. It pulls a ServiceApi from the injected
 * provider and passes it to NetworkModule.INSTANCE.providePositionServiceImpl. The static create
 * builds the factory, and the static provide method lets code run the module call without a
 * factory object.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;
import br.com.quanono.fcellplus.data.remote.position.IPositionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NetworkModule_ProvidePositionServiceImplFactory implements Factory<IPositionService> {
  private final Provider<ServiceApi> serviceProvider;

  public NetworkModule_ProvidePositionServiceImplFactory(Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPositionService get() {
    // Nothing is cached here, so each get() looks up a ServiceApi again and runs the module method
    // again.
    return providePositionServiceImpl(serviceProvider.get());
  }

  public static NetworkModule_ProvidePositionServiceImplFactory create(
      Provider<ServiceApi> serviceProvider) {
    return new NetworkModule_ProvidePositionServiceImplFactory(serviceProvider);
  }

  public static IPositionService providePositionServiceImpl(ServiceApi service) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // IPositionService.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePositionServiceImpl(service));
  }
}
