/*
 * Holds hour, minute and second as separate nullable, mutable ints.
 */
package br.com.quanono.fcellplus.data.model.common

data class TimeSchedule(var hour: Int? = null,
                        var minute: Int? = null,
                        var second: Int? = null)
