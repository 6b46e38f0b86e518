/*
 * Declares the one method a dependency-injection component uses to fill an existing
 * BroadcastsReceiver's fields.
 */
package br.com.quanono.fcellplus.local_service;

public interface BroadcastsReceiver_GeneratedInjector {
  void injectBroadcastsReceiver(BroadcastsReceiver broadcastsReceiver);
}
