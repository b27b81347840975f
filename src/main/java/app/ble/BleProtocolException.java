/*
 * IOException for BLE protocol errors; getMessage returns the message the constructor stored,
 * unchanged.
 */
package app.ble;

import java.io.IOException;

public final class BleProtocolException extends IOException {
    public final String message;

    public BleProtocolException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
