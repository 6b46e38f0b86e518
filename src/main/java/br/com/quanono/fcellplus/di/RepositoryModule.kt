/*
 * Assembles the repository layer by combining the remote services, cache sources and preferences
 * into one singleton repository per feature. Identifier combines network, preferences and cache;
 * authentication, information and panic combine network and preferences; statistic, log and
 * security contact rely only on local sources, with statistic also reading preferences. Position
 * sits on top: it uses its own network service and cache plus the statistic and authentication
 * repositories and the application Context. Hilt builds dependencies before dependents, so the
 * statistic and authentication repositories exist before the position repository, and a dependency
 * cycle among these would be reported at compile time.
 */
package br.com.quanono.fcellplus.di

import android.content.Context
import br.com.quanono.fcellplus.data.local.database.source.identifier.IIdentifierCacheSource
import br.com.quanono.fcellplus.data.local.database.source.log.ILogCacheSource
import br.com.quanono.fcellplus.data.local.database.source.position.IPositionCacheSource
import br.com.quanono.fcellplus.data.local.database.source.securitycontact.ISecurityContactCacheSource
import br.com.quanono.fcellplus.data.local.database.source.statistic.IStatisticCacheSource
import br.com.quanono.fcellplus.data.remote.authentication.IAuthenticationService
import br.com.quanono.fcellplus.data.remote.identifier.IIdentifierService
import br.com.quanono.fcellplus.data.remote.information.IInformationService
import br.com.quanono.fcellplus.data.remote.panic.IPanicService
import br.com.quanono.fcellplus.data.remote.position.IPositionService
import br.com.quanono.fcellplus.data.repository.authentication.AuthenticationRepositoryImpl
import br.com.quanono.fcellplus.data.repository.authentication.IAuthenticationRepository
import br.com.quanono.fcellplus.data.repository.identifier.IIdentifierRepository
import br.com.quanono.fcellplus.data.repository.identifier.IdentifierRepositoryImpl
import br.com.quanono.fcellplus.data.repository.information.IInformationRepository
import br.com.quanono.fcellplus.data.repository.information.InformationRepositoryImpl
import br.com.quanono.fcellplus.data.repository.log.ILogRepository
import br.com.quanono.fcellplus.data.repository.log.LogRepositoryImpl
import br.com.quanono.fcellplus.data.repository.panic.IPanicRepository
import br.com.quanono.fcellplus.data.repository.panic.PanicRepositoryImpl
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository
import br.com.quanono.fcellplus.data.repository.position.PositionRepositoryImpl
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository
import br.com.quanono.fcellplus.data.repository.securitycontact.ISecurityContactRepository
import br.com.quanono.fcellplus.data.repository.securitycontact.SecurityContactRepositoryImpl
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository
import br.com.quanono.fcellplus.data.repository.statistic.StatisticCacheRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Identifier data can come from the remote service or the local cache, with preferences passed
     * in as well.
     */
    @Provides
    @Singleton
    fun provideIdentifierRepositoryImpl(
        network: IIdentifierService,
        preferences: IPreferencesRepository,
        cache: IIdentifierCacheSource,
    ): IIdentifierRepository {
        return IdentifierRepositoryImpl(network, preferences, cache)
    }

    /**
     * Authentication has no cache source; it works only with the remote service and preferences.
     */
    @Provides
    @Singleton
    fun provideAuthenticationRepositoryImpl(
        network: IAuthenticationService,
        preferences: IPreferencesRepository,
    ): IAuthenticationRepository {
        return AuthenticationRepositoryImpl(network, preferences)
    }

    @Provides
    @Singleton
    fun provideInformationRepositoryImpl(
        network: IInformationService,
        preferences: IPreferencesRepository,
    ): IInformationRepository {
        return InformationRepositoryImpl(network, preferences)
    }

    @Provides
    @Singleton
    fun providePanicRepositoryImpl(
        network: IPanicService,
        preferences: IPreferencesRepository,
    ): IPanicRepository {
        return PanicRepositoryImpl(network, preferences)
    }

    /**
     * Because this repository receives the singleton statistic and authentication repositories, it
     * shares their state with every other consumer of those interfaces, including AlertService.
     */
    @Provides
    @Singleton
    fun providePositionRepositoryImpl(
        network: IPositionService,
        cache: IPositionCacheSource,
        preferences: IPreferencesRepository,
        statisticRepository: IStatisticCacheRepository,
        authenticationRepository: IAuthenticationRepository,
        @ApplicationContext context: Context,
    ): IPositionRepository {
        // Named arguments keep the mapping explicit if parameters are reordered.
        return PositionRepositoryImpl(
            network = network,
            cache = cache,
            preferences = preferences,
            statisticRepository = statisticRepository,
            authenticationRepository = authenticationRepository,
            context = context,
        )
    }

    /**
     * Statistics use only the local cache and preferences, with no remote service.
     */
    @Provides
    @Singleton
    fun provideStatisticCacheRepositoryImpl(
        cache: IStatisticCacheSource,
        prefsRepository: IPreferencesRepository,
    ): IStatisticCacheRepository {
        return StatisticCacheRepositoryImpl(cache, prefsRepository)
    }

    /**
     * The log repository is purely local, wrapping the log cache source.
     */
    @Provides
    @Singleton
    fun provideLogCacheRepositoryImpl(cache: ILogCacheSource): ILogRepository {
        return LogRepositoryImpl(cache)
    }

    /**
     * Security contacts are kept only in the local database through their cache source.
     */
    @Provides
    @Singleton
    fun provideSecurityContactCacheRepositoryImpl(
        cache: ISecurityContactCacheSource
    ): ISecurityContactRepository {
        return SecurityContactRepositoryImpl(cache)
    }
}
