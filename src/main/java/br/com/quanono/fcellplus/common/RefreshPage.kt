/*
 * Tells open screens to refresh by sending broadcasts whose action strings the receivers match on.
 * refreshPages sends the log update and then the details update, but only while the app is in the
 * foreground. It reports any exception to the error helper instead of throwing it. The other
 * refresh methods send unconditionally, except the two scheduling error notices, which also
 * require the foreground.
 */
package br.com.quanono.fcellplus.common

import android.content.Context
import android.content.Intent

object RefreshPage {

    fun refreshPages(context: Context) {
        try {
            if (DeviceInformation.appInForeground()) {
                refreshLog(context)
                refreshInfo(context)
            }
        } catch (e: Exception) {
            // The tag "RefreshPage" identifies where the failure came from in captured errors.
            ErrorRuntimeHelper.captureError("RefreshPage", e)
        }
    }

    fun refreshSplashscreen(context: Context) {
        context.sendBroadcast(Intent("update_splash"))
    }

    fun refreshMain(context: Context) {
        context.sendBroadcast(Intent("update_page_initial"))
    }

    fun refreshInfo(context: Context) {
        context.sendBroadcast(Intent("update_details"))
    }

    fun refreshLog(context: Context) {
        context.sendBroadcast(Intent("update_log"))
    }

    fun refreshCommunicationTurnOn(context: Context) {
        context.sendBroadcast(Intent("communication_turn_on"))
    }

    fun refreshCommunicationTurnOff(context: Context) {
        context.sendBroadcast(Intent("communication_turn_off"))
    }

    // Only notifies the screens while the app is in the foreground
    fun refreshPanicErrorScheduling(context: Context) {
        if (DeviceInformation.appInForeground()) {
            context.sendBroadcast(Intent("erro_agendamento"))
        }
    }

    /**
     * Like the panic scheduling error notice, nothing is sent while the app is in the background.
     */
    fun refreshErrorCancelScheduling(context: Context) {
        if (DeviceInformation.appInForeground()) {
            context.sendBroadcast(Intent("erro_cancelar_agendamento"))
        }
    }
}
