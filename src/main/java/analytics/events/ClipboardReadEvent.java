/*
 * Reports a clipboard read as event code 29. It keeps whether the value was needed and reduces the
 * read's age to a ten-second bucket label. getAttributes sends both fields as strings. equals,
 * hashCode and toString depend only on those two fields, so reads whose ages fall in the same
 * bucket compare equal.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.ManifestConfig;

public final class ClipboardReadEvent extends AnalyticsEvent {
  public final boolean wasNeeded;
  public final String ageBucket;

  public ClipboardReadEvent(boolean wasNeeded, long ageSeconds) {
    super(29);
    String bucket;
    // Ages of two minutes or more all share one open-ended bucket.
    if (ageSeconds >= 120L) {
      bucket = "120s_and_above";
    } else {
      // Integer division floors the age to a multiple of ten, and padStart widens each bound to
      // three characters. So 37 gives " 30s_to_ 40s", 5 gives "  0s_to_ 10s" and 115 gives
      // "110s_to_120s", and labels for 0 to 119 sort in numeric order as strings.
      long bucketStart = (ageSeconds / 10) * 10;
      String startStr = kotlin.text.StringsKt.padStart(String.valueOf(bucketStart), 3, ' ') + "s";
      String endStr = kotlin.text.StringsKt.padStart(String.valueOf(bucketStart + 10), 3, ' ') + "s";
      bucket = startStr + "_to_" + endStr;
    }
    Intrinsics.checkNotNullParameter(bucket, "ageBucket");
    this.wasNeeded = wasNeeded;
    this.ageBucket = bucket;
  }

  @Override
  public final ManifestConfig getAttributes() {
    ManifestConfig config = new ManifestConfig();
    config.putString("age_bucket", this.ageBucket);
    config.putString("was_needed", String.valueOf(this.wasNeeded));
    return config;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ClipboardReadEvent)) {
      return false;
    }
    ClipboardReadEvent that = (ClipboardReadEvent) other;
    if (this.wasNeeded != that.wasNeeded) {
      return false;
    }
    if (!Intrinsics.areEqual(this.ageBucket, that.ageBucket)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hash = this.wasNeeded ? 1 : 0;
    return this.ageBucket.hashCode() + (31 * hash);
  }

  @Override
  public final String toString() {
    return "ClipboardReadEvent(needed=" + this.wasNeeded + ", ageBucket=" + this.ageBucket + ")";
  }
}
