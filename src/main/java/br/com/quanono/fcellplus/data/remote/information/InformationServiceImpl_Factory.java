/*
 * Creates InformationServiceImpl objects for Dagger by passing a ServiceApi from the injected
 * provider to the constructor.
 */
package br.com.quanono.fcellplus.data.remote.information;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationServiceImpl_Factory implements Factory<InformationServiceImpl> {
  private final Provider<ServiceApi> serviceProvider;

  public InformationServiceImpl_Factory(Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InformationServiceImpl get() {
    // The provider is read on each call, not when the factory is built, so every returned service
    // gets whatever ServiceApi the provider yields at that moment.
    return newInstance(serviceProvider.get());
  }

  public static InformationServiceImpl_Factory create(Provider<ServiceApi> serviceProvider) {
    return new InformationServiceImpl_Factory(serviceProvider);
  }

  public static InformationServiceImpl newInstance(ServiceApi service) {
    return new InformationServiceImpl(service);
  }
}
