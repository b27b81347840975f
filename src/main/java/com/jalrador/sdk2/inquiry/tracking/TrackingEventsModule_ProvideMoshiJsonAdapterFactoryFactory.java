/*
 * Supplies the set of JSON adapter factories by asking TrackingEventsModule each time get is
 * called; nothing is cached here.
 */
package com.jalrador.sdk2.inquiry.tracking;

import java.util.Set;

import unnamed.JsonAdapterFactory;
import unnamed.ObjectFactory;
import unnamed.ProvidesNullCheck;

public final class TrackingEventsModule_ProvideMoshiJsonAdapterFactoryFactory implements ObjectFactory {
  private final TrackingEventsModule module;

  public TrackingEventsModule_ProvideMoshiJsonAdapterFactoryFactory(TrackingEventsModule module) {
    this.module = module;
  }

  @Override
  public Set<JsonAdapterFactory> get() {
    return provideMoshiJsonAdapterFactory(module);
  }

  public static TrackingEventsModule_ProvideMoshiJsonAdapterFactoryFactory create(
      TrackingEventsModule module) {
    return new TrackingEventsModule_ProvideMoshiJsonAdapterFactoryFactory(module);
  }

  public static Set<JsonAdapterFactory> provideMoshiJsonAdapterFactory(TrackingEventsModule instance) {
    Set<JsonAdapterFactory> factories = instance.provideMoshiJsonAdapterFactory();
    // The module's result goes through checkNotNull before it is returned, so a null set surfaces
    // here instead of in later users.
    ProvidesNullCheck.checkNotNull(factories);
    return factories;
  }
}
