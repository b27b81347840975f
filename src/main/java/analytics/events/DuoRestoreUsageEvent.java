/*
 * Reports restore feature usage as event code 22. The first two constructor flags are reduced to
 * one state number (1–4) through EventLabels.restoreUsageState, and the third flag is stored as
 * is. getAttributes sends the state name and the third flag as "enabled" or "disabled". equals and
 * hashCode use the same two stored values.
 */
package analytics.events;

import app.analytics2.ManifestConfig;

public final class DuoRestoreUsageEvent extends AnalyticsEvent {
  public final int state;
  public final boolean hasInstantRestoreNonce;

  public DuoRestoreUsageEvent(boolean hasDirectRestore, boolean hasInstantNonce,
                               boolean hasInstantRestoreNonce) {
    super(22);
    // For example, true and false give state 2, sent as "enabled_not_available". hasInstantNonce
    // affects only this state and is not kept on its own.
    this.state = EventLabels.restoreUsageState(hasDirectRestore, hasInstantNonce);
    this.hasInstantRestoreNonce = hasInstantRestoreNonce;
  }

  @Override
  public final ManifestConfig getAttributes() {
    ManifestConfig config = new ManifestConfig();
    config.putString("state", EventLabels.restoreUsageStateName(this.state));
    config.putString("feature_instant_restore", this.hasInstantRestoreNonce ? "enabled" : "disabled");
    return config;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DuoRestoreUsageEvent)) {
      return false;
    }
    DuoRestoreUsageEvent that = (DuoRestoreUsageEvent) other;
    if (this.state != that.state) {
      return false;
    }
    return this.hasInstantRestoreNonce == that.hasInstantRestoreNonce;
  }

  @Override
  public final int hashCode() {
    return (Integer.hashCode(this.state) * 31)
        + (this.hasInstantRestoreNonce ? 1 : 0);
  }

  @Override
  public final String toString() {
    // The state name is upper-cased with the root locale, e.g. ENABLED_NOT_AVAILABLE, so the
    // output does not depend on the device language.
    return new StringBuilder("DuoRestoreUsageAnalyticsEvent(state=").append(EventLabels.restoreUsageStateName(this.state).toUpperCase(java.util.Locale.ROOT))
        .append(", hasInstantRestoreNonce=").append(this.hasInstantRestoreNonce).append(")").toString();
  }
}
