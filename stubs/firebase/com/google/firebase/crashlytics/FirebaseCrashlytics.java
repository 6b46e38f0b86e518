/*
 * Stand-in for Firebase Crashlytics, which reports to Google's servers: it writes each recorded
 * exception to android.util.Log and does nothing more. Only the members the app calls.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {
  }

  /**
   * This stub always returns an instance, whereas Firebase's getInstance throws when the default
   * FirebaseApp is not initialized.
   */
  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void recordException(Throwable throwable) {
    Log.e("FirebaseCrashlytics", "recordException", throwable);
  }
}
