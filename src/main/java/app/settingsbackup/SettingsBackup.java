/*
 * Result of parsing a settings backup: two non-null analytics flags with value equality over both.
 */
package app.settingsbackup;

public final class SettingsBackup {
  public final boolean analyticsTrackingEnabled;
  public final boolean analyticsDisclosureAcknowledged;

  public SettingsBackup(
      boolean analyticsTrackingEnabled,
      boolean analyticsDisclosureAcknowledged) {
    this.analyticsTrackingEnabled = analyticsTrackingEnabled;
    this.analyticsDisclosureAcknowledged = analyticsDisclosureAcknowledged;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Only another SettingsBackup can be equal; subclasses are impossible because the class is
    // final.
    if (!(obj instanceof SettingsBackup))
      return false;
    SettingsBackup other = (SettingsBackup) obj;
    if (this.analyticsTrackingEnabled != other.analyticsTrackingEnabled)
      return false;
    if (this.analyticsDisclosureAcknowledged != other.analyticsDisclosureAcknowledged)
      return false;
    return true;
  }

  @Override public int hashCode() {
    int result = 0x0;
    // Example: (true, false) hashes to 31, (false, true) to 1 and (true, true) to 32, so the four
    // combinations hash to different values.
    result = 31 * result + (analyticsTrackingEnabled ? 0x1 : 0x0);
    result = 31 * result + (analyticsDisclosureAcknowledged ? 0x1 : 0x0);
    return result;
  }

  @Override public String toString() {
    StringBuilder s = new StringBuilder("SettingsBackup(")
        .append("analyticsTrackingEnabled=").append(analyticsTrackingEnabled)
        .append(", analyticsDisclosureAcknowledged=").append(analyticsDisclosureAcknowledged)
        .append(")");
    return s.toString();
  }
}
