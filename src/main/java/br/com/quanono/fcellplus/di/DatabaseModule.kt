/*
 * Builds the app's single Room database and exposes its data layer to Hilt as application-wide
 * singletons. Data access flows in one chain: the application Context builds the database, each
 * DAO is taken from that one database, and each cache source wraps exactly one DAO. Because every
 * provider is @Singleton in SingletonComponent, all consumers share the same database, DAO and
 * cache-source instances for the app's lifetime. Repositories elsewhere ask for the cache-source
 * interfaces rather than the DAOs, so the Impl classes named here are what they actually receive.
 */
package br.com.quanono.fcellplus.di

import android.content.Context
import androidx.room.Room
import br.com.quanono.fcellplus.data.local.database.FCellDatabase
import br.com.quanono.fcellplus.data.local.database.dao.IdentifierDao
import br.com.quanono.fcellplus.data.local.database.dao.LogDao
import br.com.quanono.fcellplus.data.local.database.dao.PositionDao
import br.com.quanono.fcellplus.data.local.database.dao.SecurityContactDao
import br.com.quanono.fcellplus.data.local.database.dao.StatisticDao
import br.com.quanono.fcellplus.data.local.database.source.identifier.IIdentifierCacheSource
import br.com.quanono.fcellplus.data.local.database.source.identifier.IdentifierCacheSourceImpl
import br.com.quanono.fcellplus.data.local.database.source.log.ILogCacheSource
import br.com.quanono.fcellplus.data.local.database.source.log.LogCacheSourceImpl
import br.com.quanono.fcellplus.data.local.database.source.position.IPositionCacheSource
import br.com.quanono.fcellplus.data.local.database.source.position.PositionCacheSourceImpl
import br.com.quanono.fcellplus.data.local.database.source.securitycontact.ISecurityContactCacheSource
import br.com.quanono.fcellplus.data.local.database.source.securitycontact.SecurityContactCacheSourceImpl
import br.com.quanono.fcellplus.data.local.database.source.statistic.IStatisticCacheSource
import br.com.quanono.fcellplus.data.local.database.source.statistic.StatisticCacheSourceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The application Context is used rather than an Activity context so the long-lived singleton
     * database does not hold a reference to a screen.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): FCellDatabase {
        // With fallbackToDestructiveMigration, a schema version change that has no migration makes
        // Room drop and recreate the tables instead of failing, so every locally stored row
        // (statistics, positions, identifiers, logs, security contacts) is lost on such an
        // upgrade.
        return Room.databaseBuilder(
            context,
            FCellDatabase::class.java,
            FCellDatabase.DATABASE_NAME
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Each DAO provider asks for the singleton database, so all DAOs below operate on the same
     * connection pool and see each other's writes.
     */
    @Provides
    @Singleton
    fun provideStatisticDao(database: FCellDatabase): StatisticDao {
        return database.statisticDao()
    }

    @Provides
    @Singleton
    fun providePositionDao(database: FCellDatabase): PositionDao {
        return database.positionDao()
    }

    @Provides
    @Singleton
    fun provideIdentifierDao(database: FCellDatabase): IdentifierDao {
        return database.identifierDao()
    }

    @Provides
    @Singleton
    fun provideLogDao(database: FCellDatabase): LogDao {
        return database.logDao()
    }

    @Provides
    @Singleton
    fun provideSecurityContactDao(database: FCellDatabase): SecurityContactDao {
        return database.securityContactDao()
    }

    /**
     * Cache sources are bound to their interfaces here; changing which implementation the rest of
     * the app uses for local storage means changing only these return lines.
     */
    @Provides
    @Singleton
    fun provideCacheStatistic(dao: StatisticDao): IStatisticCacheSource {
        return StatisticCacheSourceImpl(dao)
    }

    @Provides
    @Singleton
    fun provideCachePosition(dao: PositionDao): IPositionCacheSource {
        return PositionCacheSourceImpl(dao)
    }

    @Provides
    @Singleton
    fun provideCacheIdentifier(dao: IdentifierDao): IIdentifierCacheSource {
        return IdentifierCacheSourceImpl(dao)
    }

    @Provides
    @Singleton
    fun provideCacheLog(dao: LogDao): ILogCacheSource {
        return LogCacheSourceImpl(dao)
    }

    @Provides
    @Singleton
    fun provideCacheSecurityContact(dao: SecurityContactDao): ISecurityContactCacheSource {
        return SecurityContactCacheSourceImpl(dao)
    }
}
