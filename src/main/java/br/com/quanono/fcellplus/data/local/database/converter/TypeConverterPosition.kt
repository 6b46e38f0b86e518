/*
 * Room type converters that store a PositionEntity, or an ArrayList of them, as Gson JSON text and
 * rebuild them when read. A null value maps to null both ways. A new Gson instance is created on
 * every call.
 */
package br.com.quanono.fcellplus.data.local.database.converter

import androidx.room.TypeConverter

import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeConverterPosition {

    @TypeConverter
    fun fromPositionString(position: PositionEntity?): String? {
        if (position==null) {
            return (null)
        }
        val gson = Gson()
        // The TypeToken keeps the exact declared type so that serialization and parsing agree.
        val type = object : TypeToken<PositionEntity>() {}.type
        return gson.toJson(position, type)
    }

    @TypeConverter
    fun toPosition(position: String?): PositionEntity? {
        if (position == null) {
            return (null)
        }
        val gson = Gson()
        val type = object : TypeToken<PositionEntity>() {}.type
        return gson.fromJson<PositionEntity>(position, type)
    }

    @TypeConverter
    fun fromPositionStringList(positions: ArrayList<PositionEntity>?): String? {
        if (positions==null) {
            return (null)
        }
        val gson = Gson()
        val type = object : TypeToken<ArrayList<PositionEntity>>() {}.type
        return gson.toJson(positions, type)
    }

    @TypeConverter
    fun toPositionsList(positions: String?): ArrayList<PositionEntity>? {
        if (positions == null) {
            return (null)
        }
        val gson = Gson()
        // Without the generic type captured here, Gson would return a list of maps instead of
        // PositionEntity objects.
        val type = object : TypeToken<ArrayList<PositionEntity>>() {}.type
        return gson.fromJson<ArrayList<PositionEntity>>(positions, type)
    }
}
