/*
 * Supplies an IPanicService to the Dagger graph. It takes a ServiceApi from the injected provider
 * and hands it to NetworkModule.INSTANCE.providePanicServiceImpl. Callers can use get() through
 * the Factory interface, or call the static providePanicServiceImpl directly with a ServiceApi
 * they already hold.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;
import br.com.quanono.fcellplus.data.remote.panic.IPanicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NetworkModule_ProvidePanicServiceImplFactory implements Factory<IPanicService> {
  private final Provider<ServiceApi> serviceProvider;

  public NetworkModule_ProvidePanicServiceImplFactory(Provider<ServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPanicService get() {
    // The factory stores no result, so each get() asks the ServiceApi provider again and re-runs
    // the module method.
    return providePanicServiceImpl(serviceProvider.get());
  }

  public static NetworkModule_ProvidePanicServiceImplFactory create(
      Provider<ServiceApi> serviceProvider) {
    return new NetworkModule_ProvidePanicServiceImplFactory(serviceProvider);
  }

  public static IPanicService providePanicServiceImpl(ServiceApi service) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service never enters the graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanicServiceImpl(service));
  }
}
