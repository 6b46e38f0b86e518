/*
 * Defines top-level constants for panic scheduling: a custom panic type, an interval, broadcast
 * action strings and a time format.
 */
package br.com.quanono.fcellplus.common

const val TYPE_PANIC_CUSTOM = 100

const val CUSTOM_TIME_INTERVAL = 1000L
const val BROADCAST_ERROR_SCHEDULE = "erro_agendamento"
const val BROADCAST_ERROR_CANCEL_SCHEDULE = "erro_cancelar_agendamento"
const val REFRESH_DATA_SCHEDULE = "refresh_dados_agendamento"
const val OPEN_TIME_PICKER_PANIC = 111112144544L
/**
 * This formats three zero-padded fields, for example String.format(FORMAT, 1, 5, 9) gives
 * "01:05:09".
 */
const val FORMAT = "%02d:%02d:%02d"
