/*
 * Stand-in for Google Play services (not available on this host): only the members the app calls,
 * built on android.location.LocationManager: the GPS provider's fixes reach the app's callbacks
 * and listeners until their updates are removed.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the fused provider, fixes come only from LocationManager's GPS provider, spaced by the
 * request's minimum update interval with its priority ignored; each callback result holds a single
 * fix, and the calls return void, not a Task.
 */
public class FusedLocationProviderClient {
  private static final Map<Object, android.location.LocationListener> LISTENERS = new HashMap<>();

  private final LocationManager locationManager;

  FusedLocationProviderClient(Context context) {
    this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    request(request, callback, location -> callback.onLocationResult(LocationResult.create(java.util.Collections.singletonList(location))), looper);
  }

  public void requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
    request(request, listener, listener::onLocationChanged, looper);
  }

  public void removeLocationUpdates(LocationCallback callback) {
    remove(callback);
  }

  public void removeLocationUpdates(LocationListener listener) {
    remove(listener);
  }

  @SuppressLint("MissingPermission")
  private void request(LocationRequest request, Object key, android.location.LocationListener listener, Looper looper) {
    remove(key);
    synchronized (LISTENERS) {
      LISTENERS.put(key, listener);
    }
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getMinUpdateIntervalMillis(), 0f, listener, looper);
  }

  private void remove(Object key) {
    android.location.LocationListener listener;
    synchronized (LISTENERS) {
      listener = LISTENERS.remove(key);
    }
    if (listener != null) {
      locationManager.removeUpdates(listener);
    }
  }
}
