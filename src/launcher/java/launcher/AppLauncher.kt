package launcher

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.quanono.fcellplus.ui.main.view.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer

/**
 * Starts the app as the launcher does, with Robolectric as its Android host and the backend
 * stand-in on 127.0.0.1, lets the main looper run until the first screen settles and prints the
 * texts that screen shows. The user's part is granting the permissions the app asks for.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppLauncher {

    @Test
    fun launch() {
        val backend = BackendServer(0, "YOUR_CLIENT_ID", System.getenv("FCELL_CLIENT_SECRET") ?: "")
        backend.start()
        System.setProperty("fcell.baseUrl", backend.baseUrl())
        try {
            val application = RuntimeEnvironment.getApplication() as Application
            // Android starts the manifest's content providers with the process; Robolectric does not
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            application.packageManager.getPackageInfo(application.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
                .providers?.forEach {
                    Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
                }
            shadowOf(application).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS
            )
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(application, MainActivity::class.java)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // the app's network and database work runs on background threads
            repeat(40) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            val screen = activity.navHostFragment.navController.currentDestination!!.id
            println("=== screen: " + activity.resources.getResourceEntryName(screen) + " ===")
            visibleTexts(activity.window.decorView).forEach { println(it) }
            println("=== backend stand-in received: " + backend.requests + " ===")
        } finally {
            backend.stop()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
