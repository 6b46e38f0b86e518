/*
 * Supplies IdentifierServiceImpl objects to Dagger, each constructed around the ServiceApi that
 * the held provider returns.
 */
package br.com.quanono.fcellplus.data.remote.identifier;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifierServiceImpl_Factory implements Factory<IdentifierServiceImpl> {
  private final Provider<ServiceApi> serviceProvider;

  public IdentifierServiceImpl_Factory(Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IdentifierServiceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static IdentifierServiceImpl_Factory create(Provider<ServiceApi> serviceProvider) {
    return new IdentifierServiceImpl_Factory(serviceProvider);
  }

  // Lets a caller build the service from a ServiceApi it already holds, without going through the
  // provider; get() uses this same path.
  public static IdentifierServiceImpl newInstance(ServiceApi service) {
    return new IdentifierServiceImpl(service);
  }
}
