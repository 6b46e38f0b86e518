/*
 * Stand-in for Google Play services (not available on this host): only the members the app calls,
 * written for this project. With this stand-in as the device's Play services, a connection
 * always succeeds at once.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Play services, connect() sets the flag and at once calls every registered onConnected
 * with a null bundle, on the caller's thread; added APIs and failure listeners are ignored and
 * never called.
 */
public final class GoogleApiClient {
  private final List<ConnectionCallbacks> connectionCallbacks;
  private boolean connected;

  private GoogleApiClient(List<ConnectionCallbacks> connectionCallbacks) {
    this.connectionCallbacks = connectionCallbacks;
  }

  public void connect() {
    connected = true;
    for (ConnectionCallbacks callbacks : connectionCallbacks) {
      callbacks.onConnected(null);
    }
  }

  public void disconnect() {
    connected = false;
  }

  public boolean isConnected() {
    return connected;
  }

  public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  public static final class Builder {
    private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

    public Builder(Context context) {
    }

    public Builder addApi(Api api) {
      return this;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
      connectionCallbacks.add(callbacks);
      return this;
    }

    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(connectionCallbacks);
    }
  }
}
