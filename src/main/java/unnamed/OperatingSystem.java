/*
 * Immutable description of a device's operating system: a platform code, version and build
 * strings, and a jailbroken flag. It has field-wise equality, a matching hash and a readable
 * string form.
 */
package unnamed;

public final class OperatingSystem extends OperatingSystemBase {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof OperatingSystemBase) {
            OperatingSystem that = (OperatingSystem)other;
            // version and buildVersion must be non-null, or this comparison throws a
            // NullPointerException.
            if (this.platform == that.platform && this.version.equals(that.version) && this.buildVersion.equals(that.buildVersion) && this.jailbroken == that.jailbroken) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.platform;
        // Each field is XORed into the running value, which is then multiplied by 1000003. The
        // boolean adds 1231 or 1237, the same values as Boolean.hashCode.
        result = (result ^ 1000003) * 1000003;
        result = (result ^ this.version.hashCode()) * 1000003;
        result = (result ^ this.buildVersion.hashCode()) * 1000003;
        int jailbrokenHash = this.jailbroken ? 1231 : 1237;
        return result ^ jailbrokenHash;
    }

    @Override
    public final String toString() {
        return "OperatingSystem{platform=" + this.platform + ", version=" + this.version + ", buildVersion=" + this.buildVersion + ", jailbroken=" + this.jailbroken + "}";
    }

    /**
     * The parameters take version before platform, unlike the field order.
     */
    public OperatingSystem(String version, int platform, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
