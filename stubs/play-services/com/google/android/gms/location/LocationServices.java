/*
 * Stand-in for Google Play services (not available on this host): only the members the app calls,
 * written for this project.
 */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
  public static final Api API = new Api("LocationServices.API");

  private LocationServices() {
  }

  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new FusedLocationProviderClient(context);
  }
}
