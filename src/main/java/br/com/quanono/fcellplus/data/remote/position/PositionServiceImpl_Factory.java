/*
 * Builds PositionServiceImpl objects for Dagger from the ServiceApi supplied by the held provider.
 */
package br.com.quanono.fcellplus.data.remote.position;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PositionServiceImpl_Factory implements Factory<PositionServiceImpl> {
  private final Provider<ServiceApi> serviceProvider;

  public PositionServiceImpl_Factory(Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PositionServiceImpl get() {
    // Each call pulls a ServiceApi and returns a new service instance; this factory never reuses
    // one between calls.
    return newInstance(serviceProvider.get());
  }

  public static PositionServiceImpl_Factory create(Provider<ServiceApi> serviceProvider) {
    return new PositionServiceImpl_Factory(serviceProvider);
  }

  public static PositionServiceImpl newInstance(ServiceApi service) {
    return new PositionServiceImpl(service);
  }
}
