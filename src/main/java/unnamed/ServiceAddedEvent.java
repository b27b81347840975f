/*
 * Value event carrying a GATT server's service-added status and service, with equality, hashing
 * and toString over both fields.
 */
package unnamed;

import android.bluetooth.BluetoothGattService;

public final class ServiceAddedEvent extends GattServerEvent {
    public final int status;
    public final BluetoothGattService service;

    public ServiceAddedEvent(int status, BluetoothGattService service) {
        this.status = status;
        this.service = service;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceAddedEvent event)) {
            return false;
        }
        if (this.status != event.status) {
            return false;
        }
        if (!EntryMatcher.matches(this.service, event.service)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the status hash plus the service hash, with 0 for a null service,
        // so status 0 with no service hashes to 0.
        int i = Integer.hashCode(this.status) * 31;
        BluetoothGattService bluetoothGattService = this.service;
        int hashCode = bluetoothGattService == null ? 0 : bluetoothGattService.hashCode();
        return i + hashCode;
    }

    @Override
    public final String toString() {
        return "ServiceAdded(status=" + this.status + ", service=" + this.service + ")";
    }
}
