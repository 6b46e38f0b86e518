/*
 * Supplies PanicServiceImpl objects to Dagger, each wrapping a ServiceApi taken from the injected
 * provider.
 */
package br.com.quanono.fcellplus.data.remote.panic;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PanicServiceImpl_Factory implements Factory<PanicServiceImpl> {
  private final Provider<ServiceApi> serviceProvider;

  public PanicServiceImpl_Factory(Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PanicServiceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static PanicServiceImpl_Factory create(Provider<ServiceApi> serviceProvider) {
    // Only stores the provider: no ServiceApi is fetched and no service is built until get() is
    // called.
    return new PanicServiceImpl_Factory(serviceProvider);
  }

  public static PanicServiceImpl newInstance(ServiceApi service) {
    return new PanicServiceImpl(service);
  }
}
