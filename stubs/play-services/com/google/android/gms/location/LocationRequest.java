/*
 * Stand-in for Google Play services (not available on this host): only the members the app calls,
 * written for this project.
 */
package com.google.android.gms.location;

/** How often and how precisely fixes are wanted. */
public final class LocationRequest {
  /**
   * Keeps only priority and the two intervals; unlike Play services, the builder ignores waiting
   * for an accurate fix and the maximum update delay.
   */
  public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;

  private final int priority;
  private final long intervalMillis;
  private final long minUpdateIntervalMillis;

  private LocationRequest(Builder builder) {
    this.priority = builder.priority;
    this.intervalMillis = builder.intervalMillis;
    this.minUpdateIntervalMillis = builder.minUpdateIntervalMillis;
  }

  public int getPriority() {
    return priority;
  }

  public long getIntervalMillis() {
    return intervalMillis;
  }

  public long getMinUpdateIntervalMillis() {
    return minUpdateIntervalMillis;
  }

  public static final class Builder {
    private final int priority;
    private final long intervalMillis;
    private long minUpdateIntervalMillis;

    public Builder(int priority, long intervalMillis) {
      this.priority = priority;
      this.intervalMillis = intervalMillis;
      this.minUpdateIntervalMillis = intervalMillis;
    }

    public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
      return this;
    }

    public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
      this.minUpdateIntervalMillis = minUpdateIntervalMillis;
      return this;
    }

    public Builder setMaxUpdateDelayMillis(long maxUpdateDelayMillis) {
      return this;
    }

    public LocationRequest build() {
      return new LocationRequest(this);
    }
  }
}
