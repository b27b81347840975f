/*
 * Immutable value pairing a count of device-change alerts with a count of password-reset alerts,
 * compared and hashed by both counts.
 */
package app.alerts;

public final class AlertCounts {
    public final int deviceChangeAlerts;
    public final int passwordResetAlerts;

    public AlertCounts(int deviceChangeAlerts, int passwordResetAlerts) {
        this.deviceChangeAlerts = deviceChangeAlerts;
        this.passwordResetAlerts = passwordResetAlerts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertCounts)) {
            return false;
        }
        AlertCounts alertCounts = (AlertCounts) obj;
        // Two instances are equal only when both counts match; the class is final, so no subclass
        // can take part in the comparison.
        return this.deviceChangeAlerts == alertCounts.deviceChangeAlerts && this.passwordResetAlerts == alertCounts.passwordResetAlerts;
    }

    public final int hashCode() {
        // Works out to 31 * deviceChangeAlerts + passwordResetAlerts, since Integer.hashCode
        // returns the int itself; for (2, 5) this gives 67.
        return Integer.hashCode(this.passwordResetAlerts) + (Integer.hashCode(this.deviceChangeAlerts) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AlertCounts(deviceChangeAlerts=");
        sb.append(this.deviceChangeAlerts);
        sb.append(", passwordResetAlerts=");
        return sb.append(this.passwordResetAlerts).append(")").toString();
    }
}
