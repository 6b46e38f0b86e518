/*
 * Each row is one recorded location fix, with latitude, longitude and the raw GPS string kept as
 * text and the other readings as integers. The unique dataGps index is what lets PositionDao
 * either replace or skip a duplicate fix.
 */
package br.com.quanono.fcellplus.data.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * No two rows may share a non-null dataGps; SQLite treats nulls as distinct, so many rows without
 * dataGps can coexist.
 */
@Entity(tableName = "positions", indices = [Index(value = ["dataGps"], unique = true), Index(
    value = ["altitude"]
), Index(value = ["speed"]), Index(value = ["precision"]), Index(value = ["steps"]), Index(value = ["latitude"]), Index(value = ["longitude"]), Index(value = ["direction"]), Index(
    value = ["distance"]
)])
/**
 * A null id makes Room generate one on insert, and travelledDistance lives in the column named
 * distance.
 */
data class PositionEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "altitude")
    var altitude: Int? = null,
    @ColumnInfo(name = "speed")
    var speed: Int? = null,
    @ColumnInfo(name = "precision")
    var precision: Int? = null,
    @ColumnInfo(name = "steps")
    var steps: Int? = null,
    @ColumnInfo(name = "alert")
    var alert: Int? = null,
    @ColumnInfo(name = "mockLocation")
    var mockLocation: Int? = null,
    @ColumnInfo(name = "direction")
    var direction: Int = 0,
    @ColumnInfo(name = "latitude")
    var latitude: String? = null,
    @ColumnInfo(name = "longitude")
    var longitude: String? = null,
    @ColumnInfo(name = "dataGps")
    var dataGps: String? = null,
    @ColumnInfo(name = "distance")
    var travelledDistance: Int? = null,
)
