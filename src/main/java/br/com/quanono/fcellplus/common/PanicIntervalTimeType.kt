/*
 * Lists the panic interval choices, each paired with its length in minutes.
 */
package br.com.quanono.fcellplus.common

enum class PanicIntervalTimeType(val time: Int) {
    TIME_FIVE_MIN(5),
    TIME_TEN_MIN(10),
    TIME_FIFTEEN_MIN(15),
    TIME_THIRTY_MIN(30),
    TIME_ONE_HOUR(60),
    TIME_CUSTOM(100)
}
