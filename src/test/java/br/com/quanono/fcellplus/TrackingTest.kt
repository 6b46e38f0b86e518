/*
 * Checks the tracking feature end to end under Robolectric. Each test turns tracking on through
 * AppTest's helpers. It then asserts on the requests the backend recorded, the stored preferences,
 * the queued service starts, the GPS location requests, the wake locks and the alarms. Fixes are
 * fed in through the shadow LocationManager, and the app's effects are polled with waitFor before
 * they are asserted. Some tests point the app elsewhere through the fcell.baseUrl property: at a
 * local HTTP server that fails, one that answers with HTML, or a closed port; such servers are
 * stopped in finally blocks.
 */
package br.com.quanono.fcellplus

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import br.com.quanono.fcellplus.local_service.LocationService
import br.com.quanono.fcellplus.ui.main.view.MainActivity
import kotlinx.coroutines.runBlocking
import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

class TrackingTest : AppTest() {

    @Test
    fun turningTrackingOnAuthenticatesTheDeviceThenStartsTheService() {
        val (_, uuid) = activateTracking()
        // requests records every call as "METHOD path". drop(1) skips the first one, so the check
        // covers only the token request and then the settings fetch for this uuid, in that order.
        assertEquals(listOf("POST /token", "GET /informacao/$uuid"), backend.requests.drop(1))
        assertTrue(prefs.getConstantsBoolean("DISPOSITIVO_AUTENTICADO"))
        // A new device on the backend has an interval of "30" seconds and a buffer of "5", so the
        // app stores 30 × 1000 = 30000 milliseconds and 5. ID_RASTREADO must equal the device's
        // id_veiculo, which is held as a string that asInt parses.
        assertEquals(30000, prefs.getConstantsInt("INTERVALO_COMUNICACAO_MILISEGUNDOS"))
        assertEquals(5, prefs.getConstantsInt("NUMERO_ENVIOS_BUFFER"))
        assertEquals(backend.device(uuid).get("id_veiculo").asInt, prefs.getConstantsInt("ID_RASTREADO"))
        // nextStartedService takes the oldest queued start, which must be the LocationService
        // start command.
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)
        assertEquals("startLocationService", started.action)
    }

    @Test
    fun theServiceSendsEachFixAndTheServerAnswerDeletesTheRows() {
        val (activity, _) = activateTracking()
        val service = startService("startLocationService")
        // The repositories are called inside runBlocking, and both the log entry and the snackbar
        // text must appear before any fix is simulated.
        waitFor("the active log entry") { runBlocking { injected().logRepository.getAllLogs() }!!.any { it.status == "Comunicação ativada" } }
        waitFor("the snackbar") { texts(activity.window.decorView).contains("Comunicação ativada") }

        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(fix(-23.5, -46.6))
        // the service-on alert goes out at once without a row; the tracked fixes carry their row id
        val tracked = { backend.positions.filter { it.get("sequenceId").asString != "null" } }
        // tracked is a lambda, so each call reads the backend's positions again. Every position
        // must carry a sequenceId field, because get on a missing field gives null and asString on
        // it then fails.
        waitFor("the position at the backend") { tracked().size == 1 }
        val sent = tracked()[0]
        // loc holds latitude then longitude, in the order that fix was given them.
        assertEquals(listOf(-23.5, -46.6), sent.getAsJsonArray("loc").map { it.asDouble })
        waitFor("the sent row deleted") { runBlocking { injected().positionRepository.getAllPositions() }!!.isEmpty() }
        // the service-on alert and the fix
        waitFor("the sent counter") { prefs.getConstantsInt("POSICOES_ENVIADAS") == 2 }

        // an expired token: the batch stays, a new token is asked for, and the next fix sends both
        backend.expireTokens()
        // The old token is kept so that the refresh can be detected. With every expiry set to
        // zero, the backend answers the next send with 401, so the row for -23.6 stays stored.
        val expired = prefs.getConstantsString("TOKEN")
        shadowOf(locationManager).simulateLocation(fix(-23.6, -46.7))
        waitFor("a new token") { prefs.getConstantsString("TOKEN") != expired }
        assertEquals(1, runBlocking { injected().positionRepository.getAllPositions() }!!.size)
        shadowOf(locationManager).simulateLocation(fix(-23.7, -46.8))
        // There are three tracked positions: the first fix, the kept -23.6 row and -23.7.
        waitFor("both positions at the backend") { tracked().size == 3 }

        service.get().stopLocationService()
        waitFor("the inactive log entry") { runBlocking { injected().logRepository.getAllLogs() }!!.any { it.status == "Comunicação desativada" } }
        shadowOf(locationManager).simulateLocation(fix(-23.8, -46.9))
        // A send that should not happen cannot be waited for, so a short sleep gives a stray one
        // time to arrive before the count is checked again.
        Thread.sleep(300)
        assertEquals(3, tracked().size)
    }

    @Test
    fun turningTrackingOffStopsTheService() {
        activateTracking()
        // Clearing the queue makes the next queued start the stop command that the broadcast
        // causes.
        shadowOf(app).clearStartedServices()
        serviceRunning()
        app.sendBroadcast(Intent("disable_service"))
        waitFor("the stop command") { shadowOf(app).peekNextStartedService() != null }
        assertEquals("stopLocationService", shadowOf(app).nextStartedService.action)
        assertTrue(!prefs.getConstantsBoolean("RESTART_AUTOMATICO"))
    }

    @Test
    fun aBatchTheServerRejectsOrFailsIsKeptAndReported() {
        activateTracking()
        val received = mutableListOf<String>()
        val receiver = object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { received.add(intent!!.action!!) }
        }
        app.registerReceiver(receiver, android.content.IntentFilter("position_invalid").apply { addAction("error_service") })
        // a server that fails every request
        val failing = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        try {
            // The backend has no route under missing/, so it answers that path with 404, which the
            // app reports as position_invalid. The other server fails every request with 500,
            // which is reported as error_service.
            for ((url, action) in listOf(backend.baseUrl() + "missing/" to "position_invalid",
                "http://127.0.0.1:${failing.address.port}/" to "error_service")) {
                System.setProperty("fcell.baseUrl", url)
                // a new component reads the setting: a fresh app process
                val repository = freshComponentReceiver().positionRepository
                // The sending flag is cleared before each save and must be false again once the
                // failure has been reported.
                prefs.setConstantsBoolean("ESTA_ENVIANDO_POSICAO", false)
                runBlocking { repository.savePosition(PositionEntity(latitude = "1.0", longitude = "2.0", dataGps = url), app) }
                waitFor(action) { received.contains(action) }
                assertFalse(prefs.getConstantsBoolean("ESTA_ENVIANDO_POSICAO"))
                // a panic alert goes out at once; not delivered, it is kept for the next send
                runBlocking { repository.insertPositionWithAlert(PositionEntity(latitude = "1.0", longitude = "2.0", alert = 1), true) }
            }
            // Each of the two rounds keeps one saved row and one alert, so 2 × 2 = 4.
            assertEquals("both rows and both alerts kept", 4, runBlocking { injected().positionRepository.getAllPositions() }!!.size)
        } finally {
            failing.stop(0)
        }
    }

    @Test
    fun aNewIntervalFromTheServerRestartsTheService() {
        val (_, uuid) = activateTracking()
        shadowOf(app).clearStartedServices()
        val service = startService("startLocationService").get()
        val wakeLock = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val intervals = { shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).map { it.intervalMillis } }
        assertTrue(intervals().contains(30000L))

        // the server answers the next batch with a new communication interval
        backend.device(uuid).addProperty("fcc_intervalo_comunicacao_segundos", "20")
        shadowOf(locationManager).simulateLocation(fix(-23.5, -46.6))
        // The answer's interval of 20 seconds makes the service stop itself, drop its GPS request
        // and release its wake lock, then queue its own start again.
        waitFor("the service stopped") { shadowOf(service).isStoppedBySelf }
        assertEquals(emptyList<Long>(), intervals())
        assertFalse(wakeLock.isHeld)
        val restart = shadowOf(app).nextStartedService
        assertEquals("startLocationService", restart.action)
        // A new service is built from that queued intent. It requests 20 × 1000 = 20000
        // milliseconds.
        val restarted = Robolectric.buildService(LocationService::class.java, restart).create().startCommand(0, 1)
        assertEquals(listOf(20000L), intervals())

        // the user's stop still stops for good
        app.sendBroadcast(Intent("disable_service"))
        waitFor("the stop command") { shadowOf(app).peekNextStartedService() != null }
        // The stop command is delivered to the restarted service with a new start id. Afterwards
        // nothing is queued, so it does not start itself again.
        restarted.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertTrue(shadowOf(restarted.get()).isStoppedBySelf)
        assertEquals(emptyList<Long>(), intervals())
        assertEquals(null, shadowOf(app).peekNextStartedService())
    }

    @Test
    fun anErrorPageInsteadOfTheAuthenticationAnswerIsShownAndTheDeviceStaysUnauthenticated() {
        // a proxy in front of the API answers with its own HTML page
        val proxy = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        proxy.createContext("/") {
            val page = "<html><body>Not Found</body></html>".toByteArray()
            it.responseHeaders.add("Content-Type", "text/html")
            it.sendResponseHeaders(404, page.size.toLong())
            it.responseBody.use { body -> body.write(page) }
        }
        proxy.start()
        try {
            System.setProperty("fcell.baseUrl", "http://127.0.0.1:${proxy.address.port}/")
            prefs.setConstantsString("NUMERO_IMEI", "ABC123")
            turnTrackingOn()
            waitFor("the answer's dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
            assertFalse(prefs.getConstantsBoolean("DISPOSITIVO_AUTENTICADO"))
            assertEquals(null, shadowOf(app).peekNextStartedService())
        } finally {
            proxy.stop(0)
        }
    }

    @Test
    fun anUnreachableServerOnAuthenticationOffersToRetry() {
        // Binding port 0 picks a free loopback port, and use closes it at once, so connections to
        // that port are refused.
        val closedPort = java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("fcell.baseUrl", "http://127.0.0.1:$closedPort/")
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        turnTrackingOn()
        waitFor("the retry dialog") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(app.getString(R.string.repetir)) } == true
        }
        assertFalse(prefs.getConstantsBoolean("DISPOSITIVO_AUTENTICADO"))
    }

    @Test
    fun afterTheTaskIsRemovedTheAlarmBringsTrackingBackUntilTheUserStops() {
        activateTracking()
        val running = startService("startLocationService")
        val wakeLock = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // the tracking requests; the service's alerts ask for their own fix
        val tracking = { shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).count { it.intervalMillis == 30000L } }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager)
        running.get().onTaskRemoved(null)
        // Removing the task schedules an alarm. savedIntent is the intent its PendingIntent would
        // start, and it is reused below as the restart command.
        val restart = shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent
        // the alarm wakes the service still running: it keeps its one request and wake lock
        running.withIntent(restart).startCommand(0, 2)
        org.junit.Assert.assertSame(wakeLock, org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock())
        assertEquals(1, tracking())
        // the process went with the task: the alarm's new service tracks again
        val revived = Robolectric.buildService(LocationService::class.java, restart).create().startCommand(0, 1)
        assertEquals(2, tracking())
        // the user's stop ends the alarm too
        revived.get().stopLocationService()
        assertEquals(1, tracking())
        assertEquals(null, alarms.peekNextScheduledAlarm())
    }
}
