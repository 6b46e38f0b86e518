/*
 * Stores and reads typed values through PreferencesStorage, picking the setter by the value's
 * runtime type or the getter by a DataType, and copies Information fields into fixed keys.
 */
package br.com.quanono.fcellplus.data.repository.preferences

import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.data.local.preferences.PreferencesStorage
import br.com.quanono.fcellplus.data.model.information.InformationResponse

class PreferencesRepositoryImpl(private val prefs: PreferencesStorage) : IPreferencesRepository {

    override fun <T> savePreferences(key: String, value: T) {
        // Values that are not Int, String, Boolean or Long match no branch and are silently not
        // stored.
        when (value) {
            is Int -> prefs.setConstantsInt(key, value)
            is String -> prefs.setConstantsString(key, value)
            is Boolean -> prefs.setConstantsBoolean(key, value)
            is Long -> prefs.setConstantsLong(key, value)
        }
    }

    /**
     * The cast to T is unchecked, so a T that does not match the DataType fails where the caller
     * uses the result.
     */
    override fun <T> getPreferences(key: String, type: DataType): T =
        when (type) {
            DataType.IS_INT -> prefs.getConstantsInt(key)
            DataType.IS_STRING -> prefs.getConstantsString(key)
            DataType.IS_BOOLEAN -> prefs.getConstantsBoolean(key)
            DataType.IS_LONG -> prefs.getConstantsLong(key)
        } as T

    override fun saveCacheConfigFCell(information: InformationResponse.Information): Boolean {
        try {
            prefs.setConstantsBoolean("DISPOSITIVO_AUTENTICADO", true)
            prefs.setConstantsInt("INDICE", information.indice?.toInt() ?: 0)
            prefs.setConstantsInt("ID_CLIENTE", information.idCliente?.toInt() ?: 0)
            prefs.setConstantsInt("ID_RASTREADO", information.idVeiculo?.toInt() ?: 0)
            prefs.setConstantsInt("ID_RASTREADOR", information.idRastreador?.toInt() ?: 0)
            prefs.setConstantsInt("ID_MOTORISTA", information.idMotorista?.toInt() ?: 0)
            // Seconds are stored as milliseconds, so 30 becomes 30000; a null interval stores 0.
            prefs.setConstantsInt(
                "INTERVALO_COMUNICACAO_MILISEGUNDOS",
                (information.fccIntervaloComunicacaoSegundos?.toInt() ?: 0) * 1000
            )
            // Stored true unless the value converts to 0, so a null value also gives true.
            prefs.setConstantsBoolean(
                "OPCAO_LIGAR_DESLIGAR",
                !(information.fccOpcaoLigarDesligar?.toInt() == 0)
            )
            // A value of 0 is stored as 50, a null as 0, and any other value, such as 20, as is.
            prefs.setConstantsInt(
                "NUMERO_ENVIOS_BUFFER",
                if (information.fccNumeroEnviosBuffer?.toInt() == 0) 50
                else information.fccNumeroEnviosBuffer?.toInt() ?: 0
            )
        } catch (e: Exception) {
            // On any exception, keys already set before the failing step are not undone.
            return false
        }
        return true
    }

}
