/*
 * The dialog kinds that DialogBuilder.builder dispatches on; the codes skip 2.
 */
package br.com.quanono.fcellplus.common

enum class DialogType(val type: Int) {
    DEFAULT(0),
    INFO(1),
    ERROR_SERVICE(3),
    LOCATION_BACKGROUND(4),
    LOCATION_DISABLED(5)
}
