/*
 * Feeds step-counter readings into the running location service and checks how they become daily
 * and interval step counts and distances in prefs. It also checks how a new day turns the counts
 * into a stored snapshot, and how the statistics repository keeps and lists snapshots. Readings go
 * through the shadow SensorManager to every registered listener, so the service must be started
 * before any reading is sent.
 */
package br.com.quanono.fcellplus

import android.content.Context
import android.hardware.SensorManager
import br.com.quanono.fcellplus.common.DateHelper
import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder

class StepsTest : AppTest() {

    @Test
    fun theStepCounterFeedsTheDayAndIntervalAndTheDaySnapshotIsListed() {
        val sensor = stepCounter()
        // The service must already be running, or no listener would receive the readings sent
        // below.
        startService("startLocationService")
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Step-counter values are cumulative totals since boot, not increments.
        val steps = { total: Float ->
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(total)).build())
        }
        // the first reading only sets the baseline
        steps(1000f)
        // DATA_ESTATISTICAS being set marks the first reading as handled: 1000 becomes
        // TOTAL_PASSOS and the day counts 0 steps.
        waitFor("the baseline") { prefs.getConstantsString("DATA_ESTATISTICAS") != null }
        assertEquals(1000, prefs.getConstantsInt("TOTAL_PASSOS"))
        assertEquals("0", prefs.getConstantsString("PASSOS_DO_DIA"))
        steps(1250.4f)
        // 0.6 m a step
        waitFor("the distance") { prefs.getConstantsString("DISTANCIA_DO_DIA_METROS") == "150.00" }
        assertEquals("250", prefs.getConstantsString("PASSOS_DO_DIA"))
        assertEquals("250", prefs.getConstantsString("PASSOS_DE_INTERVALO"))
        // the device restarted: the counter begins again from zero
        steps(30f)
        // A total of 30, below the previous 1250, counts as 30 new steps: 250 + 30 = 280, and 280
        // × 0.6 = 168.00 m.
        waitFor("the distance after the restart") { prefs.getConstantsString("DISTANCIA_DO_DIA_METROS") == "168.00" }
        assertEquals("280", prefs.getConstantsString("PASSOS_DO_DIA"))
        assertEquals("280", prefs.getConstantsString("PASSOS_DE_INTERVALO"))

        // a new day: the next position stores yesterday's snapshot and starts the day again
        prefs.setConstantsString("DATA_ESTATISTICAS", daysAgo(1))
        // With the stored date set to yesterday, cleanDataStatistic saves the day as snapshot 1
        // and resets the day's steps and date to today.
        runBlocking { statisticRepository().cleanDataStatistic() }
        val stored = runBlocking { statisticRepository().getAllStatistic() }
        assertEquals(listOf(StatisticEntity(1, daysAgo(1), "280", "168.00")), stored)
        assertEquals("0", prefs.getConstantsString("PASSOS_DO_DIA"))
        assertEquals(DateHelper.getActualDateWithoutTime(), prefs.getConstantsString("DATA_ESTATISTICAS"))

        // a snapshot from before the last ten days is not listed
        runBlocking { statisticRepository().insertStatistic(StatisticEntity(0, daysAgo(11), "999", "599.40")) }

        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        val activity = launch()
        activity.navHostFragment.navController.navigate(R.id.statisticFragment)
        // The list shows distances with a decimal comma, "168,00", and leaves out the 11-day-old
        // snapshot.
        waitFor("the list") { texts(activity.window.decorView).containsAll(listOf(daysAgo(1), "280", "168,00")) }
        assertFalse(texts(activity.window.decorView).contains(daysAgo(11)))
    }

    @Test
    fun onlyTheTenLatestSnapshotsAreKept() {
        val repository = statisticRepository()
        runBlocking {
            // Twelve snapshots, one per day, all inserted in one run.
            for (day in 1..12) repository.insertStatistic(StatisticEntity(0, "%02d-12-2026".format(day), "$day", "0"))
            // Only the ten newest remain, listed newest first: days 12 down to 3.
            assertEquals((12 downTo 3).map { "%02d-12-2026".format(it) }, repository.getAllStatistic().map { it.date })
            // the older ones were deleted, not just left out
            assertEquals(10, repository.getAllStatistic().size)
        }
    }
}
