/*
 * Tags four primitive kinds with their Kotlin companion objects as marker values.
 */
package br.com.quanono.fcellplus.common

enum class DataType(val type: Any) {
    IS_STRING(String.Companion),
    IS_INT(Int.Companion),
    IS_BOOLEAN(Boolean.Companion),
    IS_LONG(Long.Companion)
}
