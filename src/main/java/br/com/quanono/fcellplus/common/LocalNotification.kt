/*
 * Posts a local notification with the app name as its title and the given message as its text,
 * which opens MainActivity when tapped. Any exception raised while building or posting it is
 * caught and passed to ErrorRuntimeHelper.captureError instead of propagating.
 */
package br.com.quanono.fcellplus.common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.ui.main.view.MainActivity

object LocalNotification {
    const val NOTIFICATION_ID_GPS_OFF = 0X01

    /**
     * Android 12 (API 31) and later require pending intents to declare mutability, so
     * FLAG_IMMUTABLE is added only there; the getter recomputes the value on each access.
     */
    private val flagPendIntent: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    fun sendLocalNotification(context: Context, message: String) {
        try {
            val intent = Intent(context, MainActivity::class.java)
            val iconNotification =
                IconCompat.createWithResource(context, R.drawable.ic_notification_fcell)
            // On API 26 and later the notification appears only if a channel with this id already
            // exists.
            val builder = NotificationCompat.Builder(
                context,
                "location_notification_channel_fcell"
            )
                .setColor(context.getColor(R.color.HDlight))
                .setSmallIcon(iconNotification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)

            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                flagPendIntent
            )
            builder.setContentIntent(pendingIntent)

            // Send local notification
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The fixed id makes each call replace the previous notification instead of adding
            // another one.
            notificationManager.notify(NOTIFICATION_ID_GPS_OFF, builder.build())
        } catch (e: Exception) {
            ErrorRuntimeHelper.captureError("LocalNotification", e)
        }
    }
}
