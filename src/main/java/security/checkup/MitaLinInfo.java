/*
 * Immutable snapshot of a device check: eight integer health statuses, four version strings and a
 * boolean. The constructor rejects a zero status. equals, hashCode and toString all cover the same
 * thirteen fields, so two snapshots built from the same inputs compare equal and hash alike.
 * toString turns each status into a name through EventLabels.healthStatusName and prints the
 * strings and the flag as they are.
 */
package security.checkup;

import kotlin.jvm.internal.Intrinsics;


import analytics.events.EventLabels;



public final class MitaLinInfo {
    public final int appStatus;
    public final int osStatus;
    public final int safetyNetStatus;
    public final int fingerprintStatus;
    public final int passcodeStatus;
    public final int rootStatus;
    public final int diskEncryptionStatus;
    public final String deviceOsVersion;
    public final String deviceAppVersion;
    public final String lastReleasedOsVersion;
    public final String lastReleasedAppVersion;
    public final boolean isServerDataUpToDate;
    public final int playIntegrityStatus;

    /**
     * The eight statuses are positional ints, so swapping two arguments still compiles and still
     * passes the zero checks; callers must keep this order.
     */
    public MitaLinInfo(int appStatus, int osStatus, int safetyNetStatus, int fingerprintStatus,
                               int passcodeStatus, int rootStatus, int diskEncryptionStatus,
                               String deviceOsVersion, String deviceAppVersion,
                               String lastReleasedOsVersion, String lastReleasedAppVersion,
                               boolean isServerDataUpToDate, int playIntegrityStatus) {
        // Zero counts as missing and is reported as a NullPointerException naming the parameter.
        // Any non-zero value, negative included, is accepted, and the strings and the boolean are
        // not checked, so the versions may be null.
        if (appStatus == 0) throw new NullPointerException("appStatus");
        if (osStatus == 0) throw new NullPointerException("osStatus");
        if (safetyNetStatus == 0) throw new NullPointerException("safetyNetStatus");
        if (fingerprintStatus == 0) throw new NullPointerException("fingerprintStatus");
        if (passcodeStatus == 0) throw new NullPointerException("passcodeStatus");
        if (rootStatus == 0) throw new NullPointerException("rootStatus");
        if (diskEncryptionStatus == 0) throw new NullPointerException("diskEncryptionStatus");
        if (playIntegrityStatus == 0) throw new NullPointerException("playIntegrityStatus");
        this.appStatus = appStatus;
        this.osStatus = osStatus;
        this.safetyNetStatus = safetyNetStatus;
        this.fingerprintStatus = fingerprintStatus;
        this.passcodeStatus = passcodeStatus;
        this.rootStatus = rootStatus;
        this.diskEncryptionStatus = diskEncryptionStatus;
        this.deviceOsVersion = deviceOsVersion;
        this.deviceAppVersion = deviceAppVersion;
        this.lastReleasedOsVersion = lastReleasedOsVersion;
        this.lastReleasedAppVersion = lastReleasedAppVersion;
        this.isServerDataUpToDate = isServerDataUpToDate;
        this.playIntegrityStatus = playIntegrityStatus;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance matches at once; null or any other type fails the instanceof test and
        // yields false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MitaLinInfo)) {
            return false;
        }
        MitaLinInfo otherInfo = (MitaLinInfo) other;
        // Fields are compared in declaration order, and the first mismatch ends the check.
        if (this.appStatus != otherInfo.appStatus) {
            return false;
        }
        if (this.osStatus != otherInfo.osStatus) {
            return false;
        }
        if (this.safetyNetStatus != otherInfo.safetyNetStatus) {
            return false;
        }
        if (this.fingerprintStatus != otherInfo.fingerprintStatus) {
            return false;
        }
        if (this.passcodeStatus != otherInfo.passcodeStatus) {
            return false;
        }
        if (this.rootStatus != otherInfo.rootStatus) {
            return false;
        }
        if (this.diskEncryptionStatus != otherInfo.diskEncryptionStatus) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and null against non-null as different, so
        // versions missing on both sides still match.
        if (!Intrinsics.areEqual(this.deviceOsVersion, otherInfo.deviceOsVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceAppVersion, otherInfo.deviceAppVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastReleasedOsVersion, otherInfo.lastReleasedOsVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastReleasedAppVersion, otherInfo.lastReleasedAppVersion)) {
            return false;
        }
        if (this.isServerDataUpToDate != otherInfo.isServerDataUpToDate) {
            return false;
        }
        return this.playIntegrityStatus == otherInfo.playIntegrityStatus;
    }

    @Override
    public final int hashCode() {
        // Equivalent to h = 31 * h + field over all thirteen fields in declaration order, where
        // Integer.hashCode(x) is x, a null string adds 0 and the boolean adds 1 or 0. Example:
        // appStatus 3 and osStatus 2 give 3 * 31 + 2 = 95 before safetyNetStatus is folded in.
        // Products wrap on int overflow without error.
        int result = Integer.hashCode(this.appStatus);
        int result2 = ((result * 31) + Integer.hashCode(this.osStatus)) * 31;
        int result3 = this.safetyNetStatus;
        int result4 = ((result2 + Integer.hashCode(result3)) * 31) + Integer.hashCode(this.fingerprintStatus);
        int result5 = ((result4 * 31) + Integer.hashCode(this.passcodeStatus)) * 31;
        int result6 = this.rootStatus;
        int result7 = ((result5 + Integer.hashCode(result6)) * 31) + Integer.hashCode(this.diskEncryptionStatus);
        int result8 = ((result7 * 31) + (this.deviceOsVersion == null ? 0 : this.deviceOsVersion.hashCode())) * 31;
        String str = this.deviceAppVersion;
        int result9 = ((result8 + (str == null ? 0 : str.hashCode())) * 31) + (this.lastReleasedOsVersion == null ? 0 : this.lastReleasedOsVersion.hashCode());
        int result10 = (result9 * 31) + (this.lastReleasedAppVersion == null ? 0 : this.lastReleasedAppVersion.hashCode());
        boolean serverDataUpToDate = this.isServerDataUpToDate;
        // i ends as 1 for true and 0 for false, which is the boolean's share of the hash.
        int i = 1;
        int result11 = serverDataUpToDate ? 1 : 0;
        if (result11 == 0) {
            i = result11;
        }
        int result12 = ((result10 * 31) + i) * 31;
        int result13 = this.playIntegrityStatus;
        return result12 + Integer.hashCode(result13);
    }

    @Override
    public final String toString() {
        // Null strings print as the text null, so a snapshot with missing versions still renders
        // without error.
        return "MitaLinInfo(appStatus=" + EventLabels.healthStatusName(this.appStatus) + ", osStatus=" + EventLabels.healthStatusName(this.osStatus) + ", safetyNetStatus=" + EventLabels.healthStatusName(this.safetyNetStatus) + ", fingerprintStatus=" + EventLabels.healthStatusName(this.fingerprintStatus) + ", passcodeStatus=" + EventLabels.healthStatusName(this.passcodeStatus) + ", rootStatus=" + EventLabels.healthStatusName(this.rootStatus) + ", diskEncryptionStatus=" + EventLabels.healthStatusName(this.diskEncryptionStatus) + ", deviceOsVersion=" + this.deviceOsVersion + ", deviceAppVersion=" + this.deviceAppVersion + ", lastReleasedOsVersion=" + this.lastReleasedOsVersion + ", lastReleasedAppVersion=" + this.lastReleasedAppVersion + ", isServerDataUpToDate=" + this.isServerDataUpToDate + ", playIntegrityStatus=" + EventLabels.healthStatusName(this.playIntegrityStatus) + ")";
    }
}
