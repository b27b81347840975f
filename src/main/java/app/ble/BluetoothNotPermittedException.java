package app.ble;

import java.io.IOException;

/** Thrown when Bluetooth may not be used: its permission or setting is not granted. */
public final class BluetoothNotPermittedException extends IOException {
}
