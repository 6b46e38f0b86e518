/*
 * Room type converters that store a SecurityContactEntity, or a Set of PhoneNumber values, as Gson
 * JSON text and parse them back. A null value stays null both ways. The set is written as a JSON
 * array.
 */
package br.com.quanono.fcellplus.data.local.database.converter

import androidx.room.TypeConverter

import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity
import br.com.quanono.fcellplus.data.model.common.PhoneNumber

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeConverterSecurityContact {

    @TypeConverter
    fun fromSecurityContactString(contact: SecurityContactEntity?): String? {
        if (contact==null) {
            return (null)
        }
        val gson = Gson()
        val type = object : TypeToken<SecurityContactEntity>() {}.type
        return gson.toJson(contact, type)
    }

    @TypeConverter
    fun toSecurityContact(contact: String?): SecurityContactEntity? {
        if (contact == null) {
            return (null)
        }
        val gson = Gson()
        val type = object : TypeToken<SecurityContactEntity>() {}.type
        return gson.fromJson<SecurityContactEntity>(contact, type)
    }

    @TypeConverter
    fun fromSecurityContactStringList(contacts: Set<PhoneNumber>?): String? {
        if (contacts==null) {
            return (null)
        }
        val gson = Gson()
        // The TypeToken captures Set<PhoneNumber>, so the element type survives the round trip.
        val type = object : TypeToken<Set<PhoneNumber>>() {}.type
        return gson.toJson(contacts, type)
    }

    @TypeConverter
    fun toSecurityContactsList(contacts: String?): Set<PhoneNumber>? {
        if (contacts == null) {
            return (null)
        }
        val gson = Gson()
        // Gson builds a LinkedHashSet for a Set type, so elements come back in the order they
        // appear in the stored JSON array.
        val type = object : TypeToken<Set<PhoneNumber>>() {}.type
        return gson.fromJson<Set<PhoneNumber>>(contacts, type)
    }
}
