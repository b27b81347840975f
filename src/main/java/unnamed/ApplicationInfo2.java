/*
 * Immutable value holder for six application-description strings, with value-based equality, a
 * hash that agrees with it, and a labelled text form. equals and hashCode dereference identifier
 * and version without a check, so those two must be non-null. The other four may be null, and two
 * of them compare equal only when both are null or String.equals holds. Every method here only
 * reads the final fields, so its results stay fixed once the object is built.
 */
package unnamed;

public final class ApplicationInfo2 extends mr1
{
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    public ApplicationInfo2(final String identifier, final String version, final String displayVersion, final String installationUuid, final String developmentPlatform, final String developmentPlatformVersion
    ) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity short-circuit that skips every field comparison when o is this same instance.
        if (o == this) {
            return true;
        } else if (o instanceof mr1) {
            final ApplicationInfo2 t = (ApplicationInfo2)(mr1)o;
            final String identifier = t.identifier;
            // Required fields are compared first, so a mismatch in identifier or version returns
            // false before any nullable field is read; a null this.identifier throws here.
            if (this.identifier.equals(identifier) && this.version.equals(t.version)) {
                final String displayVersion = t.displayVersion;
                String displayVersion2;
                // This null-aware pattern repeats for each optional field: both null passes,
                // exactly one null fails, and otherwise String.equals decides.
                if ((displayVersion2 = this.displayVersion) == null) {
                    if (displayVersion != null) {
                        return false;
                    }
                }
                else if (!displayVersion2.equals(displayVersion)) {
                    return false;
                }
                final String installationUuid = t.installationUuid;
                String installationUuid2;
                if ((installationUuid2 = this.installationUuid) == null) {
                    if (installationUuid != null) {
                        return false;
                    }
                }
                else if (!installationUuid2.equals(installationUuid)) {
                    return false;
                }
                final String developmentPlatform = t.developmentPlatform;
                String developmentPlatform2;
                if ((developmentPlatform2 = this.developmentPlatform) == null) {
                    if (developmentPlatform != null) {
                        return false;
                    }
                }
                else if (!developmentPlatform2.equals(developmentPlatform)) {
                    return false;
                }
                final String developmentPlatformVersion = t.developmentPlatformVersion;
                final String developmentPlatformVersion2 = this.developmentPlatformVersion;
                // The last field decides the result directly, because every earlier field has
                // already matched: true only if both values are null or equal.
                if (developmentPlatformVersion2 == null) {
                    if (developmentPlatformVersion == null) {
                        return true;
                    }
                }
                else if (developmentPlatformVersion2.equals(developmentPlatformVersion)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The seed 0xF4243 equals 1000003, the same prime used as the multiplier at each step, so
        // each field is mixed as (h ^ fieldHash) * 1000003.
        final int identifier = (this.identifier.hashCode() ^ 0xF4243) * 1000003;
        final String version = this.version;
        final int n = (identifier ^ version.hashCode()) * 1000003;
        final String displayVersion = this.displayVersion;
        final int n2 = 0;
        int hashCode;
        // A null optional field contributes 0, which matches equals, where two nulls count as
        // equal.
        if (displayVersion == null) {
            hashCode = 0;
        }
        else {
            hashCode = displayVersion.hashCode();
        }
        // -721379959 is 1000003 squared in 32-bit int arithmetic, so this step is the same as
        // mixing in one extra field with hash 0 before installationUuid.
        final int n3 = (n ^ hashCode) * -721379959;
        final String installationUuid = this.installationUuid;
        int hashCode2;
        if (installationUuid == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = installationUuid.hashCode();
        }
        final int n4 = (n3 ^ hashCode2) * 1000003;
        final String developmentPlatform = this.developmentPlatform;
        int hashCode3;
        if (developmentPlatform == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = developmentPlatform.hashCode();
        }
        final int n5 = (n4 ^ hashCode3) * 1000003;
        final String developmentPlatformVersion = this.developmentPlatformVersion;
        // Starts from n2, which is 0, so a null developmentPlatformVersion adds nothing to the
        // final XOR.
        int hashCode4 = n2;
        if (developmentPlatformVersion != null) {
            hashCode4 = developmentPlatformVersion.hashCode();
        }
        return n5 ^ hashCode4;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The label reads "Application", not the class name.
        sb.append("Application{identifier=");
        sb.append(this.identifier);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", organization=");
        // Casting null to Object selects append(Object), which writes the text "null", so
        // organization always prints as null.
        sb.append((Object)null);
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", developmentPlatform=");
        sb.append(this.developmentPlatform);
        sb.append(", developmentPlatformVersion=");
        sb.append(this.developmentPlatformVersion);
        sb.append("}");
        return sb.toString();
    }
}
