/*
 * Drives the panic screen end to end against the local server. The tests cover a long press that
 * sends the next fix flagged as an alert, and scheduling and cancelling a timed panic. They also
 * cover the countdown opened for a schedule made elsewhere, a cancel the server refuses, and
 * returning to the screen without a second panic. Each test activates tracking, marks
 * LocationService as running and reaches the screen through panicScreen. Server effects are
 * checked in backend.requests and backend.positions, and local ones in prefs.
 */
package br.com.quanono.fcellplus

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.DialogFragment
import br.com.quanono.fcellplus.local_service.LocationService
import br.com.quanono.fcellplus.ui.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PanicTest : AppTest() {

    private fun panicScreen(activity: MainActivity) {
        activity.navHostFragment.navController.navigate(R.id.panicFragment)
        // The button appearing shows that the screen's view has been created.
        waitFor("the panic screen") { activity.findViewById<View>(R.id.btn_ask_for_help) != null }
    }


    @Test
    fun aLongPressOnAskForHelpSendsTheCurrentPositionWithThePanicAlertAtOnce() {
        val (activity, _) = activateTracking()
        serviceRunning()
        panicScreen(activity)
        activity.findViewById<View>(R.id.btn_ask_for_help).performLongClick()
        waitFor("the success message") { texts(activity.window.decorView).contains(app.getString(R.string.mensagem_ajuda_solicitada_sucesso)) }
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix is simulated only after the success text appears, so the alert has to go out
        // with a position reported after the press.
        shadowOf(locationManager).simulateLocation(fix(-22.9, -43.2))
        waitFor("the panic alert at the backend") {
            // A position counts as the panic once its alerta array holds a 1.
            backend.positions.any { p -> p.getAsJsonArray("alerta").any { it.asInt == 1 } }
        }
        val panic = backend.positions.first { p -> p.getAsJsonArray("alerta").any { it.asInt == 1 } }
        // loc holds latitude then longitude, matching the fix simulated above.
        assertEquals(listOf(-22.9, -43.2), panic.getAsJsonArray("loc").map { it.asDouble })
    }

    private fun schedule(activity: MainActivity, option: Int) {
        activity.findViewById<View>(R.id.btn_schedule_request).performClick()
        waitFor("the schedule dialog") { activity.supportFragmentManager.findFragmentByTag("dialogRequestSchedule") != null }
        // The option argument is the view id of a duration button, and dialog!! fails the test if
        // the fragment has no dialog yet.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("dialogRequestSchedule") as DialogFragment).dialog!!
        dialog.findViewById<View>(option).performClick()
        dialog.findViewById<View>(R.id.alert_schedule_request_btn_action_start).performClick()
    }

    @Test
    fun aScheduledPanicIsSentAndTheSameChoiceCancelsIt() {
        val (activity, _) = activateTracking()
        serviceRunning()
        panicScreen(activity)
        schedule(activity, R.id.alert_schedule_request_btn_option_5)
        // An id above zero shows that the server's reply was stored.
        waitFor("the schedule stored") { prefs.getConstantsInt("ID_ULTIMO_AGENDAMENTO_PANICO") > 0 }
        assertTrue(backend.requests.contains("POST /panico/agendar"))
        assertTrue(prefs.getConstantsBoolean("TEM_PANICO_AGENDADO"))
        // The option_5 choice is stored as type 5.
        assertEquals(5, prefs.getConstantsInt("TIPO_ULTIMO_AGENDAMENTO_PANICO"))
        val id = prefs.getConstantsInt("ID_ULTIMO_AGENDAMENTO_PANICO")

        // choosing the running schedule again cancels it
        waitFor("the schedule dialog closed") { activity.supportFragmentManager.findFragmentByTag("dialogRequestSchedule") == null }
        // Waiting for the old dialog to close first stops findFragmentByTag in schedule from
        // returning it.
        schedule(activity, R.id.alert_schedule_request_btn_option_5)
        // The cancel path carries the id stored by the first schedule.
        waitFor("the cancel request") { backend.requests.contains("DELETE /panico/cancelar-agendamento/$id") }
        waitFor("the schedule flag cleared") { !prefs.getConstantsBoolean("TEM_PANICO_AGENDADO") }
    }

    @Test
    fun onResumeTheRemainingTimeOfARunningScheduleOpensTheCountdown() {
        val (activity, _) = activateTracking()
        serviceRunning()
        // Set during activation; the schedule below is made for this tracked id.
        val tracked = prefs.getConstantsInt("ID_RASTREADO")
        // a schedule started earlier, from another session of the app
        java.net.URL(backend.baseUrl() + "panico/agendar").openConnection().run {
            this as java.net.HttpURLConnection
            requestMethod = "POST"; doOutput = true
            // Sent with the app's own token, as another session of the app would send it.
            setRequestProperty("Authorization", "Bearer " + prefs.getConstantsString("TOKEN"))
            outputStream.use { it.write("""{"id_rastreado":$tracked,"data_hora_agendamento":"x","tempo":15,"personalizado":0}""".toByteArray()) }
            // A 200 confirms the server holds the schedule before the screen asks for it.
            assertEquals(200, responseCode)
        }
        panicScreen(activity)
        // No click is made, because opening the panic screen alone fetches the remaining time and
        // shows the countdown.
        waitFor("the countdown") { activity.supportFragmentManager.findFragmentByTag("dialogTimeRemaining") != null }
        assertTrue(backend.requests.contains("GET /panico/tempo-restante/$tracked"))
        // The server's tempo of 15 ends up as the stored type.
        assertEquals(15, prefs.getConstantsInt("TIPO_ULTIMO_AGENDAMENTO_PANICO"))

        // the pause button pauses and resumes the countdown
        val countdown = (activity.supportFragmentManager.findFragmentByTag("dialogTimeRemaining") as DialogFragment).dialog!!
        val pause = countdown.findViewById<android.widget.TextView>(R.id.alert_remaining_time_btn_action_pause)
        assertEquals("Pausar", pause.text.toString())
        // Each click flips the label between Pausar and Iniciar.
        pause.performClick()
        assertEquals("Iniciar", pause.text.toString())
        pause.performClick()
        assertEquals("Pausar", pause.text.toString())
    }

    @Test
    fun aCancelOfAScheduleTheServerNoLongerHoldsShowsItsMessage() {
        val (activity, _) = activateTracking()
        serviceRunning()
        // a schedule this device stored, which the server has already ended
        prefs.setConstantsBoolean("TEM_PANICO_AGENDADO", true)
        prefs.setConstantsInt("TIPO_ULTIMO_AGENDAMENTO_PANICO", 5)
        prefs.setConstantsInt("ID_ULTIMO_AGENDAMENTO_PANICO", 999)
        panicScreen(activity)
        // The stored flag and type 5 turn this same choice into a cancel of id 999 instead of a
        // new schedule.
        schedule(activity, R.id.alert_schedule_request_btn_option_5)
        waitFor("the message dialog") {
            // The == true check makes a missing latest dialog count as not yet shown.
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("Agendamento não encontrado") } == true
        }
        assertTrue(backend.requests.contains("DELETE /panico/cancelar-agendamento/999"))
    }

    @Test
    fun comingBackToThePanicScreenDoesNotSendThePanicAgain() {
        val (activity, _) = activateTracking()
        serviceRunning()
        panicScreen(activity)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Counts GPS location requests; the panic asks for one fix, so the count should rise by
        // exactly one.
        val panicFixes = { shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).size }
        val before = panicFixes()
        activity.findViewById<View>(R.id.btn_ask_for_help).performLongClick()
        waitFor("the panic's fix asked for") { panicFixes() == before + 1 }
        activity.navHostFragment.navController.navigate(R.id.informationFragment)
        waitFor("the information screen") { activity.findViewById<View>(R.id.config_switch) != null }
        // Popping the back stack brings the panic screen back into view, which is the case the
        // final count checks.
        activity.navHostFragment.navController.popBackStack()
        waitFor("the panic screen again") { activity.findViewById<View>(R.id.btn_ask_for_help)?.isShown == true }
        // The real sleep and the idle give any repeated request time to appear before the count is
        // checked.
        Thread.sleep(300)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(before + 1, panicFixes())
    }
}
