/*
 * Builds AuthenticationServiceImpl objects for Dagger from a ServiceApi obtained through the
 * injected provider.
 */
package br.com.quanono.fcellplus.data.remote.authentication;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationServiceImpl_Factory implements Factory<AuthenticationServiceImpl> {
  private final Provider<ServiceApi> serviceProvider;

  public AuthenticationServiceImpl_Factory(Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthenticationServiceImpl get() {
    // A ServiceApi is requested on every call and a new service wraps it; this factory keeps
    // nothing between calls.
    return newInstance(serviceProvider.get());
  }

  public static AuthenticationServiceImpl_Factory create(Provider<ServiceApi> serviceProvider) {
    return new AuthenticationServiceImpl_Factory(serviceProvider);
  }

  public static AuthenticationServiceImpl newInstance(ServiceApi service) {
    return new AuthenticationServiceImpl(service);
  }
}
