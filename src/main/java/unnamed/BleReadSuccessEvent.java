/*
 * Provides a single shared logged event tied to the BLE characteristic read-success telemetry
 * entry, built once when the class initializes.
 */
package unnamed;

public final class BleReadSuccessEvent extends LoggedEvent {
    public static final BleReadSuccessEvent INSTANCE;

    static {
        BleReadSuccessEvent instance = new BleReadSuccessEvent(TelemetryEvent.BLE_CHARACTERISTIC_READ_SUCCESS_EVENT);
        INSTANCE = instance;
    }

    public BleReadSuccessEvent(TelemetryEvent event) {
        super(event);
    }
}
