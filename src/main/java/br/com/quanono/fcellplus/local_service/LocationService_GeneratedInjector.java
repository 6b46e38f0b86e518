/*
 * Declares the one method a dependency-injection component uses to fill an existing
 * LocationService's fields.
 */
package br.com.quanono.fcellplus.local_service;

public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
