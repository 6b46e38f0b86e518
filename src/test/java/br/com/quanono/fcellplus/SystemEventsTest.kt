/*
 * Sends system broadcasts while tracking runs and checks their effects: positions carrying alerts
 * to the backend, log entries, user notifications, and the location service restarted after boot
 * or a package update when allowed. The two helpers read what the backend received and what the
 * log repository holds.
 */
package br.com.quanono.fcellplus

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import br.com.quanono.fcellplus.common.ConstantsAlerts
import br.com.quanono.fcellplus.local_service.BroadcastsReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SystemEventsTest : AppTest() {

    /**
     * True when any position the backend received lists the given code in its "alerta" array.
     */
    private fun alertSent(alert: Int) = backend.positions.any { p -> p.getAsJsonArray("alerta").any { it.asInt == alert } }

    /**
     * True when a stored log entry has exactly the given status text.
     */
    private fun logged(text: String) = runBlocking { injected().logRepository.getAllLogs() }!!.any { it.status == text }

    @Test
    fun systemEventsBecomeAlertsLogEntriesAndNotifications() {
        // Tracking is switched on before the service starts so that positions are recorded and
        // sent.
        activateTracking()
        startService("startLocationService")
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(fix(-23.5, -46.6))
        // A stored last position is needed, because the GPS off alert goes out with that position.
        waitFor("the last position stored") { prefs.getConstantsString("ULTIMA_POS_LAT") != null }

        // GPS off: the last stored position goes out with its alert, and the user is told
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Both providers are turned off, so no position source remains.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        // the alert goes out with the next batch; until then it waits in the cache
        waitFor("the GPS off alert") {
            // Passes once the alert is in a batch the backend received or is still queued in the
            // position cache.
            alertSent(ConstantsAlerts.ALERTA_GPS_OFF) ||
                runBlocking { injected().positionRepository.getAllPositions() }!!.any { it.alert == ConstantsAlerts.ALERTA_GPS_OFF }
        }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // The user is also notified, matched by the notification's text extra.
        assertTrue(notifications.any { it.extras.getString("android.text") == app.getString(R.string.gps_desligado_sem_localizacao) })

        // Airplane mode turned on, battery low and the "error_service" action each add their own
        // log entry.
        app.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true))
        waitFor("the airplane mode log entry") { logged(app.getString(R.string.mensagem_broadcast_desligou_internet)) }
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        waitFor("the low battery log entry") { logged(app.getString(R.string.mensagem_broadcast_sem_bateria)) }
        app.sendBroadcast(Intent("error_service"))
        waitFor("the connection error log entry") { logged(app.getString(R.string.sem_comunicacao_servidor)) }

        // the device turns off and on again: tracking that was on starts again
        shadowOf(app).clearStartedServices()
        // Started services are cleared first, so the check below sees only a start caused by the
        // shutdown and boot broadcasts.
        app.sendBroadcast(Intent(Intent.ACTION_SHUTDOWN))
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        waitFor("the service started again") { shadowOf(app).peekNextStartedService() != null }
        // The restart uses the same "startLocationService" action as a normal start.
        assertEquals("startLocationService", shadowOf(app).nextStartedService.action)
    }

    @Test
    fun trackingTurnedOffStaysOffAfterAnUpdate() {
        // With RESTART_AUTOMATICO false a package update starts nothing; with it true the service
        // starts again.
        prefs.setConstantsBoolean("RESTART_AUTOMATICO", false)
        BroadcastsReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        assertEquals(null, shadowOf(app).peekNextStartedService())
        prefs.setConstantsBoolean("RESTART_AUTOMATICO", true)
        BroadcastsReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        assertEquals("startLocationService", shadowOf(app).nextStartedService.action)
    }

    @Test
    fun theShareCallbackLetsTheSplashMoveOn() {
        var splash = false
        app.registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { splash = true }
        }, android.content.IntentFilter("update_splash"))
        // An ACTION_SEND delivered to BroadcastsReceiver is answered with an "update_splash"
        // broadcast, which lets the splash go on.
        BroadcastsReceiver().onReceive(app, Intent(Intent.ACTION_SEND))
        waitFor("update_splash") { splash }
    }
}
