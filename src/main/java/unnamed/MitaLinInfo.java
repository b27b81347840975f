/*
 * Immutable snapshot of a device checkup. It holds the states for app, OS, passcode, root, disk
 * encryption, Play Integrity and biometrics, the device's OS and app versions, the latest released
 * versions, and whether server data is current. equals, hashCode and toString all walk the fields
 * in constructor order, so adding a field means updating all three.
 */
package unnamed;

public final class MitaLinInfo {
    public final String deviceAppVersion;
    public final CheckupItemState appStatus;
  public final CheckupItemState biometricStatus;
    public final CheckupItemState diskEncryptionStatus;
    public final String deviceOsVersion;
  /**
   * Taken as the caller supplies it; nothing here derives it from the version fields.
   */
  public final boolean isServerDataUpToDate;
    public final String lastReleasedAppVersion;
  public final String lastReleasedOsVersion;
    public final CheckupItemState osStatus;
  public final CheckupItemState passcodeStatus;
  public final CheckupItemState playIntegrityStatus;
  public final CheckupItemState rootStatus;

  /**
   * The parameters come in a different order from the field declarations. Match callers by name,
   * since several neighbouring parameters share a type and a swap still compiles.
   */
  public MitaLinInfo(
      CheckupItemState appStatus,
      CheckupItemState osStatus,
      CheckupItemState passcodeStatus,
      CheckupItemState rootStatus,
      CheckupItemState diskEncryptionStatus,
      String deviceOsVersion,
      String deviceAppVersion,
      String lastReleasedOsVersion,
      String lastReleasedAppVersion,
      boolean isServerDataUpToDate,
      CheckupItemState playIntegrityStatus,
      CheckupItemState biometricStatus) {
        this.appStatus = appStatus;
        this.osStatus = osStatus;
        this.passcodeStatus = passcodeStatus;
        this.rootStatus = rootStatus;
        this.diskEncryptionStatus = diskEncryptionStatus;
        this.deviceOsVersion = deviceOsVersion;
        this.deviceAppVersion = deviceAppVersion;
        this.lastReleasedOsVersion = lastReleasedOsVersion;
        this.lastReleasedAppVersion = lastReleasedAppVersion;
      this.isServerDataUpToDate = isServerDataUpToDate;
        this.playIntegrityStatus = playIntegrityStatus;
        this.biometricStatus = biometricStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MitaLinInfo)) {
            return false;
        }
        MitaLinInfo mitaLinInfo = (MitaLinInfo) other;
        // Status fields are compared by reference with ==, the four version strings through
        // Objects.a, and the flag by value.
        return this.appStatus == mitaLinInfo.appStatus && this.osStatus == mitaLinInfo.osStatus && this.passcodeStatus == mitaLinInfo.passcodeStatus && this.rootStatus == mitaLinInfo.rootStatus && this.diskEncryptionStatus == mitaLinInfo.diskEncryptionStatus && Objects.a(this.deviceOsVersion, mitaLinInfo.deviceOsVersion) && Objects.a(this.deviceAppVersion, mitaLinInfo.deviceAppVersion) && Objects.a(this.lastReleasedOsVersion, mitaLinInfo.lastReleasedOsVersion) && Objects.a(this.lastReleasedAppVersion, mitaLinInfo.lastReleasedAppVersion) && this.isServerDataUpToDate == mitaLinInfo.isServerDataUpToDate && this.playIntegrityStatus == mitaLinInfo.playIntegrityStatus && this.biometricStatus == mitaLinInfo.biometricStatus;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31; with appStatus hashing to 1
        // and osStatus to 2, the first two steps give (1 * 31 + 2) * 31 = 1023. Status fields are
        // dereferenced without null checks, so a null status throws NullPointerException, while a
        // null version string contributes 0.
        int hash = (this.diskEncryptionStatus.hashCode() + ((this.rootStatus.hashCode() + ((this.passcodeStatus.hashCode() + ((this.osStatus.hashCode() + (this.appStatus.hashCode() * 31)) * 31)) * 31)) * 31)) * 31;
        String str = this.deviceOsVersion;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.deviceAppVersion;
        int hash3 = (hash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.lastReleasedOsVersion;
        int hash4 = (hash3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.lastReleasedAppVersion;
        // The flag is folded in through SchemaBuilder.hashBoolean, and playIntegrityStatus and
        // biometricStatus are added last, matching their place in the constructor.
        return this.biometricStatus.hashCode() + ((this.playIntegrityStatus.hashCode() + SchemaBuilder.hashBoolean((hash4 + (str4 != null ? str4.hashCode() : 0)) * 31, 31, this.isServerDataUpToDate)) * 31);
    }

    @Override
    public final String toString() {
        // The output lists every field as name=value in constructor order, from appStatus through
        // biometricStatus, and ends with a closing parenthesis.
        StringBuilder sb = new StringBuilder("MitaLinInfo(appStatus=");
        sb.append(this.appStatus);
        sb.append(", osStatus=");
        sb.append(this.osStatus);
        sb.append(", passcodeStatus=");
        sb.append(this.passcodeStatus);
        sb.append(", rootStatus=");
        sb.append(this.rootStatus);
        sb.append(", diskEncryptionStatus=");
        sb.append(this.diskEncryptionStatus);
        sb.append(", deviceOsVersion=");
        sb.append(this.deviceOsVersion);
        sb.append(", deviceAppVersion=");
        sb.append(this.deviceAppVersion);
        sb.append(", lastReleasedOsVersion=");
        sb.append(this.lastReleasedOsVersion);
        sb.append(", lastReleasedAppVersion=");
        sb.append(this.lastReleasedAppVersion);
        sb.append(", isServerDataUpToDate=");
        sb.append(this.isServerDataUpToDate);
        sb.append(", playIntegrityStatus=");
        sb.append(this.playIntegrityStatus);
        sb.append(", biometricStatus=");
        sb.append(this.biometricStatus);
        sb.append(')');
        return sb.toString();
    }
}
