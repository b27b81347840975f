/*
 * Immutable value holding three separate pending counts, with field-by-field equality, hashing and
 * a readable toString.
 */
package app.accountlist2;



// Representation of the counts for all pending auth requests of a given type
public final class PendingRequestCounts {
    public final int numberOfLoginRequests;
    public final int numberOfAccountChangeAlerts;
    public final int numberOfPasswordResetAlerts;

    /**
     * The argument order is login requests, account change alerts, then password reset alerts;
     * mixing them up still compiles because all three are int.
     */
    public PendingRequestCounts(int numberOfLoginRequests, int numberOfAccountChangeAlerts,
                                int numberOfPasswordResetAlerts) {
        this.numberOfLoginRequests = numberOfLoginRequests;
        this.numberOfAccountChangeAlerts = numberOfAccountChangeAlerts;
        this.numberOfPasswordResetAlerts = numberOfPasswordResetAlerts;
    }

    /**
     * Two instances are equal only when all three counts match in the same positions.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingRequestCounts)) {
            return false;
        }
        PendingRequestCounts pendingRequestCounts = (PendingRequestCounts) obj;
        if (!(this.numberOfLoginRequests == pendingRequestCounts.numberOfLoginRequests)) {
            return false;
        }
        if (!(this.numberOfAccountChangeAlerts == pendingRequestCounts.numberOfAccountChangeAlerts)) {
            return false;
        }
        return this.numberOfPasswordResetAlerts == pendingRequestCounts.numberOfPasswordResetAlerts;
    }

    /**
     * Integer.hashCode returns the value, so counts (1, 2, 3) hash to (1 * 31 + 2) * 31 + 3 =
     * 1026.
     */
    public int hashCode() {
        return Integer.hashCode(this.numberOfPasswordResetAlerts)
                + (Integer.hashCode(this.numberOfAccountChangeAlerts) + Integer.hashCode(this.numberOfLoginRequests) * 31) * 31;
    }

    /**
     * The output names each count, for example PendingRequestCounts(numberOfLoginRequests=1,
     * numberOfAccountChangeAlerts=2, numberOfPasswordResetAlerts=3).
     */
    public String toString() {
        return new StringBuilder("PendingRequestCounts(numberOfLoginRequests=").append(this.numberOfLoginRequests)
                .append(", numberOfAccountChangeAlerts=").append(this.numberOfAccountChangeAlerts)
                .append(", numberOfPasswordResetAlerts=").append(this.numberOfPasswordResetAlerts).append(")").toString();
    }
}
