/*
 * Covers app start: what the application sets up before any screen, and a first launch that
 * requests an identifier and shows it once. It also covers later launches that reuse the stored
 * identifier, back handling, a cancelled update, and the secret handed out by RemoteData.
 * backend.requests records each call, so its length shows whether the server was asked.
 */
package br.com.quanono.fcellplus

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import br.com.quanono.fcellplus.common.ConstantsLocalStorage
import br.com.quanono.fcellplus.data.remote.commom.RemoteData
import br.com.quanono.fcellplus.local_service.BroadcastsReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

class StartTest : AppTest() {

    @Test
    fun startShowsTheIdentifierOnceThenThePanicScreenWithTheBottomBar() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel and BroadcastsReceiver are checked before any activity is launched, so the
        // application itself must set them up.
        assertNotNull(manager.getNotificationChannel(ConstantsLocalStorage.LOCATION_NOTIFICATION_CHANNEL))
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is BroadcastsReceiver })

        val activity = launch()
        waitFor("the identifier") { texts(activity.window.decorView).any { it.startsWith("ID: ") } }
        // The identifier on screen is the one just stored under NUMERO_IMEI.
        val uuid = prefs.getConstantsString("NUMERO_IMEI")!!
        assertTrue(texts(activity.window.decorView).contains("ID: $uuid"))
        // A first start makes exactly one request, the uuid generation.
        assertEquals(listOf("POST /fcell/gerar-uuid"), backend.requests)

        // "Not now" leaves the identifier screen for the panic screen, where the bottom bar is
        // visible.
        activity.findViewById<View>(R.id.btn_not_now).performClick()
        waitFor("the panic screen") { activity.navHostFragment.navController.currentDestination?.id == R.id.panicFragment }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.line_bottom_navigation).visibility)
        // screen analytics reach the Firebase stand-in
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("screen_view") })

        // a second start the same day takes the identifier from the cache and goes straight on
        val again = launch()
        // The count stays at 1: the second launch reads the stored identifier and sends nothing.
        waitFor("the panic screen") { again.navHostFragment.navController.currentDestination?.id == R.id.panicFragment }
        assertEquals(1, backend.requests.size)
    }

    @Test
    fun anIdentifierKeptInThePreferencesIsShownWithoutAskingTheServer() {
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        val activity = launch()
        waitFor("the identifier") { texts(activity.window.decorView).contains("ID: ABC123") }
        // An identifier already in preferences means no request at all.
        assertEquals(emptyList<String>(), backend.requests)
    }

    @Test
    fun backMinimisesOnThePanicScreenAndGoesToHelpFromInformation() {
        prefs.setConstantsString("NUMERO_IMEI", "ABC")
        val activity = launch()
        activity.navHostFragment.navController.navigate(R.id.informationFragment)
        // Back from the information screen returns to the panic screen.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(R.id.panicFragment, activity.navHostFragment.navController.currentDestination?.id)
        @Suppress("DEPRECATION") activity.onBackPressed()
        // Back on the panic screen starts the home screen, which minimises the app, and leaves the
        // destination unchanged.
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(R.id.panicFragment, activity.navHostFragment.navController.currentDestination?.id)
    }

    @Test
    fun aCancelledUpdateShowsTheDialog() {
        val activity = launch()
        // the update flow is started for result with request code 600, as Play Core does
        val flow = Intent("update_flow")
        @Suppress("DEPRECATION") activity.startActivityForResult(flow, 600)
        // Answering request code 600 with RESULT_CANCELED shows an alert with the cancelled-update
        // message.
        shadowOf(activity).receiveResult(flow, Activity.RESULT_CANCELED, null)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.mensagem_atualizacao_cancelada), shadowOf(dialog).message)
    }

    @Test
    fun theNativeLibraryHandsOnTheSecretGivenAtRunTime() {
        // apiKey() must return exactly the FCELL_CLIENT_SECRET value from the environment.
        assertEquals(System.getenv("FCELL_CLIENT_SECRET"), RemoteData().apiKey())
    }
}
