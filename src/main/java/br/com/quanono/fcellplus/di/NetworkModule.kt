/*
 * Sets up the HTTP stack shared by all remote services: one OkHttpClient, one Retrofit instance
 * built on it, and one ServiceApi proxy that each service implementation wraps. Requests pass
 * first through an interceptor that adds the device language, then through a logging interceptor,
 * then to the network. Every provider is a singleton, so timeouts, headers and the base URL apply
 * uniformly to all service calls.
 */
package br.com.quanono.fcellplus.di

import br.com.quanono.fcellplus.data.remote.authentication.AuthenticationServiceImpl
import br.com.quanono.fcellplus.data.remote.authentication.IAuthenticationService
import br.com.quanono.fcellplus.data.remote.commom.ServiceApi
import br.com.quanono.fcellplus.data.remote.identifier.IIdentifierService
import br.com.quanono.fcellplus.data.remote.identifier.IdentifierServiceImpl
import br.com.quanono.fcellplus.data.remote.information.IInformationService
import br.com.quanono.fcellplus.data.remote.information.InformationServiceImpl
import br.com.quanono.fcellplus.data.remote.panic.IPanicService
import br.com.quanono.fcellplus.data.remote.panic.PanicServiceImpl
import br.com.quanono.fcellplus.data.remote.position.IPositionService
import br.com.quanono.fcellplus.data.remote.position.PositionServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // BODY level logs headers and full request and response bodies of every call made through
        // this client.
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        // Both connect and read timeouts are 30 seconds; a call stalled longer than that fails
        // with an IO exception rather than hanging.
        return OkHttpClient()
            .newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val original = chain.request()

                // newBuilder copies the original request, so the method, URL and existing headers
                // are kept and only the language header is added.
                val requestBuilder = original.newBuilder()
                // The locale is read on every request, not once at startup, so a language change
                // on the device is reflected on the next call; for example a Portuguese locale
                // sends "pt".
                val language = Locale.getDefault().language

                val request = requestBuilder
                    .addHeader("Accept-Language", language)
                    .build()

                // Because this interceptor is registered before the logging interceptor, the
                // logged request already includes the Accept-Language header.
                chain.proceed(request)
            }
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        client: OkHttpClient
    ): Retrofit {
        // The base URL can be overridden with the fcell.baseUrl system property and otherwise uses
        // the built-in default; Retrofit rejects a base URL that does not end in a slash, so an
        // override must keep the trailing slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("fcell.baseUrl", "https://service.example/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideServiceApi(retrofit: Retrofit): ServiceApi {
        // Retrofit generates the ServiceApi implementation at runtime from its annotations; every
        // service below receives this same instance.
        return retrofit.create(ServiceApi::class.java)
    }

    /**
     * Each service wrapper only receives ServiceApi, so all of them share the client, timeouts and
     * headers configured above.
     */
    @Provides
    @Singleton
    fun provideIdentifierServiceImpl(service: ServiceApi): IIdentifierService {
        return IdentifierServiceImpl(service)
    }

    @Provides
    @Singleton
    fun provideAuthenticationServiceImpl(service: ServiceApi): IAuthenticationService {
        return AuthenticationServiceImpl(service)
    }

    @Provides
    @Singleton
    fun provideInformationServiceImpl(service: ServiceApi): IInformationService {
        return InformationServiceImpl(service)
    }

    @Provides
    @Singleton
    fun providePanicServiceImpl(service: ServiceApi): IPanicService {
        return PanicServiceImpl(service)
    }

    @Provides
    @Singleton
    fun providePositionServiceImpl(service: ServiceApi): IPositionService {
        return PositionServiceImpl(service)
    }
}
