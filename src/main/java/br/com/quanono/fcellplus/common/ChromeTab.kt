/*
 * Opens the feedback form in a Chrome Custom Tab whose toolbar and navigation bar use the
 * neutralDusk color resolved from the given context's theme. When Chrome has no launch intent on
 * the device, it shows a warning snackbar on the main activity instead.
 */
package br.com.quanono.fcellplus.common

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.ui.main.view.MainActivity

object ChromeTab {
    fun openChromeTab(context: Context, activity: AppCompatActivity) {
        val customTabColorParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(context.getColorFromAttr(R.attr.neutralDusk))
            .setNavigationBarColor(context.getColorFromAttr(R.attr.neutralDusk))
            .build()

        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(customTabColorParams)
            .setShowTitle(true)
            .build()

        val url = "https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform"

        // Only Chrome's presence is checked. Other browsers that support custom tabs do not count.
        if (isChromeInstalled(context)) {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } else {
            (activity as MainActivity).showSnackBarMessage(
                context.getString(R.string.mensagem_erro_google_chrome),
                EnumAlertType.WARNING
            )
        }
    }

    private fun isChromeInstalled(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        // A null launch intent is taken to mean that Chrome is not installed.
        val intent = packageManager.getLaunchIntentForPackage("com.android.chrome")
        return intent != null
    }

}
