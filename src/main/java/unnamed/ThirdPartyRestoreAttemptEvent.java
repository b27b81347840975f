/*
 * Telemetry record for a third-party restore attempt that exposes its result string and error code
 * as event properties.
 */
package unnamed;

public final class ThirdPartyRestoreAttemptEvent extends TelemetryRecord {
    public final int errorCode;
    public final String result;

    public ThirdPartyRestoreAttemptEvent(String result, int errorCode) {
        super(TelemetryEvent.THIRD_PARTY_RESTORE_ATTEMPT);
        this.result = result;
        this.errorCode = errorCode;
    }

    @Override // unnamed.TelemetryRecord
    public final EventProperties toProperties() {
        EventProperties properties = new EventProperties();
        properties.putString("result", this.result);
        // putInt takes the value before the key, the reverse of putString's argument order.
        properties.putInt(this.errorCode, "error_code");
        return properties;
    }
}
