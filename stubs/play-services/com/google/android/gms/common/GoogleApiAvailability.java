/*
 * Stand-in for Google Play services (not available on this host): only the members the app calls,
 * written for this project. This stand-in is the device's Play services, so it is available.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  /**
   * This stub always returns SUCCESS, whereas Google's check inspects the installed Play services
   * and can return codes such as SERVICE_MISSING.
   */
  public int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }
}
