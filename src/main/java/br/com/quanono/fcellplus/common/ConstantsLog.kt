/*
 * Holds integer log type codes, numbered consecutively from 0 to 8 so that each log category has a
 * distinct small value.
 */
package br.com.quanono.fcellplus.common

object ConstantsLog {
    const val LOG_TIPO_LOCAL: Int = 0
    const val LOG_TIPO_GPS: Int = 1
    const val LOG_TIPO_COMUNICACAO: Int = 2
    const val LOG_TIPO_MODO_AVIAO: Int = 3
    const val LOG_TIPO_BOOT: Int = 4
    const val LOG_TIPO_INTERNET: Int = 5
    const val LOG_TIPO_HARDWARE_PASSOS: Int = 6
    const val LOG_TIPO_STATUS_SERVICO: Int = 7
    const val LOG_TIPO_BATERIA_BAIXA: Int = 8
}
