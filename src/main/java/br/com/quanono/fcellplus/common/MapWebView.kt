/*
 * Acts as a WebView client that hides the page while it loads and shows it again when loading
 * finishes, showing and dismissing an optional loading dialog at the same time. Links are opened
 * in the same WebView. A load error stops loading and hides the view. A crashed render process
 * destroys the WebView. Each dialog call first checks whether the dialog is showing and whether
 * the activity is finishing.
 */
package br.com.quanono.fcellplus.common

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

class MapWebView(
    private val context: Context,
    private val fragment: FragmentActivity
) :
    WebViewClient() {
    private var loading: Dialog? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // The view stays invisible until onPageFinished or onReceivedError, so the user never sees
        // a half-rendered page.
        view?.visibility = View.INVISIBLE
        loading?.let {
            loading ->
            if (!loading.isShowing && !fragment.isFinishing) {
                loading.show()
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        view?.visibility = View.VISIBLE
        loading?.let {
            loading ->
            if (loading.isShowing && !fragment.isFinishing) {
                loading.dismiss()
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning true after loading the URL here means the system never hands navigation to
        // another app, even when the request or URL is null.
        request?.url?.let {
            view?.loadUrl(it.toString())
        }
        return true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // The loading dialog is dismissed here because onPageFinished may not be the last callback
        // after a failed load.
        view?.stopLoading()
        loading?.let {
            loading ->
            if (loading.isShowing && !fragment.isFinishing) {
                loading.dismiss()
            }
        }
        view?.visibility = View.INVISIBLE
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // The view is destroyed only after a real crash, not when the system kills the renderer
        // for memory. Returning true tells the system the app handled it, so the app process is
        // not killed.
        if (detail?.didCrash() == true) {
            view?.destroy()
        }
        return true
    }
}
