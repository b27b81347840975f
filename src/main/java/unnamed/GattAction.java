/*
 * A deferred action over a GattWriter's cached BluetoothGatt. Kind 0 returns the cached instance,
 * which may be null. Any other kind starts service discovery on it and returns the boolean result
 * boxed.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class GattAction implements Action {

    public final int kind;
    public final GattWriter owner;

    public GattAction(GattWriter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        BluetoothGatt gatt;
        int kind = this.kind;

        switch (kind) {
            case 0: {
                gatt = this.owner.cachedGatt;

                return gatt != null ? gatt : null;
            }
            default: {
                GattWriter owner = this.owner;
                gatt = owner.cachedGatt;
                // A missing gatt is reported through NullSafety.throwUninitialized. The throw null
                // that follows ends the branch, so gatt is non-null below.
                if (gatt == null) {
                    NullSafety.throwUninitialized("cachedGatt");
                    throw null;
                }
                return gatt.discoverServices();
            }
        }
    }
}
