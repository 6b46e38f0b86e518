/*
 * Dagger factory for IInformationService. get resolves a ServiceApi through serviceProvider and
 * passes it to the static provideInformationServiceImpl, which delegates to
 * NetworkModule.INSTANCE.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;
import br.com.quanono.fcellplus.data.remote.information.IInformationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideInformationServiceImplFactory implements Factory<IInformationService> {
  private final Provider<ServiceApi> serviceProvider;

  public NetworkModule_ProvideInformationServiceImplFactory(Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IInformationService get() {
    // Nothing is cached: each call fetches the ServiceApi and builds the result through the module
    // again.
    return provideInformationServiceImpl(serviceProvider.get());
  }

  public static NetworkModule_ProvideInformationServiceImplFactory create(
      Provider<ServiceApi> serviceProvider) {
    return new NetworkModule_ProvideInformationServiceImplFactory(serviceProvider);
  }

  public static IInformationService provideInformationServiceImpl(ServiceApi service) {
    // A null result from the module causes a NullPointerException here, so the returned service is
    // never null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInformationServiceImpl(service));
  }
}
