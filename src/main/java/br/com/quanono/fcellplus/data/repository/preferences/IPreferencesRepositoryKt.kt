@file:JvmName("IPreferencesRepositoryKt")

package br.com.quanono.fcellplus.data.repository.preferences

import br.com.quanono.fcellplus.common.DataType

/**
 * Delegates directly; T is just as unchecked as in getPreferences.
 */
fun <T> IPreferencesRepository.getPrefs(key: String, type: DataType): T =
    this.getPreferences(key, type)

fun <T> IPreferencesRepository.savePrefs(key: String, value: T) =
    this.savePreferences(key, value)
