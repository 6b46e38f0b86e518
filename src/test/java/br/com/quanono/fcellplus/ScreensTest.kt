/*
 * Drives the main screens through Robolectric and checks what each one shows or starts. The areas
 * covered are the security contact picked from a contacts provider and dialled from the panic
 * screen, the log list, the information and localization screens, the feedback sheet and custom
 * tab, the contacts permission, and broadcast receivers across navigation. Each test stores
 * NUMERO_IMEI first so launch() passes the identifier step, then moves with the screen helper,
 * which navigates and polls until a given view is shown. Results are read back through texts() of
 * the window, the Robolectric shadows of the activity and app, or the shared prefs.
 */
package br.com.quanono.fcellplus

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.webkit.WebView
import br.com.quanono.fcellplus.data.local.database.entity.LogEntity
import br.com.quanono.fcellplus.local_service.LocationService
import br.com.quanono.fcellplus.ui.main.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit

class ScreensTest : AppTest() {

    /** The device's contacts: Maria with two numbers, Ana (8) with none left. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers two kinds of query: a phone-number query, whose rows depend on the selection
         * arguments, and a contact lookup by URI, which always returns one row with
         * HAS_PHONE_NUMBER set to "1".
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                    // Only the exact selection ["7"] yields numbers, so contact 8 claims a phone
                    // number yet its phone query comes back empty.
                    if (args?.toList() == listOf("7")) { addRow(arrayOf("11 99999-0000")); addRow(arrayOf("11 3333-4444")) }
                }
            } else {
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    .apply { addRow(if (uri.lastPathSegment == "8") arrayOf("8", "Ana", "1") else arrayOf("7", "Maria", "1")) }
            }
        /**
         * The picker flow needs none of the remaining ContentProvider methods, so they return null
         * or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * navigate() does not wait for the fragment view, so this helper polls until the given view
     * exists and is visible; the null-safe call covers the moments before it is inflated.
     */
    private fun screen(activity: MainActivity, destination: Int, view: Int) {
        activity.navHostFragment.navController.navigate(destination)
        waitFor("the screen") { activity.findViewById<View>(view)?.isShown == true }
    }


    @Test
    fun aPickedContactIsStoredListedAndDialledFromThePanicScreen() {
        // Registers Contacts under the contacts authority so the app's contact queries reach the
        // class above.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        val activity = launch()
        screen(activity, R.id.panicFragment, R.id.btn_security_contact)
        activity.findViewById<View>(R.id.btn_security_contact).performClick()
        // With no contact stored, the button shows this warning instead of dialling.
        waitFor("the warning") { texts(activity.window.decorView).contains(app.getString(R.string.mensagem_sem_contato_segurança)) }

        // Opens the information screen, taps the contact row and answers the ACTION_PICK it starts
        // with a contact URI ending in the given id, as the system picker would.
        val pickContact = { id: String ->
            screen(activity, R.id.informationFragment, R.id.line_item_security_contact)
            activity.findViewById<View>(R.id.line_item_security_contact).performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_PICK, pick.action)
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/$id")))
        }
        // a contact with no number: the panic screen keeps warning and dials nothing
        pickContact("8")
        // Once saved, the provider's display name appears on the information screen.
        waitFor("the contact saved") { activity.findViewById<android.widget.TextView>(R.id.config_caption_security_contact_name).text == "Ana" }
        screen(activity, R.id.panicFragment, R.id.btn_security_contact)
        // Clears earlier started activities so the later peek sees only what the button starts.
        shadowOf(activity).clearNextStartedActivities()
        // The contact loads asynchronously, so the button is clicked over and over for 1.5 s;
        // anything it dialled would be started by then.
        val loaded = System.currentTimeMillis() + 1500
        waitFor("the contact loaded") { activity.findViewById<View>(R.id.btn_security_contact).performClick(); System.currentTimeMillis() > loaded }
        // A contact whose phone query returns no rows starts nothing.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        pickContact("7")
        // Numbers are listed with spaces and dashes removed: "11 99999-0000" becomes
        // "11999990000".
        waitFor("the contact on screen") { texts(activity.window.decorView).containsAll(listOf("Maria", "11999990000", "1133334444")) }

        screen(activity, R.id.panicFragment, R.id.btn_security_contact)
        // Keeps clicking until the contact has loaded and a click starts ACTION_DIAL.
        waitFor("the contact loaded") {
            activity.findViewById<View>(R.id.btn_security_contact).performClick()
            shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL
        }
        // The first stored number is the one dialled.
        assertEquals(Uri.parse("tel:11999990000"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun thePanicScreenListsTheLogAndReloadsItOnUpdateLog() {
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        val activity = launch()
        screen(activity, R.id.panicFragment, R.id.line_logs)
        waitFor("the empty list text") { texts(activity.window.decorView).contains(app.getString(R.string.mensagem_sem_logs)) }
        // Inserts through the injected repository; the screen only sees the entry after the
        // broadcast below.
        runBlocking { injected().logRepository.insertLog(LogEntity(status = "Bateria fraca", date = "15 de dezembro")) }
        // The "update_log" broadcast makes the panic screen reload its list from the repository.
        app.sendBroadcast(Intent("update_log"))
        waitFor("the new entry") { texts(activity.window.decorView).containsAll(listOf("Bateria fraca", "15 de dezembro")) }
    }

    @Test
    fun theInformationScreenShowsTheDeviceAndSharesItsIdentifier() {
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        prefs.setConstantsInt("POSICOES_ENVIADAS", 7)
        prefs.setConstantsInt("INTERVALO_COMUNICACAO_MILISEGUNDOS", 30000)
        prefs.setConstantsString("DATA_ULTIMO_SERVICO", "15/12/2026 10:00")
        stepCounter()
        runBlocking {
            // Two daily statistics, one and two days old; only the newer one is expected on the
            // screen.
            statisticRepository().insertStatistic(br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity(0, daysAgo(1), "2501", "1500.60"))
            statisticRepository().insertStatistic(br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity(0, daysAgo(2), "100", "60.00"))
        }
        val activity = launch()
        screen(activity, R.id.informationFragment, R.id.config_caption_app_version)
        waitFor("the identifier") { texts(activity.window.decorView).contains("ABC123") }
        // The stored service time is shown with " - " between date and time, and step counts use a
        // thousands separator, as in "2,501 passos".
        val shown = texts(activity.window.decorView)
        // the latest day's statistic, its distance in km
        assertTrue(shown.toString(), shown.containsAll(listOf("7", "15/12/2026 - 10:00", "2,501 passos", "1,51 Km")))
        assertTrue(shown.any { it.startsWith("Versão 2.0.1") })
        // Tapping the identifier row shares it as an ACTION_CHOOSER wrapping an intent whose
        // EXTRA_TEXT contains the identifier.
        activity.findViewById<View>(R.id.line_item_id_equipment).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertTrue((chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("ABC123"))
    }

    @Test
    fun theLocalizationScreenMapsTheLastPositionAndLinksToStatistics() {
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        prefs.setConstantsString("ULTIMA_POS_LAT", "-23.5")
        prefs.setConstantsString("ULTIMA_POS_LNG", "-46.6")
        prefs.setConstantsString("STATUS_ENVIO", "Localização enviada")
        prefs.setConstantsString("DATA_ULTIMO_SERVICO", "15/12/2026 10:00")
        prefs.setConstantsString("PASSOS_DO_DIA", "1200")
        prefs.setConstantsString("DISTANCIA_DO_DIA_METROS", "720.00")
        serviceRunning()
        stepCounter()
        val activity = launch()
        screen(activity, R.id.mainFragment, R.id.webview_map)
        val map = activity.findViewById<WebView>(R.id.webview_map)
        // The map page is loaded with the last stored latitude and longitude joined in its "c"
        // query value.
        waitFor("the map of the last position") { shadowOf(map).lastLoadedUrl?.contains("&c=-23.5,-46.6") == true }
        // a link tapped in the map page loads the whole address
        val link = Uri.parse("https://example.com/terms?lang=pt")
        // Calls the WebView's client directly with a main-frame GET request, as a tapped link
        // would.
        shadowOf(map).webViewClient.shouldOverrideUrlLoading(map, object : android.webkit.WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mutableMapOf<String, String>()
        })
        // The link is loaded in the same WebView with its full address, query string included.
        assertEquals(link.toString(), shadowOf(map).lastLoadedUrl)
        val shown = texts(activity.window.decorView)
        // The day's distance is shown as stored in DISTANCIA_DO_DIA_METROS, with an "m" suffix.
        assertTrue(shown.toString(), shown.containsAll(listOf("Localização enviada", "15/12/2026 10:00", "1200", "720.00m")))
        // Tapping the steps image opens the statistics screen.
        activity.findViewById<View>(R.id.passos_imgv).performClick()
        waitFor("the statistics") { activity.navHostFragment.navController.currentDestination?.id == R.id.statisticFragment }
    }

    @Test
    fun theFeedbackSheetOpensOnceTwoDaysPassedAndReplyingLaterStoresTheTime() {
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        // 47 hours ago is one hour short of two days, so the sheet must stay closed.
        prefs.setConstantsLong("TIME_OPEN_FEEDBACK", Date().time - TimeUnit.HOURS.toMillis(47))
        val activity = launch()
        screen(activity, R.id.panicFragment, R.id.btn_ask_for_help)
        // The sheet is checked only after 3.5 s on the panic screen, giving it time to appear if
        // it were going to.
        val threeSeconds = System.currentTimeMillis() + 3500
        waitFor("three seconds on the panic screen") { System.currentTimeMillis() > threeSeconds }
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("BottomSheetFeedback"))

        // 49 hours is past two days; the panic screen is left and entered again so that its check
        // runs once more.
        prefs.setConstantsLong("TIME_OPEN_FEEDBACK", Date().time - TimeUnit.HOURS.toMillis(49))
        screen(activity, R.id.informationFragment, R.id.config_caption_app_version)
        screen(activity, R.id.panicFragment, R.id.btn_ask_for_help)
        waitFor("the feedback sheet") { activity.supportFragmentManager.findFragmentByTag("BottomSheetFeedback") != null }
        // Showing the sheet sets OPEN_FEEDBACK_DIALOG.
        assertTrue(prefs.getConstantsBoolean("OPEN_FEEDBACK_DIALOG"))
        val before = System.currentTimeMillis()
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomSheetFeedback") as androidx.fragment.app.DialogFragment
        // Replying later clears the flag and stores the current time, which restarts the two-day
        // wait.
        sheet.dialog!!.findViewById<View>(R.id.btn_reply_later).performClick()
        assertFalse(prefs.getConstantsBoolean("OPEN_FEEDBACK_DIALOG"))
        assertTrue(prefs.getConstantsLong("TIME_OPEN_FEEDBACK") >= before)
    }

    @Test
    fun leavingFeedbackWarnsWithoutChromeAndOpensACustomTabWithIt() {
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        val activity = launch()
        // Without the browser package, leaveFeedback shows a warning, yet ANSWER_FEEDBACK is still
        // set.
        activity.leaveFeedback()
        waitFor("the warning") { texts(activity.window.decorView).contains(app.getString(R.string.mensagem_erro_google_chrome)) }
        assertTrue(prefs.getConstantsBoolean("ANSWER_FEEDBACK"))

        val chrome = android.content.pm.PackageInfo().apply { packageName = "com.android.chrome" }
        // Installing the package and giving it a launcher activity lets the app find the browser.
        shadowOf(app.packageManager).installPackage(chrome)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.chrome"),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.chrome"; name = "Main" } })
        activity.leaveFeedback()
        // The feedback page then opens as an ACTION_VIEW carrying a custom tabs session extra.
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun aContactsPermissionRefusedForGoodIsNotAskedForAgain() {
        // With the permission denied, tapping the contact row makes the app ask for READ_CONTACTS.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_CONTACTS)
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        val activity = launch()
        screen(activity, R.id.informationFragment, R.id.line_item_security_contact)
        activity.findViewById<View>(R.id.line_item_security_contact).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        // the system answers at once, with no dialog: refused
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        // Idling the main looper lets any follow-up request run; the last request staying the same
        // object shows no second request was made.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        org.junit.Assert.assertSame(request, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun screensLeftBehindStopListeningForTheirBroadcasts() {
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        val activity = launch()
        // Counts the receivers registered app-wide for a given action.
        val listening = { action: String -> shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(action) } }
        // The splash screen registers once for "update_splash" when it is up.
        waitFor("the splash screen") { listening("update_splash") == 1 }
        screen(activity, R.id.panicFragment, R.id.btn_ask_for_help)
        screen(activity, R.id.informationFragment, R.id.config_caption_app_version)
        screen(activity, R.id.mainFragment, R.id.webview_map)
        screen(activity, R.id.panicFragment, R.id.btn_ask_for_help)
        // After every screen is visited, only the panic screen now shown still listens, once, for
        // "update_log"; the others have unregistered instead of piling up.
        assertEquals(listOf(0, 0, 0, 1), listOf("update_splash", "update_details", "update_page_initial", "update_log").map(listening))
    }
}
