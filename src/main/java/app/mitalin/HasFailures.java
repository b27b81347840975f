/*
 * Header state for a checkup that has failing items, holding how many failed; MitaLinSummary
 * builds it from the number of FailingItem entries.
 */
package app.mitalin;


public final class HasFailures extends PushAuthState {
    public final int failureCount;

    /**
     * Counts outside 1 to 7 make header binding throw, either in the adapter's subtitle switch or
     * in the BadgedCountDrawable code.
     */
    public HasFailures(int failureCount) {
        this.failureCount = failureCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HasFailures)) {
            return false;
        }
        return this.failureCount == ((HasFailures) obj).failureCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.failureCount);
    }

    @Override
    public final String toString() {
        return new StringBuilder("HasFailures(failureCount=").append(this.failureCount).append(")").toString();
    }
}
