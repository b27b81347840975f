/*
 * Produces a TrackingEventsLogger by having TrackingEventsModule build it from a
 * TrackingEventsLoggerImpl.Factory. The factory is fetched from a stored provider on each get, and
 * the module's result is null-checked before it is returned.
 */
package com.jalrador.sdk2.inquiry.tracking;

import unnamed.Lazy;
import unnamed.LazyProviders;
import unnamed.ObjectFactory;
import unnamed.Provider;
import unnamed.ProvidesNullCheck;

public final class TrackingEventsModule_TrackingEventsLoggerFactory implements ObjectFactory {
  private final TrackingEventsModule module;

  private final Provider factoryProvider;

  public TrackingEventsModule_TrackingEventsLoggerFactory(TrackingEventsModule module,
      Provider factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TrackingEventsLogger get() {
    // The provider's value is cast to TrackingEventsLoggerImpl.Factory, so a mismatched provider
    // fails at this point.
    return trackingEventsLogger(module, (TrackingEventsLoggerImpl.Factory) factoryProvider.get());
  }

  public static TrackingEventsModule_TrackingEventsLoggerFactory create(TrackingEventsModule module,
      Lazy factoryProvider) {
    // A Lazy factory source is wrapped as a Provider, so both create overloads fill the same field
    // type.
    return new TrackingEventsModule_TrackingEventsLoggerFactory(module, LazyProviders.asDaggerProvider(factoryProvider));
  }

  public static TrackingEventsModule_TrackingEventsLoggerFactory create(TrackingEventsModule module,
      Provider factoryProvider) {
    return new TrackingEventsModule_TrackingEventsLoggerFactory(module, factoryProvider);
  }

  public static TrackingEventsLogger trackingEventsLogger(TrackingEventsModule instance,
      TrackingEventsLoggerImpl.Factory factory) {
    TrackingEventsLogger logger = instance.trackingEventsLogger(factory);
    ProvidesNullCheck.checkNotNull(logger);
    return logger;
  }
}
