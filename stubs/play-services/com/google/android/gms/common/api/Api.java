/*
 * Stand-in for Google Play services (not available on this host): only the members the app calls,
 * written for this project.
 */
package com.google.android.gms.common.api;

/** Names an API that a GoogleApiClient is built for. */
public final class Api {
  private final String name;

  /**
   * This stub takes only a name, whereas Play services' Api is generic and is built from a name, a
   * client builder and a client key.
   */
  public Api(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
