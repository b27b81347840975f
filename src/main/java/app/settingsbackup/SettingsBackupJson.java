/*
 * Mirror of the backup JSON as Gson fills it. Each flag is a nullable Boolean, so a key that is
 * absent or set to null stays null rather than turning into false. SettingsBackupParser later maps
 * those nulls to false.
 */
package app.settingsbackup;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/** Raw json data instantiated from gson */
public final class SettingsBackupJson {

  @Nullable public final Boolean analyticsTrackingEnabled;
  @Nullable public final Boolean analyticsDisclosureAcknowledged;

  public SettingsBackupJson(
      @Nullable Boolean analyticsTrackingEnabled,
      @Nullable Boolean analyticsDisclosureAcknowledged
  ) {
    this.analyticsTrackingEnabled = analyticsTrackingEnabled;
    this.analyticsDisclosureAcknowledged = analyticsDisclosureAcknowledged;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof SettingsBackupJson))
      return false;
    SettingsBackupJson other = (SettingsBackupJson) obj;
    // Null-safe comparison: two nulls are equal, but null and false are not.
    if (!Intrinsics.areEqual(this.analyticsTrackingEnabled, other.analyticsTrackingEnabled))
      return false;
    if (!Intrinsics.areEqual(this.analyticsDisclosureAcknowledged, other.analyticsDisclosureAcknowledged))
      return false;
    return true;
  }

  @Override public int hashCode() {
    int result = 0x0;
    // A null flag hashes as 0, and Boolean's hash is 1231 for true and 1237 for false. Example:
    // (true, null) gives 1231 * 31 = 38161.
    result = 31 * result + (analyticsTrackingEnabled != null ? analyticsTrackingEnabled.hashCode() : 0x0);
    result = 31 * result + (analyticsDisclosureAcknowledged != null ? analyticsDisclosureAcknowledged.hashCode() : 0x0);
    return result;
  }

  @Override public String toString() {
    StringBuilder s = new StringBuilder("SettingsBackupJson(")
        .append("analyticsTrackingEnabled=").append(analyticsTrackingEnabled)
        .append(", analyticsDisclosureAcknowledged=").append(analyticsDisclosureAcknowledged)
        .append(")");
    return s.toString();
  }
}
