/*
 * Two alert kinds, success and warning, with no attached data.
 */
package br.com.quanono.fcellplus.common

enum class EnumAlertType {
    SUCCESS,
    WARNING
}
