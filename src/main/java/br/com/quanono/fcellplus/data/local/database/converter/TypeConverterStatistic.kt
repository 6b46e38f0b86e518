/*
 * Room type converters that store a StatisticEntity, or an ArrayList of them, as Gson JSON text
 * and rebuild them when a column is read. A null value maps to null in both directions.
 */
package br.com.quanono.fcellplus.data.local.database.converter

import androidx.room.TypeConverter

import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeConverterStatistic {

    @TypeConverter
    fun fromStatisticString(position: StatisticEntity?): String? {
        if (position==null) {
            return (null)
        }
        val gson = Gson()
        // The TypeToken keeps the declared type so the write and read paths use the same shape.
        val type = object : TypeToken<StatisticEntity>() {}.type
        return gson.toJson(position, type)
    }

    @TypeConverter
    fun toStatistic(position: String?): StatisticEntity? {
        if (position == null) {
            return (null)
        }
        val gson = Gson()
        val type = object : TypeToken<StatisticEntity>() {}.type
        // Malformed stored text makes Gson throw here instead of returning null.
        return gson.fromJson<StatisticEntity>(position, type)
    }

    @TypeConverter
    fun fromStatisticStringList(positions: ArrayList<StatisticEntity>?): String? {
        if (positions==null) {
            return (null)
        }
        val gson = Gson()
        val type = object : TypeToken<ArrayList<StatisticEntity>>() {}.type
        return gson.toJson(positions, type)
    }

    @TypeConverter
    fun toStatisticList(positions: String?): ArrayList<StatisticEntity>? {
        if (positions == null) {
            return (null)
        }
        val gson = Gson()
        // Capturing ArrayList<StatisticEntity> makes each element come back as an entity rather
        // than a generic map.
        val type = object : TypeToken<ArrayList<StatisticEntity>>() {}.type
        return gson.fromJson<ArrayList<StatisticEntity>>(positions, type)
    }
}
