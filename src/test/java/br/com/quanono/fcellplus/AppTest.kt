/*
 * Serves as the base for Robolectric tests that run the whole app against a local BackendServer.
 * Before each test it resets process lifecycle counters, starts the manifest's content providers,
 * starts the server and points the fcell.baseUrl property at it, then fixes the battery level and
 * grants permissions. After each test it stops the server. Subclasses drive the app through
 * helpers: registered stores a device id fetched from the server, activateTracking flips the
 * switch and waits for the service, and fix advances a shared clock.
 */
package br.com.quanono.fcellplus

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.quanono.fcellplus.data.local.preferences.PreferencesStorage
import br.com.quanono.fcellplus.local_service.BroadcastsReceiver
import br.com.quanono.fcellplus.local_service.BroadcastsReceiver_GeneratedInjector
import br.com.quanono.fcellplus.ui.main.view.MainActivity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import br.com.quanono.fcellplus.local_service.LocationService
import org.robolectric.android.controller.ServiceController
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The app as it joins itself, on Robolectric, talking to the backend stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val backend = BackendServer(0, "YOUR_CLIENT_ID", System.getenv("FCELL_CLIENT_SECRET"))
    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Tests seed and read the same keys the app uses, such as TOKEN and ID_RASTREADO.
     */
    val prefs = PreferencesStorage()

    @Before
    fun startBackend() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        installProviders()
        // The base URL is read from the server only after start, and it is set before any test
        // launches the app.
        backend.start()
        System.setProperty("fcell.baseUrl", backend.baseUrl())
        val battery = app.getSystemService(android.content.Context.BATTERY_SERVICE) as android.os.BatteryManager
        shadowOf(battery).setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // Granted up front, so the app's permission checks pass without a request dialog.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS
        )
    }

    /** The host's part that Robolectric leaves out: the manifest's content providers start with the process. */
    private fun installProviders() {
        // Robolectric keeps library statics between tests: a new process starts with no activity counted
        val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
        // getDeclaredField finds private fields by exact name; a missing one throws
        // NoSuchFieldException, and every test then fails at setup.
        for ((field, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
            owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * setup takes the activity through create, start and resume before get returns it.
     */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main looper while the app's background work goes on, until the condition holds. */
    fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        // With the default of 10 seconds the deadline is 10000 ms of wall time. Each pass idles 50
        // ms of looper time, then sleeps 20 ms so background threads can progress.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // The condition is checked once more here, so a success that lands right at the deadline
        // still passes.
        assertTrue("timed out waiting for $what", condition())
    }

    /** A receiver injected from the app's own component, for its repositories. */
    fun injected(): BroadcastsReceiver = BroadcastsReceiver().also {
        ((app as GeneratedComponentManagerHolder).generatedComponent() as BroadcastsReceiver_GeneratedInjector)
            .injectBroadcastsReceiver(it)
    }

    /** Registers this device with the stand-in, as the splash screen does, and returns its identifier. */
    fun registered(): String {
        val uuid = java.net.URL(backend.baseUrl() + "fcell/gerar-uuid").openConnection().run {
            this as java.net.HttpURLConnection
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("imei=test".toByteArray()) }
            // The id is cut from the raw response text; if the "uuid":" key is absent,
            // substringAfter returns the whole body.
            inputStream.reader().readText().substringAfter("\"uuid\":\"").substringBefore('"')
        }
        prefs.setConstantsString("NUMERO_IMEI", uuid)
        return uuid
    }

    /** A receiver injected from a new component, as in a new app process. */
    fun freshComponentReceiver(): BroadcastsReceiver = BroadcastsReceiver().also {
        (br.com.quanono.fcellplus.application.DaggerFCellApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule(app)).build()
            as BroadcastsReceiver_GeneratedInjector).injectBroadcastsReceiver(it)
    }

    /** The user taps the tracking switch on the information screen. */
    fun turnTrackingOn(): MainActivity {
        val activity = launch()
        // Navigation runs on the main looper, so the test waits for the switch instead of looking
        // it up at once.
        activity.navHostFragment.navController.navigate(R.id.informationFragment)
        waitFor("the information screen") { activity.findViewById<View>(R.id.config_switch) != null }
        activity.findViewById<View>(R.id.config_switch).performClick()
        return activity
    }

    /** The user turns tracking on from the information screen of a device not yet authenticated. */
    fun activateTracking(): Pair<MainActivity, String> {
        val uuid = registered()
        val activity = turnTrackingOn()
        // peekNextStartedService looks without removing, so later checks can still see the start.
        waitFor("the service start") { shadowOf(app).peekNextStartedService() != null }
        return activity to uuid
    }

    /**
     * startCommand passes flags 0 and start id 1, as for a first start.
     */
    fun startService(action: String): ServiceController<LocationService> =
        Robolectric.buildService(LocationService::class.java, Intent(app, LocationService::class.java).setAction(action))
            .create().startCommand(0, 1)

    /**
     * Starts at wall time when the test object is made, and only fix moves it forward.
     */
    var clock = System.currentTimeMillis()

    /** A GPS fix one communication interval after the previous one. */
    fun fix(latitude: Double, longitude: Double): Location {
        // Both the fix time and Robolectric's looper clock move by 31 s. Two fixes in a row are
        // therefore 31000 ms apart, and main-thread tasks due in between run.
        clock += 31_000
        org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS)
        return Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 10f; time = clock
            // Read after the idle, so it reflects the advanced SystemClock.
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
    }

    /** A date the given number of days before today, as the statistics store it. */
    fun daysAgo(days: Long): String = java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault())
        .format(java.util.Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)))

    /** The statistic repository of the app's component, as LocationService gets it. */
    fun statisticRepository() = Robolectric.buildService(LocationService::class.java).create().get().statisticRepository

    /** The activity manager lists LocationService among the app's running services. */
    fun serviceRunning() {
        val running = android.app.ActivityManager.RunningServiceInfo().apply {
            service = android.content.ComponentName(app, LocationService::class.java)
        }
        // setServices replaces the list, so LocationService is the only running service reported.
        shadowOf(app.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager).setServices(listOf(running))
    }

    /** The device's step counter. */
    fun stepCounter(): android.hardware.Sensor {
        val sensorManager = app.getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
        // Each call adds another step-counter sensor to the shadow manager.
        return org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_STEP_COUNTER)
            .also { shadowOf(sensorManager).addSensor(it) }
    }

    /**
     * Walks the tree depth-first, in child order. A view that is not shown drops out with all its
     * children, since isShown also checks ancestors.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
