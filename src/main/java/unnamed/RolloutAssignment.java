/*
 * Immutable value that ties a rollout variant to one parameter key, its value and a template
 * version. equals, hashCode and toString all use these four fields.
 */
package unnamed;

public final class RolloutAssignment
        extends AssignmentBase {

    public final RolloutVariant rolloutVariant;

    public final String parameterKey;

    public final String parameterValue;

    public final long templateVersion;

    /**
     * The variant is passed in as RolloutVariantImpl and stored as a RolloutVariant. v becomes
     * templateVersion.
     */
    public RolloutAssignment(
            RolloutVariantImpl rolloutVariant, String key, String value, long v) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = key;
        this.parameterValue = value;
        this.templateVersion = v;
    }

    @Override
    public final boolean equals(Object obj) {
        RolloutAssignment assignment;

        // The same reference is equal right away. Otherwise all four fields must match, with the
        // version compared numerically.
        if (obj == this) {
            return true;
        } else if (obj instanceof AssignmentBase) {
            assignment = (RolloutAssignment)
                    ((AssignmentBase) obj);

            RolloutVariant variant = assignment.rolloutVariant;
            RolloutVariant rolloutVariant = this.rolloutVariant;

            if (rolloutVariant.equals(variant) &&
                    (this.parameterKey.equals((assignment.parameterKey))) &&
                    (this.parameterValue.equals((assignment.parameterValue))) &&
                    (this.templateVersion == assignment.templateVersion)) {

                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        RolloutVariant variant = this.rolloutVariant;
        int pkVal = this.parameterKey.hashCode();
        int pvVal = this.parameterValue.hashCode();
        long version = this.templateVersion;

        // Starts from the variant's hash XOR 0xf4243, which is 1000003, and mixes in each later
        // field by multiplying by 1000003 and then XOR-ing. The long version is folded to an int
        // by XOR-ing its high and low halves, so a version of 5 adds 5.
        return (((((variant.hashCode() ^ 0xf4243)
                * 1000003 ^ pkVal) * 1000003) ^ pvVal)
                * 1000003)
                ^ (int) (version >>> 32 ^ version);
    }

    @Override
    public final String toString() {
        RolloutVariant variant = this.rolloutVariant;
        String key = this.parameterKey;
        String value = this.parameterValue;
        long version = this.templateVersion;

        StringBuilder sb = new StringBuilder(
                "RolloutAssignment{rolloutVariant=");

        sb.append(variant);
        sb.append(", parameterKey=");
        sb.append(key);
        sb.append(", parameterValue=");
        sb.append(value);
        sb.append(", templateVersion=");

        // appendWithSuffix finishes the text using the closing brace and the version.
        return ExceptionUtilsKt.appendWithSuffix(sb,
                "}", version);
    }
}
