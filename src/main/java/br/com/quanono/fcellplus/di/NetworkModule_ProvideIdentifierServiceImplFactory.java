/*
 * Dagger factory for IIdentifierService. get pulls a ServiceApi from serviceProvider and hands it
 * to provideIdentifierServiceImpl, the static method that forwards to NetworkModule.INSTANCE.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;
import br.com.quanono.fcellplus.data.remote.identifier.IIdentifierService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideIdentifierServiceImplFactory implements Factory<IIdentifierService> {
  private final Provider<ServiceApi> serviceProvider;

  public NetworkModule_ProvideIdentifierServiceImplFactory(Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IIdentifierService get() {
    // Each call repeats both the provider lookup and the module call; sharing, if any, is decided
    // outside this class.
    return provideIdentifierServiceImpl(serviceProvider.get());
  }

  public static NetworkModule_ProvideIdentifierServiceImplFactory create(
      Provider<ServiceApi> serviceProvider) {
    return new NetworkModule_ProvideIdentifierServiceImplFactory(serviceProvider);
  }

  public static IIdentifierService provideIdentifierServiceImpl(ServiceApi service) {
    // Throws NullPointerException if NetworkModule returns null for the service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideIdentifierServiceImpl(service));
  }
}
