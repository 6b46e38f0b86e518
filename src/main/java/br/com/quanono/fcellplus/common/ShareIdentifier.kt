/*
 * Opens the system share chooser with an identifier as plain text. It registers a callback
 * broadcast to BroadcastsReceiver, which the system sends when the user picks a share target.
 */
package br.com.quanono.fcellplus.common

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.content.ContextCompat

import br.com.quanono.fcellplus.local_service.BroadcastsReceiver

object ShareIdentifier {

    private fun getFlag(): Int {
            // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is added there. UPDATE_CURRENT replaces the extras of an existing matching
            // PendingIntent.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
    }

    fun shareIdentifierData(context: Context, identifier: String) {

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, identifier)
        sendIntent.type = "text/plain"

        val callbackIntent = Intent(
            context,
            BroadcastsReceiver::class.java,
        ).apply {
            action = Intent.ACTION_SEND
        }

        // Request code 0 with the same callback intent means repeated shares reuse and update a
        // single PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, callbackIntent, getFlag()
        )

        ContextCompat.startActivity(
            context,
            Intent.createChooser(sendIntent, null, pendingIntent.intentSender),
            null
        )
    }
}
