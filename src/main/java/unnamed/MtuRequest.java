/*
 * Immutable BLE request that pairs a device with a requested MTU and is compared by value.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public final class MtuRequest extends BleRequest {
    public final BluetoothDevice device;
    public final int mtu;

    public MtuRequest(BluetoothDevice bluetoothDevice, int mtu) {
        this.device = bluetoothDevice;
        this.mtu = mtu;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MtuRequest)) {
            return false;
        }
        MtuRequest mtuRequest = (MtuRequest) obj;
        // Devices are compared through Objects2.equals, and then the MTU must match exactly.
        if (!Objects2.equals(this.device, mtuRequest.device)) {
            return false;
        }
        if (this.mtu != mtuRequest.mtu) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        BluetoothDevice bluetoothDevice = this.device;
        // A null device contributes 0, so a request with no device and mtu 517 hashes to 517;
        // otherwise the hash is the device hash × 31 + mtu.
        return ((bluetoothDevice == null ? 0 : bluetoothDevice.hashCode()) * 31) + this.mtu;
    }

    @Override
    public final String toString() {
        BluetoothDevice bluetoothDevice = this.device;
        int mtu = this.mtu;
        // Produces text such as "MtuRequest(device=<device>, mtu=517)".
        StringBuilder sb = new StringBuilder("MtuRequest(device=");
        sb.append(bluetoothDevice);
        sb.append(", mtu=");
        sb.append(mtu);
        sb.append(")");
        return sb.toString();
    }
}
