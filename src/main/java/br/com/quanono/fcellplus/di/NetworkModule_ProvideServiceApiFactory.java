/*
 * Turns a Retrofit instance into the ServiceApi through NetworkModule.INSTANCE.provideServiceApi.
 * The panic and position service factories in this package take a ServiceApi as their input.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.remote.commom.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NetworkModule_ProvideServiceApiFactory implements Factory<ServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideServiceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceApi get() {
    // Each call fetches Retrofit from the provider and builds a ServiceApi anew, since this class
    // keeps no instance.
    return provideServiceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideServiceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideServiceApiFactory(retrofitProvider);
  }

  public static ServiceApi provideServiceApi(Retrofit retrofit) {
    // Fails with a NullPointerException if provideServiceApi returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServiceApi(retrofit));
  }
}
