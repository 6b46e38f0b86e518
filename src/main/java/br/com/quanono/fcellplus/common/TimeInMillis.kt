/*
 * Converts hours, minutes and seconds into a total number of milliseconds.
 */
package br.com.quanono.fcellplus.common

object TimeInMillis {

    /**
     * 1 hour --- 3600000 milliseconds
     * 1 minute --- 60000 milliseconds
     * 1 second --- 1000 milliseconds
     */
    fun convertTimeForMillis(hour: Int, minute: Int, second: Int): Long {
        val hourToMilli = hour * 60 * 60000
        val minuteToMilli = minute * 60000
        val secondToMilli = second * 1000
        // The sum is computed in Int before widening, so the result holds only while the total
        // stays under 2147483647 ms, about 596 hours. For example, 1h 2m 3s gives 3600000 + 120000
        // + 3000 = 3723000.
        return (hourToMilli + minuteToMilli + secondToMilli).toLong()
    }
}
