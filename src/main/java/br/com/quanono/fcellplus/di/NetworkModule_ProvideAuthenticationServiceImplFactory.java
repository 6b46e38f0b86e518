/*
 * Dagger factory that supplies an IAuthenticationService built around a ServiceApi. get obtains
 * the ServiceApi from serviceProvider and passes it to the static
 * provideAuthenticationServiceImpl, which calls NetworkModule.INSTANCE.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.remote.authentication.IAuthenticationService;
import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthenticationServiceImplFactory implements Factory<IAuthenticationService> {
  private final Provider<ServiceApi> serviceProvider;

  public NetworkModule_ProvideAuthenticationServiceImplFactory(
      Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IAuthenticationService get() {
    // No instance is retained here; every call re-fetches the ServiceApi and asks the module for a
    // service.
    return provideAuthenticationServiceImpl(serviceProvider.get());
  }

  public static NetworkModule_ProvideAuthenticationServiceImplFactory create(
      Provider<ServiceApi> serviceProvider) {
    return new NetworkModule_ProvideAuthenticationServiceImplFactory(serviceProvider);
  }

  public static IAuthenticationService provideAuthenticationServiceImpl(ServiceApi service) {
    // checkNotNullFromProvides converts a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticationServiceImpl(service));
  }
}
