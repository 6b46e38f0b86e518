/*
 * Runs once per process start: it publishes itself through a static accessor, creates a
 * high-importance location notification channel on Android 8.0 and later, gets a Firebase
 * Analytics handle, and registers one receiver for a fixed set of actions. The instance field is
 * assigned during construction, so getInstance works before onCreate. firebaseAnalytics stays null
 * until onCreate reaches its assignment, so callers such as the analytics helper must tolerate
 * that null.
 */
package br.com.quanono.fcellplus.application

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.ConstantsLocalStorage
import br.com.quanono.fcellplus.local_service.BroadcastsReceiver
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class FCellApplication : Hilt_FCellApplication(), LifecycleObserver {

    init {
        instance = this
    }

    var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate() {
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Notification channels exist only from API 26. Creating a channel with an existing ID
        // updates it, so repeating this on each launch is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                ConstantsLocalStorage.LOCATION_NOTIFICATION_CHANNEL,
                applicationContext.getString(R.string.canal_location),
                NotificationManager.IMPORTANCE_HIGH
            )

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

        val broadcastReceiver = BroadcastsReceiver()

        // The action strings are read from the receiver instance, so the filter uses exactly the
        // strings that class defines.
        val intentFilters = IntentFilter().apply {
            addAction(broadcastReceiver.PROVIDERS_CHANGED)
            addAction(broadcastReceiver.ACTION_BOOT)
            addAction(broadcastReceiver.ACTION_SHUTDOWN)
            addAction(broadcastReceiver.AIRPLANE_MODE)
            addAction(broadcastReceiver.BATTERY_LOW)
            addAction(broadcastReceiver.ENABLE_SERVICE)
            addAction(broadcastReceiver.DISABLE_SERVICE)
            addAction(broadcastReceiver.ACTION_SEND)
            addAction(broadcastReceiver.SEM_CONEXAO_ERROR)
            addAction(broadcastReceiver.APP_UPDATED)
            addAction(broadcastReceiver.DEVICE_CONNECTED_ENERGY)
        }

        // This registers against the application with no matching unregister, so the receiver
        // stays registered for the life of the process.
        registerReceiver(broadcastReceiver, intentFilters)
    }

    companion object {
        private var instance: FCellApplication? = null
        /**
         * This throws if called before the Application constructor has run, because casting null
         * to the non-null type fails.
         */
        fun getInstance(): FCellApplication = instance as FCellApplication
    }

}
