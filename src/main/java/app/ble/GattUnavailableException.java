package app.ble;

import java.io.IOException;

/** Thrown when a GATT callback receives no GATT client. */
public final class GattUnavailableException extends IOException {
}
