/*
 * Logs a screen_view event with the given screen name and class through the application's shared
 * Firebase Analytics handle.
 */
package br.com.quanono.fcellplus.common

import android.os.Bundle
import br.com.quanono.fcellplus.application.FCellApplication
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsWrapper {
    fun logEventScreen(screenName: String, className: String) {
        val firebaseAnalytics = FCellApplication.getInstance().firebaseAnalytics
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        }
        // The safe call skips logging silently if the application's onCreate has not yet set the
        // handle.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
