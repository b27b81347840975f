/*
 * Holds the values of the enabled state: an email address, a last-backup text and two flags, one
 * for a disconnected backup and one for third-party accounts. equals, hashCode and toString all
 * use all four fields. Both strings are read with method calls, so a null string throws in equals
 * and in hashCode.
 */
package unnamed;

public final class EnabledState extends EnabledStateBase {
    public final boolean backupDisconnected;
    public final String emailAddress;
    public final String lastBackupString;
    public final boolean thirdPartyAccountsEnabled;

    public EnabledState(String emailAddress, String lastBackupString, boolean backupDisconnected, boolean thirdPartyAccountsEnabled) {
        this.emailAddress = emailAddress;
        this.lastBackupString = lastBackupString;
        this.backupDisconnected = backupDisconnected;
        this.thirdPartyAccountsEnabled = thirdPartyAccountsEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnabledState)) {
            return false;
        }
        EnabledState enabledState = (EnabledState) obj;
        return this.emailAddress.equals(enabledState.emailAddress) && this.lastBackupString.equals(enabledState.lastBackupString) && this.backupDisconnected == enabledState.backupDisconnected && this.thirdPartyAccountsEnabled == enabledState.thirdPartyAccountsEnabled;
    }

    public final int hashCode() {
        // The hash starts from emailAddress times 31, then mixes in lastBackupString and
        // backupDisconnected, and finally adds the hash of the third-party flag.
        return Boolean.hashCode(this.thirdPartyAccountsEnabled) + SchemaBuilder.hash(HashSteps.mixStringHash(this.emailAddress.hashCode() * 31, 31, this.lastBackupString), 31, this.backupDisconnected);
    }

    public final String toString() {
        // The text is labelled Enabled(...) rather than with the class name.
        StringBuilder sb = StringBuilders.startWith("Enabled(emailAddress=", this.emailAddress, ", lastBackupString=", this.lastBackupString, ", backupDisconnected=");
        sb.append(this.backupDisconnected);
        sb.append(", thirdPartyAccountsEnabled=");
        sb.append(this.thirdPartyAccountsEnabled);
        sb.append(")");
        return sb.toString();
    }
}
