/*
 * Immutable value for the restore-on state: the account address, a preformatted last-backup text,
 * whether the backup is disconnected, and whether third-party accounts are included.
 * RestoreLandingAction reads these four fields to decide which landing views to show and what text
 * they carry.
 */
package restore;


import kotlin.jvm.internal.Intrinsics;

public final class Enabled extends RestoreRemoteOperationsClient {
    public final boolean backupDisconnected;
    public final String emailAddress;
    public final String lastBackupString;
    public final boolean thirdPartyAccountsEnabled;

    public Enabled(String emailAddress, String lastBackupString, boolean backupDisconnected, boolean thirdPartyAccountsEnabled) {
        this.emailAddress = emailAddress;
        this.lastBackupString = lastBackupString;
        this.backupDisconnected = backupDisconnected;
        this.thirdPartyAccountsEnabled = thirdPartyAccountsEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Enabled)) {
            return false;
        }
        Enabled enabled = (Enabled) obj;
        if (!Intrinsics.areEqual(this.emailAddress, enabled.emailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastBackupString, enabled.lastBackupString)) {
            return false;
        }
        if (this.backupDisconnected != enabled.backupDisconnected) {
            return false;
        }
        return this.thirdPartyAccountsEnabled == enabled.thirdPartyAccountsEnabled;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, matching equals field for
        // field. emailAddress must be non-null here, while a null lastBackupString hashes to 0
        // through Objects.hashCode.
        int combineStringHash = ((this.emailAddress.hashCode() * 31) + java.util.Objects.hashCode(this.lastBackupString)) * 31;
        int disconnected = this.backupDisconnected ? 1 : 0;
        // Each boolean adds 1 or 0. With disconnected true and third party false, the result is
        // ((hash(email)*31 + hash(lastBackup))*31 + 1)*31 + 0.
        int combined = (combineStringHash + (disconnected != 0 ? 1 : disconnected)) * 31;
        int thirdParty = this.thirdPartyAccountsEnabled ? 1 : 0;
        return combined + (thirdParty == 0 ? thirdParty : 1);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Enabled(emailAddress=").append(this.emailAddress).append(", lastBackupString=").append(this.lastBackupString)
                .append(", backupDisconnected=").append(this.backupDisconnected).append(", thirdPartyAccountsEnabled=").append(this.thirdPartyAccountsEnabled).append(")").toString();
    }
}
