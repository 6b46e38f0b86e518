package br.com.quanono.fcellplus.local_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Superclass of BroadcastsReceiver that Hilt's Gradle plugin would otherwise put in its place. The
 * receiver is injected from the SingletonC component on its first onReceive, so subclasses must
 * call super.onReceive first.
 */
public abstract class Hilt_BroadcastsReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BroadcastsReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBroadcastsReceiver(UnsafeCasts.<BroadcastsReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
