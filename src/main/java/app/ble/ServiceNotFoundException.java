package app.ble;

import java.io.IOException;

/** Thrown when the requested service is not present on the discovered GATT services. */
public final class ServiceNotFoundException extends IOException {
}
