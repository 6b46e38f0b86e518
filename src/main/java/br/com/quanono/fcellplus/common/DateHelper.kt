/*
 * Gives the current time as epoch milliseconds, epoch seconds or formatted strings, and formats a
 * stored seconds value for display. Only getDataAtualUTC formats in UTC; the other formatters use
 * the device's default time zone.
 */
package br.com.quanono.fcellplus.common

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateHelper {
    fun getActualDateTimestampMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Epoch milliseconds carry no time zone, so this gives the same value as
     * getActualDateTimestampMillis.
     */
    fun getDataAtualTimestampUTC(): Long {
        return getActualDateTimestampMillis()
    }

    fun getDataAtualUTC(): String {
        val hoje = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(hoje)
    }

    fun getActualDateWithoutTime(): String {
        val currentDate = Date()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return dateFormat.format(currentDate)
    }

    fun getDataAtualTimestampSegundos(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    }

    /**
     * mData is in seconds, not milliseconds: for example, 1_000 becomes 1_000_000 ms before
     * formatting.
     */
    fun dataParaExibir(mData: Long): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = TimeUnit.SECONDS.toMillis(mData)
        return DateFormat.format("dd-MM-yyyy HH:mm:ss", calendar).toString()
    }

    fun actualDateForShow(): String {
        val hoje = Date()
        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        return formatter.format(hoje)
    }
}
