/*
 * Stand-in for Google Play services (not available on this host): only the members the app calls,
 * written for this project.
 */
package com.google.android.gms.location;

/**
 * Lacks Play services' onLocationAvailability callback.
 */
public abstract class LocationCallback {
  public void onLocationResult(LocationResult result) {
  }
}
