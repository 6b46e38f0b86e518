/*
 * Runs a foreground service that, once started with the start action, holds a partial wake lock
 * and asks the fused location provider for high-accuracy fixes at the interval stored in
 * preferences, turning each fix into a position record saved on an IO coroutine. A step-counter
 * listener, registered on every start command when DeviceInformation reports that sensor, saves
 * each positive reading as a statistic. Starting and stopping write log entries and refresh
 * screens, and a broadcast with action restart_service stops tracking and starts it again when
 * automatic restart is on. Removing the app's task sets a repeating alarm that starts the service
 * again, and stopLocationService cancels that alarm.
 */
package br.com.quanono.fcellplus.local_service

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat

import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.ConstantsAlerts
import br.com.quanono.fcellplus.common.ConstantsLocalStorage
import br.com.quanono.fcellplus.common.DeviceInformation
import br.com.quanono.fcellplus.common.ErrorRuntimeHelper
import br.com.quanono.fcellplus.common.forExtensionWithTime
import br.com.quanono.fcellplus.common.RefreshPage
import br.com.quanono.fcellplus.common.RuntimePermissions
import br.com.quanono.fcellplus.data.local.database.entity.LogEntity
import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity
import br.com.quanono.fcellplus.data.local.preferences.PreferencesStorage
import br.com.quanono.fcellplus.data.repository.log.ILogRepository
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository
import br.com.quanono.fcellplus.ui.main.view.MainActivity

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import javax.inject.Inject

import kotlin.math.floor
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt generates the base class and injects the repository fields during super.onCreate, so those
 * fields can be used only after that call.
 */
@AndroidEntryPoint
class LocationService : Hilt_LocationService(), SensorEventListener, ServiceConnection, ILocationService {
    /**
     * Supplies the interval, the automatic restart switch, and the per-interval distance and
     * steps; one instance serves the whole service.
     */
    private val preferencesStorage = PreferencesStorage()
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Stays null on devices without a step counter, which makes startStepCounter and
     * stopStepCounter do nothing.
     */
    private var countSensor: Sensor? = null
    /**
     * Assigned in onCreate; the step counter methods rely on onCreate having run first, which the
     * service lifecycle ensures before onStartCommand and onDestroy.
     */
    private lateinit var sensorManager: SensorManager
    /**
     * Rebuilt on each startLocationService call with the interval current at that moment.
     */
    private lateinit var locationRequest: LocationRequest
    /**
     * Null until the first start; onStartCommand uses its held state to tell whether tracking is
     * already running, and stopLocationService releases it.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var apiDisconnected = false
    var context: Context? = null

    @Inject
    lateinit var positionRepository: IPositionRepository

    @Inject
    lateinit var logRepository: ILogRepository

    @Inject
    lateinit var statisticRepository: IStatisticCacheRepository

    fun setContext1(context: Context?) {
        this.context = context!!
    }

    override fun sendLocation(location: Location) {
        // Builds one record from a fix and stores it asynchronously, so the caller returns before
        // the save finishes.
        val position = PositionEntity()
        // Altitude is truncated toward zero, so 12.9 m becomes 12, while speed and accuracy below
        // are rounded.
        position.altitude = location.altitude.toInt()
        // Converts the fix time from milliseconds to the nearest whole second, stored as text, so
        // 1234567 ms becomes 1235.
        position.dataGps = floor(location.time / 1000.0 + 0.5).toLong().toString()
        position.latitude = location.latitude.toString()
        position.longitude = location.longitude.toString()
        // For example, 2.5 m/s gives 9 km/h, and 2.9 m/s gives 10.44, stored as 10.
        position.speed = (location.speed * 3.6).roundToInt() // De m/s para Km/h
        position.precision = location.accuracy.roundToInt()
        // Stored as 1 or 0 rather than as a boolean.
        position.mockLocation = if (location.isFromMockProvider) 1 else 0
        // Distance and steps come from preference strings parsed as floats and rounded, so "12.6"
        // becomes 13; a missing preference leaves the field null.
        position.travelledDistance = preferencesStorage.getConstantsString("DISTANCIA_DE_INTERVALO")
            ?.toFloat()
            ?.roundToInt()
        position.steps = preferencesStorage.getConstantsString("PASSOS_DE_INTERVALO")
            ?.toFloat()
            ?.roundToInt()
        // Every fix saved through this path carries no alert.
        position.alert = ConstantsAlerts.SEM_ALERTA
        Log.d(position.javaClass.simpleName, "capture locations lat ${position.latitude} e long ${position.longitude}")
        // The scope is created per fix and is not tied to the service, so a save already launched
        // is not cancelled when the service stops.
        CoroutineScope(Dispatchers.IO).launch {
            positionRepository.savePosition(position, applicationContext)
        }
    }
    /**
     * Runs on the main looper, as registered in startLocationService. Only the newest fix of each
     * result reaches sendLocation, so earlier fixes in a batched result are not saved.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            if (locationResult.lastLocation != null) {
                locationResult.lastLocation?.let {
                    Log.d(
                        javaClass.simpleName,
                        "LocationService: onLocationResult latitude ${it.latitude} longitude ${it.longitude}"
                    )
                    sendLocation(it)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Called first because a service started through startForegroundService must enter the
        // foreground soon after it starts; the notification channel is created inside
        // createNotification.
        startForeground(ConstantsLocalStorage.LOCATION_SERVICE_ID, createNotification())
        apiDisconnected = false
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "restart_service") {
                    // A new interval: the service comes back with it unless the user stopped it.
                    stopLocationService()
                    if (preferencesStorage.getConstantsBoolean("RESTART_AUTOMATICO")) {
                        ContextCompat.startForegroundService(
                            applicationContext,
                            Intent(applicationContext, LocationService::class.java)
                                .setAction("startLocationService")
                        )
                    }
                }
            }
        }
        // Registered here and unregistered in onDestroy, so the receiver lives as long as this
        // service instance.
        registerReceiver(broadcastReceiver, IntentFilter("restart_service"))
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // On a sticky restart the system passes a null intent, so neither branch runs and only the
        // step counter below is registered.
        when (intent?.action) {
            "startLocationService" -> {
                // A service that already tracks, woken by the task-removed alarm, keeps its request.
                if (wakeLock?.isHeld != true) startLocationService()
            }
            "stopLocationService" -> {
                stopLocationService()
            }
        }
        // Runs on every start command, including the stop action, so the listener is registered
        // again each time.
        if (DeviceInformation.deviceHaveSensorStepCounter(applicationContext)) {
            startStepCounter()
        }
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY
    }

    override fun stopLocationService() {
        // Released only if held, because releasing a lock that is not held throws.
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        // Uses the same callback object that was passed to requestLocationUpdates, which is how
        // the provider identifies the request to remove.
        LocationServices.getFusedLocationProviderClient(this)
            .removeLocationUpdates(locationCallback)
        // Leaves the foreground and removes the ongoing notification.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        // The restart alarm set when the task was removed ends with the service.
        (applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .cancel(restartServicePendingIntent())
        // The inactive log and the screen refreshes run after stopSelf, on a scope that outlives
        // the service.
        CoroutineScope(Dispatchers.IO).launch() {
            val log = LogEntity(
                status = applicationContext.getString(R.string.log_mensagem_comunicacao_inativa),
                date = Date().forExtensionWithTime(applicationContext)
            )
            logRepository.insertLog(log)
            RefreshPage.refreshLog(applicationContext)
            RefreshPage.refreshCommunicationTurnOff(applicationContext)
        }
    }

    /**
     * From Android 12 a mutability flag is required; earlier versions pass no flags. Used for the
     * notification's tap intent.
     */
    private val flagPendIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else 0

    @SuppressLint("MissingPermission")
    override fun startLocationService() {
        // A partial wake lock keeps the CPU running while the screen is off; it is acquired with
        // no timeout and held until stopLocationService.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.run {
            newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "LocationService::lock"
            ).apply {
                acquire()
            }
        }
        // Interval in milliseconds; for example, 60000 asks for a fix about once a minute.
        val timeMilliseconds = preferencesStorage.getConstantsInt("INTERVALO_COMUNICACAO_MILISEGUNDOS")
        locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            timeMilliseconds.toLong()
        )
            .build()

        // Updates are requested, and the active log is written, only when RuntimePermissions
        // reports the permissions as granted; otherwise the wake lock is still held but no fixes
        // arrive.
        if (RuntimePermissions.hasRuntimePermissions(this)) {
            LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            CoroutineScope(Dispatchers.IO).launch() {
                val log = LogEntity(
                    status = applicationContext.getString(R.string.log_mensagem_comunicacao_ativa),
                    date = Date().forExtensionWithTime(applicationContext)
                )
                logRepository.insertLog(log)
                RefreshPage.refreshLog(applicationContext)
            }
            // This refresh runs at once on the calling thread, while the log refresh inside the
            // coroutine waits for the insert.
            RefreshPage.refreshCommunicationTurnOn(applicationContext)
        }
    }

    override fun startStepCounter() {
        try {
            countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            if (countSensor != null)
                // The fastest delay delivers each change as soon as the sensor reports it; any
                // failure is reported through ErrorRuntimeHelper rather than thrown.
                sensorManager.registerListener(
                    this,
                    countSensor,
                    SensorManager.SENSOR_DELAY_FASTEST
                )

        } catch (exception: Exception) {
            ErrorRuntimeHelper.captureError(javaClass.simpleName, exception)
        }
    }

    override fun stopStepCounter() {
        try {
            if (countSensor != null)
                // unregisterListener without a sensor removes this listener from every sensor it
                // is registered on.
                sensorManager.unregisterListener(this)
        } catch (exception: Exception) {
            ErrorRuntimeHelper.captureError(javaClass.simpleName, exception)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        Log.d(this.javaClass.simpleName, "onSensorChanged: contando passos")
        try {
            if (event != null) {
                // A step counter's value is the running total since the device last rebooted, so
                // each save records that total, and a zero total is skipped.
                if (event.values[0] > 0) {
                    CoroutineScope(Dispatchers.IO).launch {
                        statisticRepository.saveStatistic(event.values[0])
                        Log.d(
                            this.javaClass.simpleName,
                            "onSensorChanged: qtde passos " + event.values[0]
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            ErrorRuntimeHelper.captureError(javaClass.simpleName, exception)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //noop
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        unregisterReceiver(broadcastReceiver)
        if (DeviceInformation.deviceHaveSensorStepCounter(applicationContext))
            stopStepCounter()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // TRIM_MEMORY_COMPLETE is the level at which the process is among the first to be killed.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            // Reported only while the check finds the service running, and as an error record
            // rather than a crash.
            if (DeviceInformation.checkServiceIsActive(LocationService::class.java, applicationContext)) {
                ErrorRuntimeHelper.captureError(
                    javaClass.simpleName,
                    Throwable("LocationService/on Trim memory callback, level > 80")
                )
            }
        }
    }

    override fun isBetterLocation(location: Location): Boolean {
        // Accepts accuracy radii strictly between 0 and 75 metres, so 10 passes while 0 and 75
        // fail.
        return location.accuracy > 0 && location.accuracy < 75
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        val intent = Intent()
        ContextCompat.startForegroundService(applicationContext, intent)
    }


    /**
     * Android 12 and later need an explicit mutability flag. The alarm repeats, so the
     * PendingIntent must not be one-shot.
     */
    private val flagOnTaskRemoved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
    /**
     * When the app's task is swiped away, a repeating wake-up alarm is set. It first fires now and
     * then repeats at the communication interval, starting this service with the start action,
     * until stopLocationService cancels it. Reusing request code 0 makes later calls replace the
     * same PendingIntent.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val restartServiceIntent = restartServicePendingIntent()
        val alarmService: AlarmManager =
            applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Since Android 4.4, repeating alarms are inexact, so the system may shift each firing. A
        // firing that reaches a service still holding its wake lock leaves tracking as it is.
        alarmService.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis(),
            preferencesStorage.getConstantsInt("INTERVALO_COMUNICACAO_MILISEGUNDOS")
                .toLong(),
            restartServiceIntent
        )


    }

    /**
     * The alarm's PendingIntent; building it again gives the same one, which is how
     * stopLocationService cancels it.
     */
    private fun restartServicePendingIntent(): PendingIntent {
        // The package, the fixed action and request code 0 keep the intent equal across calls, so
        // the system matches it to the alarm's existing PendingIntent.
        val intent = Intent(applicationContext, LocationService::class.java)
        intent.setPackage(packageName)
        intent.action = "startLocationService"
        // From Android 8 a background app must start this service as a foreground service, which
        // is why getForegroundService is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            PendingIntent.getForegroundService(this@LocationService, 0, intent, flagOnTaskRemoved)
        else
            PendingIntent.getService(this@LocationService, 0, intent, flagOnTaskRemoved)
    }

    private fun createNotification(): Notification {
        // Tapping the notification opens MainActivity.
        val notificationIntent = Intent(this, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            notificationIntent,
            flagPendIntent
        )
        // On Android 8 and later the channel must exist before the notification is posted, and the
        // builder's channel id matches the one created there.
        createNotificationChannel()
        val builder = NotificationCompat.Builder(
            applicationContext,
            "location_notification_channel_fcell"
        )

        val notificationColor = applicationContext.resources.getColor(R.color.HDlight, null)
        builder.setColor(notificationColor)

        val iconCompat = IconCompat.createWithResource(applicationContext, R.drawable.ic_notification_fcell)
        builder.setSmallIcon(iconCompat)

        builder.setContentTitle(getString(R.string.app_name))
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setContentText(getString(R.string.canal_status))
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(false)
        // Priority applies below Android 8; on newer versions the channel's importance is used
        // instead.
        builder.priority = Notification.PRIORITY_HIGH
        // Ongoing, with auto-cancel off, keeps the notification in place while the service runs.
        builder.setOngoing(true)
        return builder.build()
    }

    private fun createNotificationChannel(){
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // The channel is created only when it is missing, so later onCreate calls leave the
            // existing channel as it is.
            if(mNotificationManager.getNotificationChannel("location_notification_channel_fcell")==null){
                val notificationChannel = NotificationChannel(
                    "location_notification_channel_fcell",
                    getString(R.string.canal_location),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.description = getString(R.string.canal_description)
                mNotificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
