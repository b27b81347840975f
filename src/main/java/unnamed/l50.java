/*
 * Immutable record of six device readings, with value equality, a hash built from the same six
 * fields and a Device{...} string form.
 */
package unnamed;

public final class l50 extends wr1 {
    /**
     * Nullable; equals matches null only with null, and hashCode counts it as 0.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public l50(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        // batteryLevel is compared first with a null-aware check, then all five primitive fields
        // must match.
        if(other instanceof wr1 && (this.batteryLevel == null ? ((l50)(((wr1)other))).batteryLevel == null : this.batteryLevel.equals(((l50)(((wr1)other))).batteryLevel))) {
            l50 device = (l50)(((wr1)other));
            return this.batteryVelocity == device.batteryVelocity && this.proximityOn == device.proximityOn && this.orientation == device.orientation && this.ramUsed == device.ramUsed && this.diskUsed == device.diskUsed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double level = this.batteryLevel;
        // Each field is xor-folded into the running value, which is then multiplied by 0xF4243.
        // The boolean contributes 1231 or 1237, the same values Boolean.hashCode uses.
        int hash = (((((level == null ? 0 : level.hashCode()) ^ 0xF4243) * 0xF4243 ^ this.batteryVelocity) * 0xF4243
                ^ (this.proximityOn ? 1231 : 1237)) * 0xF4243 ^ this.orientation) * 0xF4243;
        // Longs are folded by xoring their high 32 bits into the low 32 bits, so a ramUsed of 2^32
        // + 5 folds to 4.
        int ramHash = (int)(this.ramUsed ^ this.ramUsed >>> 0x20);
        return (int)(this.diskUsed ^ this.diskUsed >>> 0x20) ^ (hash ^ ramHash) * 0xF4243;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Device{batteryLevel=");
        builder.append(this.batteryLevel);
        builder.append(", batteryVelocity=");
        builder.append(this.batteryVelocity);
        builder.append(", proximityOn=");
        builder.append(this.proximityOn);
        builder.append(", orientation=");
        builder.append(this.orientation);
        builder.append(", ramUsed=");
        builder.append(this.ramUsed);
        builder.append(", diskUsed=");
        return dv0.p(builder, "}", this.diskUsed);
    }
}
