/*
 * Turns the callback-driven GATT sequence into one suspending result. A successful connection
 * requests a 512-byte MTU, and a successful MTU change starts service discovery. Discovery locates
 * the service and characteristic and starts a read, and the bytes from that read resume the
 * continuation. A clean disconnect resumes it with null. A failing status, a missing GATT client,
 * or a missing service or characteristic resumes it with an exception. Every resume call first
 * checks the shared resumed flag, so the continuation is resumed at most once.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;



import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class GattDiscoveryCallback extends BluetoothGattCallback {
    /**
     * Set by the first outcome to reach the continuation; later callbacks, such as a disconnect
     * after a read, find it true and are dropped.
     */
    public final AtomicBoolean resumed;
    public final Continuation continuation;
    /**
     * UUID strings of the wanted service and characteristic, parsed only when discovery completes.
     */
    public final String serviceId;
    public final String charId;

    public GattDiscoveryCallback(String serviceId, String charId, CancellableContinuation continuation) {
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(charId, "charId");
        this.continuation = continuation;
        this.serviceId = serviceId;
        this.charId = charId;
        this.resumed = new AtomicBoolean(false);
    }

    /** Completes the read with the given value, or with the characteristic's cached value
     * when none is given; fails on a non-zero status or when no value is available. */
    public final void completeRead(int status, BluetoothGattCharacteristic characteristic, byte[] preferredValue) {
        Continuation continuation = this.continuation;
        try {
            // Any non-zero status counts as failure and is reported as
            // CharacteristicMissingException.
            if (status != 0) {
                throw new CharacteristicMissingException();
            }
            byte[] value = preferredValue;
            // The three-argument callback passes null, so the value cached on the characteristic
            // is used; if that is also null the read fails.
            if (value == null) {
                value = characteristic != null ? characteristic.getValue() : null;
                if (value == null) {
                    throw new CharacteristicMissingException();
                }
            }
            if (this.resumed.compareAndSet(false, true)) {
                continuation.resumeWith(value);
            }
        } catch (Exception failure) {
            // Exceptions thrown above go through completeWithError, so they also respect the
            // resumed flag.
            completeWithError(failure, continuation);
        }
    }

    /**
     * Wraps the exception as a failure result; it is dropped if an outcome was already delivered.
     */
    public final void completeWithError(Exception e, Continuation continuation) {
        if (this.resumed.compareAndSet(false, true)) {
            continuation.resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(value, "value");
        completeRead(status, characteristic, value);
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        completeRead(status, characteristic, null);
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Continuation continuation = this.continuation;
        // Status 0 is success; any other status fails the whole exchange, whatever newState says.
        if (status == 0) {
            // newState 0 means disconnected; after a clean disconnect the caller receives null
            // instead of an exception.
            if (newState == 0) {
                if (this.resumed.compareAndSet(false, true)) {
                    continuation.resumeWith(null);
                }
            } else if (gatt != null) {
                // Any other state with a client requests a 512-byte MTU; the outcome arrives in
                // onMtuChanged.
                gatt.requestMtu(512);
            } else {
                completeWithError(new GattUnavailableException(), continuation);
            }
        } else {
            completeWithError(new BleConnectionException("Connection failed with status " + status), continuation);
        }
    }

    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        Continuation continuation = this.continuation;
        if (status == 0) {
            if (gatt != null) {
                // Only a successful MTU change starts discovery here; the results arrive in
                // onServicesDiscovered.
                gatt.discoverServices();
            } else {
                completeWithError(new GattUnavailableException(), continuation);
            }
        } else {
            completeWithError(new MtuRequestFailedException(), continuation);
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        try {
            if (gatt == null) {
                throw new GattUnavailableException();
            }
            // A malformed serviceId makes UUID.fromString throw, and the catch below reports that
            // as a failure.
            BluetoothGattService service = gatt.getService(UUID.fromString(this.serviceId));
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(this.charId));
                if (characteristic == null) {
                    // If charId is not on the service, the fixed BleUuids characteristic is tried
                    // before the read fails.
                    characteristic = service.getCharacteristic(BleUuids.characteristicUuid);
                }
                if (characteristic != null) {
                    // Starts the read whose value arrives in one of the onCharacteristicRead
                    // overloads.
                    gatt.readCharacteristic(characteristic);
                } else {
                    throw new CharacteristicMissingException();
                }
            } else {
                throw new ServiceNotFoundException();
            }
        } catch (Exception failure) {
            completeWithError(failure, this.continuation);
        }
    }
}
