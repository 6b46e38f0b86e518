/*
 * Declares generic reads and writes of typed preference values, plus caching of an Information
 * record; the extension functions only forward to getPreferences and savePreferences under shorter
 * names.
 */
package br.com.quanono.fcellplus.data.repository.preferences

import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.data.model.information.InformationResponse

interface IPreferencesRepository {
    fun <T> savePreferences(key: String, value: T)
    fun <T> getPreferences(key: String, type: DataType): T
    fun saveCacheConfigFCell(information: InformationResponse.Information): Boolean
}

fun <T> IPreferencesRepository.getPrefs(key: String, type: DataType): T =
    this.getPreferences(key, type)

fun <T> IPreferencesRepository.savePrefs(key: String, value: T) =
    this.savePreferences(key, value)
