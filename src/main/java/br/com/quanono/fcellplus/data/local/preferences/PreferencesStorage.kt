/*
 * Stores typed string, boolean, int and long values in one private SharedPreferences file, plus a
 * call that clears the whole file; each setter opens an editor, puts one value and saves it
 * asynchronously with the editor's apply().
 */
package br.com.quanono.fcellplus.data.local.preferences

import android.content.Context
import android.content.SharedPreferences

import br.com.quanono.fcellplus.application.FCellApplication

class PreferencesStorage {
    private val PREF_ID = "fcell"

    /**
     * The file is looked up again on every access rather than cached.
     */
    private val prefs: SharedPreferences
        get() = FCellApplication.getInstance().applicationContext
                .getSharedPreferences(PREF_ID, Context.MODE_PRIVATE)

    /**
     * The block apply is Kotlin's scope function and returns the editor; the trailing apply() is
     * the editor's save.
     */
    fun setConstantsString(key: String?, value: String?) = prefs.edit().apply {
        putString(key, value)
    }.apply()

    fun getConstantsString(key: String?): String? = prefs.getString(key, null)

    fun setConstantsBoolean(key: String?, value: Boolean) = prefs.edit().apply {
        putBoolean(key, value)
    }.apply()

    /**
     * A missing key reads as false here, and as null, 0 or 0L in the other getters, so it cannot
     * be told apart from a stored default.
     */
    fun getConstantsBoolean(key: String?): Boolean = prefs.getBoolean(key, false)

    fun setConstantsInt(key: String?, value: Int) = prefs.edit().apply{
        putInt(key, value)
    }.apply()

    fun getConstantsInt(key: String?): Int = prefs.getInt(key, 0)

    fun setConstantsLong(key: String?, value: Long) = prefs.edit().apply {
        putLong(key, value)
    }.apply()

    fun getConstantsLong(key: String?): Long = prefs.getLong(key, 0L)

    fun deleteConstants() {
        prefs.edit().apply {
            clear()
        }.apply()
    }
}
