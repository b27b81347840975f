/*
 * Adapts TrackingEventsLoggerImpl_Factory to the TrackingEventsLoggerImpl.Factory interface, so
 * create(inquiryId) forwards to the delegate's get.
 */
package com.jalrador.sdk2.inquiry.tracking;

import unnamed.InstanceProviders;
import unnamed.Lazy;
import unnamed.Provider;

public final class TrackingEventsLoggerImpl_Factory_Impl implements TrackingEventsLoggerImpl.Factory {
  private final TrackingEventsLoggerImpl_Factory delegateFactory;

  @Override
  public TrackingEventsLoggerImpl create(String inquiryId) {
    return delegateFactory.get(inquiryId);
  }

  public TrackingEventsLoggerImpl_Factory_Impl(TrackingEventsLoggerImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Both static helpers wrap one new adapter with InstanceProviders.of and differ only in whether
   * it is typed as Lazy or Provider.
   */
  public static Lazy create(
      TrackingEventsLoggerImpl_Factory delegateFactory) {
    return InstanceProviders.of(new TrackingEventsLoggerImpl_Factory_Impl(delegateFactory));
  }

  public static Provider createFactoryProvider(
      TrackingEventsLoggerImpl_Factory delegateFactory) {
    return InstanceProviders.of(new TrackingEventsLoggerImpl_Factory_Impl(delegateFactory));
  }
}
