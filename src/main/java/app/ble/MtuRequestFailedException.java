package app.ble;

import java.io.IOException;

/** Thrown when the GATT MTU exchange that precedes service discovery fails. */
public final class MtuRequestFailedException extends IOException {
}
