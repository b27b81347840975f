/*
 * Immutable snapshot of the five troubleshoot check results, compared by value across all five
 * flags. It is built by the view model and by its refresh coroutine, then published through
 * uiState.
 */
package app.troubleshoot;



public final class TroubleshootListState {
    /**
     * True when the connectivity manager reported an active network at snapshot time.
     */
    public final boolean hasInternet;
    public final boolean hasNotificationsEnabled;
    /**
     * True when a push token was stored at snapshot time.
     */
    public final boolean hasPushRegistered;
    public final boolean has3PAccountBackup;
    /**
     * True when no account lacks an OTP generator, including when there are no accounts.
     */
    public final boolean noDisabledAccounts;

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TroubleshootListState)) {
            return false;
        }
        TroubleshootListState troubleshootListState = (TroubleshootListState) obj;
        if (this.hasInternet != troubleshootListState.hasInternet) {
            return false;
        }
        if (this.hasNotificationsEnabled != troubleshootListState.hasNotificationsEnabled) {
            return false;
        }
        if (this.hasPushRegistered != troubleshootListState.hasPushRegistered) {
            return false;
        }
        if (this.has3PAccountBackup != troubleshootListState.has3PAccountBackup) {
            return false;
        }
        return this.noDisabledAccounts == troubleshootListState.noDisabledAccounts;
    }

    public final int hashCode() {
        // Each flag contributes 1 or 0, folded in field order with multiplier 31, so all true
        // gives 954305 and all false gives 0; equal states always hash equally.
        int result = this.hasInternet ? 1 : 0;
        result = result * 31 + (this.hasNotificationsEnabled ? 1 : 0);
        result = result * 31 + (this.hasPushRegistered ? 1 : 0);
        result = result * 31 + (this.has3PAccountBackup ? 1 : 0);
        result = result * 31 + (this.noDisabledAccounts ? 1 : 0);
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TroubleshootListState(hasInternet=");
        sb.append(this.hasInternet);
        sb.append(", hasNotificationsEnabled=");
        sb.append(this.hasNotificationsEnabled);
        sb.append(", hasPushRegistered=");
        sb.append(this.hasPushRegistered);
        sb.append(", has3PAccountBackup=");
        sb.append(this.has3PAccountBackup);
        sb.append(", noDisabledAccounts=");
        return sb.append(this.noDisabledAccounts).append(")").toString();
    }

    /**
     * Argument order follows field order, and both producers pass the flags by position.
     */
    public TroubleshootListState(boolean hasInternet, boolean hasNotificationsEnabled, boolean hasPushRegistered, boolean has3PAccountBackup, boolean noDisabledAccounts) {
        this.hasInternet = hasInternet;
        this.hasNotificationsEnabled = hasNotificationsEnabled;
        this.hasPushRegistered = hasPushRegistered;
        this.has3PAccountBackup = has3PAccountBackup;
        this.noDisabledAccounts = noDisabledAccounts;
    }
}
