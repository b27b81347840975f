/*
 * Builds TrackingEventsLoggerImpl objects that need an inquiry id known only at call time. The
 * four collaborators come from providers stored at construction. On every call, get(inquiryId)
 * pulls a value from each provider before creating a new logger.
 * TrackingEventsLoggerImpl_Factory_Impl delegates its create to get.
 */
package com.jalrador.sdk2.inquiry.tracking;

import android.content.Context;

import unnamed.Lazy;
import unnamed.LazyProviders;
import unnamed.Moshi;
import unnamed.Provider;

public final class TrackingEventsLoggerImpl_Factory {
  private final Provider contextProvider;

  private final Provider cacheProvider;

  private final Provider moshiProvider;

  private final Provider metadataProvider;

  public static TrackingEventsLoggerImpl_Factory create(
      Provider contextProvider,
      Provider cacheProvider,
      Provider moshiProvider,
      Provider metadataProvider) {
    return new TrackingEventsLoggerImpl_Factory(contextProvider, cacheProvider, moshiProvider, metadataProvider);
  }

  public TrackingEventsLoggerImpl_Factory(Provider contextProvider,
      Provider cacheProvider, Provider moshiProvider,
      Provider metadataProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.moshiProvider = moshiProvider;
    this.metadataProvider = metadataProvider;
  }

  /**
   * Lazy inputs are converted to Provider, so both create overloads produce the same kind of
   * factory.
   */
  public static TrackingEventsLoggerImpl_Factory create(
      Lazy contextProvider,
      Lazy cacheProvider,
      Lazy moshiProvider,
      Lazy metadataProvider) {
    return new TrackingEventsLoggerImpl_Factory(
        LazyProviders.asDaggerProvider(contextProvider), LazyProviders.asDaggerProvider(cacheProvider), LazyProviders.asDaggerProvider(moshiProvider), LazyProviders.asDaggerProvider(metadataProvider));
  }

  public static TrackingEventsLoggerImpl newInstance(Context context, TrackingEventsCache cache,
      Moshi moshi, TrackingMetadataProvider metadataProvider, String inquiryId) {
    return new TrackingEventsLoggerImpl(context, cache, moshi, metadataProvider, inquiryId);
  }

  public TrackingEventsLoggerImpl get(String inquiryId) {
    // Each provider result is cast to its constructor parameter type, so a provider of the wrong
    // type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (TrackingEventsCache) cacheProvider.get(),
        (Moshi) moshiProvider.get(), (TrackingMetadataProvider) metadataProvider.get(), inquiryId);
  }
}
