/*
 * Immutable record of three flags saying whether a Duo account, a third-party account and an
 * offline account have been added, with field-wise equality, a hash and a readable string.
 */
package unnamed;

public final class EnrollmentState {
    public final boolean hasAddedDuoAccount;
    public final boolean hasAddedThirdPartyAccount;
    public final boolean hasAddedOfflineAccount;

    public EnrollmentState(boolean hasAddedDuoAccount, boolean hasAddedThirdPartyAccount, boolean hasAddedOfflineAccount) {
        this.hasAddedDuoAccount = hasAddedDuoAccount;
        this.hasAddedThirdPartyAccount = hasAddedThirdPartyAccount;
        this.hasAddedOfflineAccount = hasAddedOfflineAccount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrollmentState)) {
            return false;
        }
        EnrollmentState enrollmentState = (EnrollmentState) obj;
        return this.hasAddedDuoAccount == enrollmentState.hasAddedDuoAccount && this.hasAddedThirdPartyAccount == enrollmentState.hasAddedThirdPartyAccount && this.hasAddedOfflineAccount == enrollmentState.hasAddedOfflineAccount;
    }

    @Override
    public final int hashCode() {
        // Combines the Boolean hashes in field order with multiplier 31. The running value, 31 and
        // the second flag go to SchemaBuilder.hashBoolean, and the offline flag's hash is added
        // last.
        return Boolean.hashCode(this.hasAddedOfflineAccount) + SchemaBuilder.hashBoolean(Boolean.hashCode(this.hasAddedDuoAccount) * 31, 31, this.hasAddedThirdPartyAccount);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EnrollmentState(hasAddedDuoAccount=");
        sb.append(this.hasAddedDuoAccount);
        sb.append(", hasAddedThirdPartyAccount=");
        sb.append(this.hasAddedThirdPartyAccount);
        sb.append(", hasAddedOfflineAccount=");
        // appendLast adds the offline flag and the closing parenthesis to sb and returns the
        // finished string.
        return ExceptionUtilsKt.appendLast(sb, this.hasAddedOfflineAccount, ")");
    }
}
