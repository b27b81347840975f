/*
 * Turns Android GATT callbacks into calls on a GattCallbackHandler session. The last non-null
 * BluetoothGatt from onConnectionStateChange is cached in gatt, so a connection callback with a
 * real gatt must come first. Most later callbacks read that cache and stop through
 * Objects2.throwUninitialized while it is still null. Handlers pass method references bound to the
 * cached gatt (discoverServices, readCharacteristic, setCharacteristicNotification, a descriptor
 * write), so the session decides whether and when to run them. The byte[] and characteristic-only
 * overloads of the read and changed callbacks each end in the same session method.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.List;
import java.util.UUID;

public final class BleGattCallback extends BluetoothGattCallback {
    public final GattCallbackHandler session;
    /**
     * Set only from a non-null onConnectionStateChange argument and read by the other callbacks
     * instead of their own gatt argument.
     */
    public BluetoothGatt gatt;
    public final List callbacks;
    public final String tag;
    /**
     * Compared with 33 in onServicesDiscovered to choose which descriptor-write function is handed
     * to the session.
     */
    public final int apiLevel;

    public BleGattCallback(final GattCallbackHandler session, List callbacks, String tag, int apiLevel) {
        this.session = session;
        this.callbacks = callbacks;
        this.tag = tag;
        this.apiLevel = apiLevel;
        // Posts work to the session's dispatcher as soon as the callback is built; the numeric
        // selectors are passed as they stand.
        IndexedCallback callback = new IndexedCallback(this, 7);
        session.dispatcher.post(new IndexedTask(session, 18, callback));
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int i, int i2) {
        // A null argument keeps the earlier cached gatt, so the check below fails only when no
        // gatt has ever been seen.
        if (bluetoothGatt != null) {
            this.gatt = bluetoothGatt;
        }
        BluetoothGatt cached = gatt;
        if (cached == null) {
            Objects2.throwUninitialized("cachedGatt");
            // throw null ends the branch for the compiler; if the helper ever returned, it would
            // raise NullPointerException.
            throw null;
        }
        NoArgMethodRef discoverServices = new NoArgMethodRef(0, cached, BluetoothGatt.class, "discoverServices",
                "discoverServices()Z", 0, 9);
        // The session gets the raw argument, which may be null, while the discoverServices
        // reference is bound to the cached gatt.
        session.onConnectionStateChanged(bluetoothGatt, i, i2, discoverServices);
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i) {
        BluetoothGatt cachedGatt = gatt;
        if (cachedGatt == null) {
            Objects2.throwUninitialized("cachedGatt");
            throw null;
        }
        OneArgMethodRef readCharacteristic = new OneArgMethodRef(1, cachedGatt, BluetoothGatt.class,
                "readCharacteristic", "readCharacteristic(Landroid/bluetooth/BluetoothGattCharacteristic;)Z", 0, 14);
        TwoArgMethodRef setNotification = new TwoArgMethodRef(2, cachedGatt, BluetoothGatt.class,
                "setCharacteristicNotification",
                "setCharacteristicNotification(Landroid/bluetooth/BluetoothGattCharacteristic;Z)Z", 0, 5);
        // On API 33 and above the write goes through IndexedFunction selector 25. Below that it is
        // a reference to this object's legacyWriteDescriptor, which returns an int.
        SingleArgFunction writeDescriptor = this.apiLevel >= 33
            ? new IndexedFunction(this, 25)
            : new OneArgMethodRef(1, this, BleGattCallback.class, "legacyWriteDescriptor",
                "legacyWriteDescriptor(Landroid/bluetooth/BluetoothGattDescriptor;)I", 0, 15);

        // The status i and the bundled references reach the session together, so it can gate
        // notification setup, descriptor writes and reads on the discovery result.
        session.onServicesDiscovered(i, callbacks, tag, cachedGatt,
                new ServicesDiscoveredAction(session, cachedGatt, setNotification, writeDescriptor, readCharacteristic));
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicRead(BluetoothGatt ble, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // getClass serves as a null check: a null argument throws NullPointerException before the
        // cache is read.
        ble.getClass();
        characteristic.getClass();
        value.getClass();
        
        BluetoothGatt cached = gatt;
        if (cached != null) {
            session.onCharacteristicRead(status, cached, value);
        } else {
            Objects2.throwUninitialized("cachedGatt");
            throw null;
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicRead(BluetoothGatt ble, BluetoothGattCharacteristic characteristic, int status) {
        BluetoothGatt cached = gatt;
        if (cached != null) {
            // Older overload: the value comes from the characteristic itself, and a null
            // characteristic sends a null value on.
            byte[] value = characteristic != null ? characteristic.getValue() : null;
            session.onCharacteristicRead(status, cached, value);
        } else {
            Objects2.throwUninitialized("cachedGatt");
            throw null;
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicChanged(BluetoothGatt ble, BluetoothGattCharacteristic characteristic, byte[] value) {
        ble.getClass();
        characteristic.getClass();
        value.getClass();
        
        BluetoothGatt cached = gatt;
        if (cached != null) {
            // Notification payloads go to onNotificationPacket with the cached gatt rather than
            // the argument.
            session.onNotificationPacket(cached, value);
        } else {
            Objects2.throwUninitialized("cachedGatt");
            throw null;
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicChanged(BluetoothGatt ble, BluetoothGattCharacteristic characteristic) {
        BluetoothGatt cached = gatt;
        if (cached != null) {
            byte[] value = characteristic != null ? characteristic.getValue() : null;
            session.onNotificationPacket(cached, value);
        } else {
            Objects2.throwUninitialized("cachedGatt");
            throw null;
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor descriptor, int i) {
        UUID descUuid = descriptor != null ? descriptor.getUuid() : null;
        // Only writes to the client configuration descriptor are handled; any other descriptor,
        // even on failure, is ignored.
        if (Objects2.areEqual(descUuid, InternalBluetoothCharacteristic.CLIENT_CONFIG_UUID)) {
            BluetoothGatt cached = gatt;
            if (cached != null) {
                // Status 0 is BluetoothGatt.GATT_SUCCESS and only logs; any other status reports a
                // GattError to the session.
                if (i == 0) {
                    session.logger.log("Successfully wrote to CCCD");
                    return;
                }
                session.handleError(new GattError(), cached);
                return;
            } else {
                Objects2.throwUninitialized("cachedGatt");
                throw null;
            }
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onServiceChanged(BluetoothGatt bluetoothGatt) {
        bluetoothGatt.getClass();
        // Unlike the other callbacks, an empty cache here is skipped quietly instead of raising an
        // error.
        if (gatt != null) {
            BluetoothGatt cached = gatt;
            if (cached != null) {
                NoArgMethodRef discoverServices = new NoArgMethodRef(0, cached, BluetoothGatt.class,
                        "discoverServices", "discoverServices()Z", 0, 10);
                session.logger.log("Rediscovering services after service change");
                session.rediscoverServices(cached, discoverServices);
            } else {
                Objects2.throwUninitialized("cachedGatt");
                throw null;
            }
        }
    }
}
