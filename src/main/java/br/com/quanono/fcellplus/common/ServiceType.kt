/*
 * Lists the service kinds, each pairing a numeric id with the string resource used as its display
 * text.
 */
package br.com.quanono.fcellplus.common

import br.com.quanono.fcellplus.R

enum class ServiceType(
    val id: Int,
    val text: Int,
) {
    IDENTIFIER(1, R.string.identificador),
    TOKEN(2, R.string.token),
    INFORMATION(3, R.string.informacao),
    POSITION(4, R.string.posicao),
    PANIC_SCHEDULE(5, R.string.panico_agendamento),
    PANIC_REMAINING(6, R.string.panico_restante),
    PANIC_CANCEL(7, R.string.panico_cancelar)
}
