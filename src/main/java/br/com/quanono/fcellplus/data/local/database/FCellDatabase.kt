/*
 * Declares the Room database for positions, logs, identifiers, statistics and security contacts,
 * with one abstract DAO accessor per entity that Room implements at build time. The listed type
 * converters let Room store nested objects and collections as JSON text. The schema is at version
 * 1 and no schema file is exported. Changing any entity needs a version increase and a migration,
 * otherwise Room refuses to open an existing database.
 */
package br.com.quanono.fcellplus.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import br.com.quanono.fcellplus.data.local.database.converter.TypeConverterIdentifier
import br.com.quanono.fcellplus.data.local.database.converter.TypeConverterPosition
import br.com.quanono.fcellplus.data.local.database.converter.TypeConverterSecurityContact
import br.com.quanono.fcellplus.data.local.database.converter.TypeConverterStatistic
import br.com.quanono.fcellplus.data.local.database.dao.IdentifierDao
import br.com.quanono.fcellplus.data.local.database.dao.LogDao
import br.com.quanono.fcellplus.data.local.database.dao.PositionDao
import br.com.quanono.fcellplus.data.local.database.dao.SecurityContactDao
import br.com.quanono.fcellplus.data.local.database.dao.StatisticDao
import br.com.quanono.fcellplus.data.local.database.entity.IdentifierEntity
import br.com.quanono.fcellplus.data.local.database.entity.LogEntity
import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity
import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity
import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity

import javax.inject.Singleton

@Singleton
@Database(
    entities = [PositionEntity::class, LogEntity::class, IdentifierEntity::class, StatisticEntity::class, SecurityContactEntity::class],
    version = 1, exportSchema = false
)
@TypeConverters(TypeConverterPosition::class, TypeConverterIdentifier::class, TypeConverterSecurityContact::class, TypeConverterStatistic::class)
abstract class FCellDatabase : RoomDatabase() {
    abstract fun positionDao(): PositionDao
    abstract fun logDao(): LogDao
    abstract fun identifierDao(): IdentifierDao
    abstract fun statisticDao(): StatisticDao
    abstract fun securityContactDao(): SecurityContactDao

    companion object {
        /**
         * File name under which the database is stored. A different name would point to a
         * separate, empty database file.
         */
        val DATABASE_NAME = "FCELL_DB"
    }
}
