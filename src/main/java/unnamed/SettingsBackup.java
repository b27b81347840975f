/*
 * An immutable pair of analytics flags, tracking enabled and disclosure acknowledged, with
 * equality, hashing and text form all defined over both fields.
 */
package unnamed;

public final class SettingsBackup {

    public final boolean analyticsTrackingEnabled;

    public final boolean analyticsDisclosureAcknowledged;

    public SettingsBackup(boolean analyticsTrackingEnabled, boolean analyticsDisclosureAcknowledged) {
        this.analyticsTrackingEnabled = analyticsTrackingEnabled;
        this.analyticsDisclosureAcknowledged = analyticsDisclosureAcknowledged;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal immediately; otherwise the other object must be a
        // SettingsBackup with both flags matching.
        if (this != obj) {
            if (obj instanceof SettingsBackup) {
                SettingsBackup other = (SettingsBackup) obj;
                return this.analyticsTrackingEnabled == other.analyticsTrackingEnabled && this.analyticsDisclosureAcknowledged == other.analyticsDisclosureAcknowledged;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The tracking flag's hash times 31 plus the disclosure flag's hash; with Boolean.hashCode
        // giving 1231 for true and 1237 for false, (true, false) yields 1231*31 + 1237 = 39398.
        return Boolean.hashCode(this.analyticsDisclosureAcknowledged) + Boolean.hashCode(this.analyticsTrackingEnabled) * 31;
    }

    @Override
    public final String toString() {
        return "SettingsBackup(analyticsTrackingEnabled=" + this.analyticsTrackingEnabled + ", analyticsDisclosureAcknowledged=" + this.analyticsDisclosureAcknowledged + ")";
    }
}
