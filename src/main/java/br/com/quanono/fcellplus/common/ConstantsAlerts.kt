/*
 * Holds integer alert codes that other code refers to by name. From 1020 to 1027 the codes come in
 * on/off pairs one apart, so an on code plus one gives its off code, for example 1020 and 1021.
 */
package br.com.quanono.fcellplus.common

object ConstantsAlerts {
    const val SEM_ALERTA: Int = 0
    const val ALERTA_PANICO: Int = 1
    const val ALERTA_PRIMEIRA_COMUNICACAO: Int = 53
    const val ALERTA_GPS_ON: Int = 1020
    const val ALERTA_GPS_OFF: Int = 1021
    const val ALERTA_SERVICO_ON: Int = 1022
    const val ALERTA_SERVICO_OFF: Int = 1023
    const val ALERTA_MODO_AVIAO_ON: Int = 1024
    const val ALERTA_MODO_AVIAO_OFF: Int = 1025
    const val ALERTA_LIGOU_DISPOSITIVO: Int = 1026
    const val ALERTA_DESLIGOU_DISPOSITIVO: Int = 1027
    const val ALERTA_BATERIA_BAIXA: Int = 1028
}
