/*
 * An immutable snapshot of Bluetooth LE and location readiness. It records the permission grants,
 * whether the BLE radio and the location setting are on, and whether the permission prompts were
 * already shown. Equality, hashing and the text form cover all six fields, so two snapshots with
 * the same values compare equal.
 */
package unnamed;

public final class EnablementState {
    public final boolean blePermsEnabled;
    public final boolean bleRadioEnabled;
    public final boolean hasSeenLocationPermsRequestThisSession;
    /**
     * Unlike the other flags this one is nullable, so it has three states; equals treats two nulls
     * as equal, and hashCode counts null as 0.
     */
    public final Boolean hasSeenBlePermsRequestAlready;
    public final boolean locationPermsEnabled;
    public final boolean locationSettingEnabled;

    /**
     * The argument order differs from the field declaration order. The two location flags come
     * before the two prompt flags, and the nullable BLE prompt flag comes before the session
     * location prompt flag.
     */
    public EnablementState(boolean blePermsEnabled, boolean bleRadioEnabled, boolean locationPermsEnabled, boolean locationSettingEnabled, Boolean hasSeenBlePermsRequestAlready, boolean hasSeenLocationPermsRequestThisSession) {
        this.blePermsEnabled = blePermsEnabled;
        this.bleRadioEnabled = bleRadioEnabled;
        this.locationPermsEnabled = locationPermsEnabled;
        this.locationSettingEnabled = locationSettingEnabled;
        this.hasSeenBlePermsRequestAlready = hasSeenBlePermsRequestAlready;
        this.hasSeenLocationPermsRequestThisSession = hasSeenLocationPermsRequestThisSession;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EnablementState) {
                EnablementState enablementState = (EnablementState) o;
                if (this.blePermsEnabled == enablementState.blePermsEnabled && this.bleRadioEnabled == enablementState.bleRadioEnabled && this.locationPermsEnabled == enablementState.locationPermsEnabled && this.locationSettingEnabled == enablementState.locationSettingEnabled && Objects2.areEqual(this.hasSeenBlePermsRequestAlready, enablementState.hasSeenBlePermsRequestAlready) && this.hasSeenLocationPermsRequestThisSession == enablementState.hasSeenLocationPermsRequestThisSession) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.blePermsEnabled) * 31;
        int combined = SchemaBuilder.combineHash(SchemaBuilder.combineHash(SchemaBuilder.combineHash(hash, 31, this.bleRadioEnabled), 31, this.locationPermsEnabled), 31, this.locationSettingEnabled);
        Boolean seenBlePerms = this.hasSeenBlePermsRequestAlready;
        // The final step adds the nullable flag's hash (0 for null) to the combined value,
        // multiplies by 31, and then adds the session flag's hash.
        return Boolean.hashCode(this.hasSeenLocationPermsRequestThisSession) + ((combined + (seenBlePerms == null ? 0 : seenBlePerms.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EnablementState(blePermsEnabled=");
        sb.append(this.blePermsEnabled);
        sb.append(", bleRadioEnabled=");
        sb.append(this.bleRadioEnabled);
        sb.append(", locationPermsEnabled=");
        // The helper appends the location-permission value, the location-setting label and value,
        // and the label for the BLE prompt flag, whose value is appended next.
        ColorMath.appendFields(sb, this.locationPermsEnabled, ", locationSettingEnabled=", this.locationSettingEnabled, ", hasSeenBlePermsRequestAlready=");
        sb.append(this.hasSeenBlePermsRequestAlready);
        sb.append(", hasSeenLocationPermsRequestThisSession=");
        sb.append(this.hasSeenLocationPermsRequestThisSession);
        sb.append(")");
        return sb.toString();
    }
}
