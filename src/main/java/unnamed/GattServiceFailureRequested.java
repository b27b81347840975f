/*
 * Stateless singleton analytics event named requested_gatt_service_failure. equals accepts any
 * instance of this class, so all instances compare equal. Returning one constant hash code keeps
 * hashCode consistent with that equality.
 */
package unnamed;

public final class GattServiceFailureRequested extends NamedEvent implements AnalyticsEvent, LoggableEvent, FailureEvent {
    public static final GattServiceFailureRequested INSTANCE = new GattServiceFailureRequested();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GattServiceFailureRequested)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getName() {
        return "requested_gatt_service_failure";
    }

    @Override
    public final int hashCode() {
        return 1720183431;
    }

    @Override
    public final String toString() {
        return "RequestedGattServiceFailure";
    }
}
