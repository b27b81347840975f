/*
 * Value type for a troubleshoot header that has failures, carrying how many checks failed; two
 * instances are equal exactly when their counts match.
 */
package app.troubleshoot;


public final class FailingState extends FailureState {
    public final int failureCount;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailingState)) {
            return false;
        }
        return this.failureCount == ((FailingState) obj).failureCount;
    }

    /**
     * Integer.hashCode returns the count itself, so equal counts give equal hashes, as equals
     * requires.
     */
    public final int hashCode() {
        return Integer.hashCode(this.failureCount);
    }

    public final String toString() {
        return new StringBuilder("Failing(failureCount=").append(this.failureCount).append(")").toString();
    }

    public FailingState(int failureCount) {
        this.failureCount = failureCount;
    }
}
