/*
 * IOException for failed BLE scans; ScanResultCallback raises it with the platform error code in
 * its message.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class BleScanException extends IOException {
    public final String message;

    public BleScanException(String message) {
        // Null messages are rejected before being stored.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
