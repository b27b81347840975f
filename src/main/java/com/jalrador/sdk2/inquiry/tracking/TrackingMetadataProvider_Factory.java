/*
 * Creates TrackingMetadataProvider objects from a Context supplied by a stored provider. get
 * fetches the context and builds a new provider on every call.
 */
package com.jalrador.sdk2.inquiry.tracking;

import android.content.Context;

import unnamed.Lazy;
import unnamed.LazyProviders;
import unnamed.ObjectFactory;
import unnamed.Provider;

public final class TrackingMetadataProvider_Factory implements ObjectFactory {
  private final Provider contextProvider;

  public TrackingMetadataProvider_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingMetadataProvider get() {
    // The cast requires the stored provider to yield a Context.
    return newInstance((Context) contextProvider.get());
  }

  public static TrackingMetadataProvider_Factory create(
      Lazy contextProvider) {
    // A Lazy context source is converted to a Provider first, matching the other create overload.
    return new TrackingMetadataProvider_Factory(LazyProviders.asDaggerProvider(contextProvider));
  }

  public static TrackingMetadataProvider_Factory create(Provider contextProvider) {
    return new TrackingMetadataProvider_Factory(contextProvider);
  }

  public static TrackingMetadataProvider newInstance(Context context) {
    return new TrackingMetadataProvider(context);
  }
}
