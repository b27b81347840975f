/*
 * Supplies TrackingEventsCache objects through one shared factory held in InstanceHolder. create
 * returns that shared factory, while get and newInstance build a new cache on every call.
 */
package com.jalrador.sdk2.inquiry.tracking;

import unnamed.ObjectFactory;

public final class TrackingEventsCache_Factory implements ObjectFactory {
  @Override
  public TrackingEventsCache get() {
    return newInstance();
  }

  public static TrackingEventsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackingEventsCache newInstance() {
    return new TrackingEventsCache();
  }

  public static final class InstanceHolder {
    static final TrackingEventsCache_Factory INSTANCE = new TrackingEventsCache_Factory();

    private InstanceHolder() {}
  }
}
