/*
 * Writes a throwable's message to Logcat under the given tag, then records the throwable in
 * Firebase Crashlytics as a non-fatal error.
 */
package br.com.quanono.fcellplus.common

import android.util.Log
import androidx.annotation.NonNull
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object ErrorRuntimeHelper {
    fun captureError(@NonNull tag: String, @NonNull e: Throwable) {
        // A null message is logged as the text "null".
        Log.e(tag, e.message.toString())
        // Send to Firebase Crashlytics
        Firebase.crashlytics.recordException(e)
    }
}
