/*
 * Room type converters that turn an IdentifierEntity, or an ArrayList of them, into JSON text with
 * Gson and back again. Room calls the to-String methods when writing a column and the reverse
 * methods when reading it. A null value passes through as null in both directions.
 */
package br.com.quanono.fcellplus.data.local.database.converter

import androidx.room.TypeConverter

import br.com.quanono.fcellplus.data.local.database.entity.IdentifierEntity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeConverterIdentifier {

    @TypeConverter
    fun fromIdentifierString(position: IdentifierEntity?): String? {
        if (position==null) {
            return (null)
        }
        val gson = Gson()
        // The anonymous TypeToken subclass records the full type, so Gson writes and reads exactly
        // the declared type.
        val type = object : TypeToken<IdentifierEntity>() {}.type
        return gson.toJson(position, type)
    }

    @TypeConverter
    fun toIdentifier(position: String?): IdentifierEntity? {
        if (position == null) {
            return (null)
        }
        val gson = Gson()
        val type = object : TypeToken<IdentifierEntity>() {}.type
        // Gson throws if the stored text is not valid JSON for the entity, so a corrupt column
        // fails at read time.
        return gson.fromJson<IdentifierEntity>(position, type)
    }

    @TypeConverter
    fun fromIdentifierStringList(positions: ArrayList<IdentifierEntity>?): String? {
        if (positions==null) {
            return (null)
        }
        val gson = Gson()
        val type = object : TypeToken<ArrayList<IdentifierEntity>>() {}.type
        return gson.toJson(positions, type)
    }

    @TypeConverter
    fun toIdentifiersList(positions: String?): ArrayList<IdentifierEntity>? {
        if (positions == null) {
            return (null)
        }
        val gson = Gson()
        // Capturing ArrayList<IdentifierEntity> makes Gson build entity objects rather than
        // generic maps for each element.
        val type = object : TypeToken<ArrayList<IdentifierEntity>>() {}.type
        return gson.fromJson<ArrayList<IdentifierEntity>>(positions, type)
    }
}
