/*
 * Reports third-party restore usage as event code 23, storing only the state number that
 * EventLabels.restoreUsageState derives from the two flags. getAttributes, equals, hashCode and
 * toString all use that one state. Different flag pairs therefore never compare equal, and equal
 * pairs always do.
 */
package analytics.events;

import app.analytics2.ManifestConfig;

public final class ThirdPartyRestoreUsageEvent extends AnalyticsEvent {
  public final int state;

  public ThirdPartyRestoreUsageEvent(boolean hasDirectAccess, boolean hasRestoreProof) {
    super(23);
    // Example: no direct access but a restore proof gives state 3, sent as "disabled_available".
    this.state = EventLabels.restoreUsageState(hasDirectAccess, hasRestoreProof);
  }

  @Override
  public final ManifestConfig getAttributes() {
    ManifestConfig config = new ManifestConfig();
    config.putString("state", EventLabels.restoreUsageStateName(this.state));
    return config;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ThirdPartyRestoreUsageEvent)) {
      return false;
    }
    ThirdPartyRestoreUsageEvent that = (ThirdPartyRestoreUsageEvent) other;
    return this.state == that.state;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.state);
  }

  @Override
  public final String toString() {
    return "ThirdPartyRestoreUsageAnalyticsEvent(state=" + EventLabels.restoreUsageStateName(this.state).toUpperCase(java.util.Locale.ROOT) + ")";
  }
}
