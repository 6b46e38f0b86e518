/*
 * Decides whether the stored token has expired by comparing its age in seconds with the stored
 * expiry value.
 */
package br.com.quanono.fcellplus.common

import br.com.quanono.fcellplus.data.local.preferences.PreferencesStorage

object TokenValidate {
    // Verify if token is valid or invalid
    fun tokenInvalid(): Boolean {
        val preferencesStorage = PreferencesStorage()
        val dataCriacaoToken = preferencesStorage.getConstantsLong("DATA_CRIACAO_TOKEN")
        val dateActual = DateHelper.getActualDateTimestampMillis()
        // Integer division truncates, so a difference of 90500 ms gives 90 s. An age equal to
        // TOKEN_EXPIRA already counts as expired.
        val tempoAtual: Long = (dateActual - dataCriacaoToken) / (1000)
        val expiraToken = preferencesStorage.getConstantsInt("TOKEN_EXPIRA")
        return tempoAtual >= expiraToken
    }
}
