/*
 * Reports one Bluetooth state by combining three inputs: whether the device has the Bluetooth LE
 * feature (read once at construction), whether both the connect and scan permissions are granted,
 * and whether the adapter is on. A shared holder records whether the permission was already
 * requested, which separates a denial from a question not yet asked.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public final class BluetoothPermissionChecker {

    public final Context context;
    public final ValueHolder bluetoothRequested;

    /**
     * Fixed at construction; when false, getState returns UNSUPPORTED without looking at
     * permissions or the adapter.
     */
    public final boolean hasBluetoothLe;

    public BluetoothPermissionChecker(Context context, ValueHolder bluetoothRequested) {
        this.context = context;
        this.bluetoothRequested = bluetoothRequested;
        this.hasBluetoothLe = context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
    }

    public final BluetoothState getState() {
        if (!this.hasBluetoothLe) {
            return BluetoothState.UNSUPPORTED;
        }
        // A missing permission after a request (holder is Boolean.TRUE) counts as DENIED; any
        // other holder value, null or FALSE included, leads to UNDETERMINED below.
        if (!hasConnectAndScanPermissions()) {
            ValueHolder requested = this.bluetoothRequested;
            if (EqualityUtils.areEqual(requested.getValue(), Boolean.TRUE)) {
                return BluetoothState.DENIED;
            }
        }
        if (!hasConnectAndScanPermissions()) {
            ValueHolder requested = this.bluetoothRequested;
            if (!EqualityUtils.areEqual(requested.getValue(), Boolean.TRUE)) {
                return BluetoothState.UNDETERMINED;
            }
        }
        // Once both permissions are granted, the adapter alone chooses between POWERED_OFF and
        // ALLOWED.
        if (hasConnectAndScanPermissions() && !isBluetoothEnabled()) {
            return BluetoothState.POWERED_OFF;
        }
        if (hasConnectAndScanPermissions() && isBluetoothEnabled()) {
            return BluetoothState.ALLOWED;
        }
        Log2.unreachable();
        return null;
    }

    public final boolean isBluetoothEnabled() {
        try {
            Object systemService = this.context.getSystemService("bluetooth");
            BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) systemService).getAdapter();
            return mBluetoothAdapter.isEnabled();
        } catch (Throwable e) {
            return false;
        }
    }

    public final boolean hasConnectAndScanPermissions() {
        // Both permissions must be granted; 0 is PackageManager.PERMISSION_GRANTED.
        return this.context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0 && this.context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") == 0;
    }
}
