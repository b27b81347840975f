/*
 * Handles one GATT server callback, chosen by kind, on behalf of a GattServerImpl. Kind 0 answers
 * a characteristic read with a payload chunk and may push the next packet by notification, kind 1
 * acknowledges a characteristic write, and any other kind handles a descriptor write that can
 * subscribe or unsubscribe a client. Each branch casts the stored event to the request type for
 * its kind and answers through the server's BluetoothGattServer, doing nothing when that server is
 * null. The status starts as the failure code and becomes 0 only when the branch's own conditions
 * hold.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class GattServerCallbackAction implements UnaryFunction {
    public final int kind;
    public final GattServerImpl server;
    public final GattServerEvent event;

    public GattServerCallbackAction(GattServerImpl gattServerImpl, GattServerEvent gattServerEvents, int i) {
        this.kind = i;
        this.server = gattServerImpl;
        this.event = gattServerEvents;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        byte[] bArr = null;
        Object obj2 = null;
        UnitValue unit = UnitValue.INSTANCE;
        // 257 is GATT_FAILURE.
        int i2 = 257;
        GattServerEvent obj3 = this.event;
        GattServerImpl gattServerImpl = this.server;
        switch (i) {
            case 0:
                BluetoothDevice device = (BluetoothDevice) obj;
                device.getClass();
                ReadRequestEvent readRequest = (ReadRequestEvent) obj3;
                int requestId = readRequest.requestId;
                int offset = readRequest.offset;
                BluetoothGattCharacteristic characteristic = readRequest.characteristic;
                // isSendingData is a boolean state that a read may clear.
                AccountsState isSendingDataMutable = (AccountsState) gattServerImpl.isSendingData;
                if (characteristic == null) {
                    CiStaticFacade.flush();
                }
                // Only a read at offset 0 clears the sending flag, and only when it is currently
                // true.
                if (offset == 0 && ((Boolean) isSendingDataMutable.getValue()).booleanValue()) {
                    CiStaticFacade.resume();
                    isSendingDataMutable.updateState(null, Boolean.FALSE);
                }
                // Linear search for the internal characteristic whose uuid equals the requested
                // characteristic's UUID as a string; obj2 stays null when no candidate matches.
                Iterator it = ((Iterable) gattServerImpl.characteristics).iterator();
                while (it.hasNext()) {
                    Object obj4 = it.next();
                    InternalBluetoothCharacteristic candidate = (InternalBluetoothCharacteristic) obj4;
                    UUID uuid;
                    String uuidString = characteristic != null && (uuid = characteristic.getUuid()) != null ? uuid.toString() : null;
                    if (Objects2.areEqual(uuidString, candidate.uuid)) {
                        obj2 = obj4;
                        break;
                    }
                }
                InternalBluetoothCharacteristic characteristic2 = (InternalBluetoothCharacteristic) obj2;
                BluetoothGattServer bluetoothGattServer = (BluetoothGattServer) gattServerImpl.gattServer;
                if (bluetoothGattServer != null) {
                    try {
                        if (characteristic2 != null) {
                            // The chunk starts at the request offset; with no matching
                            // characteristic the response carries null data.
                            bArr = characteristic2.getPayloadChunk(offset);
                        }
                        // Success needs both the platform characteristic and its internal match;
                        // otherwise the failure status set above is sent.
                        if (!(characteristic == null || characteristic2 == null)) {
                            i2 = 0;
                        }
                        bluetoothGattServer.sendResponse(device, requestId, i2, offset, bArr);
                    } catch (GattException e) {
                        CiStaticFacade.pause();
                        Integer num = e.status;
                        bluetoothGattServer.sendResponse(device, requestId, num != null ? num.intValue() : 257, offset, null);
                        return unit;
                    }
                    // The read reached the end of the current chunk, so the next packet is sent.
                    if (characteristic2 != null && characteristic2.shouldPacketizePayload && ((offset = offset + 20) >= 512 || offset >= characteristic2.characteristic.getValue().length)) {
                        CiStaticFacade.resume();
                        // nextPacket supplies the payload that notifyCharacteristic pushes to the
                        // client.
                        gattServerImpl.notifyCharacteristic(bluetoothGattServer, characteristic2, characteristic2.nextPacket());
                        return unit;
                    }
                    CiStaticFacade.resume();
                }
                return unit;
            case 1:
                BluetoothDevice writeDevice = (BluetoothDevice) obj;
                writeDevice.getClass();
                WriteRequestEvent writeRequest = (WriteRequestEvent) obj3;
                int requestId2 = writeRequest.requestId;
                BluetoothGattCharacteristic characteristic3 = writeRequest.characteristic;
                boolean responseNeeded = writeRequest.responseNeeded;
                int offset2 = writeRequest.offset;
                byte[] value = writeRequest.value;
                // Each write that asks for a response gets one, prepared or not. Success requires a
                // characteristic and a value. The written bytes are not stored here.
                if (responseNeeded) {
                    BluetoothGattServer bluetoothGattServer2 = (BluetoothGattServer) gattServerImpl.gattServer;
                    if (bluetoothGattServer2 != null) {
                        if (!(characteristic3 == null || value == null)) {
                            i2 = 0;
                        }
                        // The response echoes the request offset but carries no data.
                        bluetoothGattServer2.sendResponse(writeDevice, requestId2, i2, offset2, null);
                    }
                }
                return unit;
            default:
                BluetoothDevice descriptorDevice = (BluetoothDevice) obj;
                descriptorDevice.getClass();
                DescriptorWriteEvent descriptorWrite = (DescriptorWriteEvent) obj3;
                int requestId3 = descriptorWrite.requestId;
                BluetoothGattDescriptor descriptor = descriptorWrite.descriptor;
                int offset3 = descriptorWrite.offset;
                byte[] value2 = descriptorWrite.value;
                Map subscribedClients = (LinkedHashMap) gattServerImpl.subscribedClients;
                BluetoothGattServer bluetoothGattServer3 = (BluetoothGattServer) gattServerImpl.gattServer;
                if (bluetoothGattServer3 != null) {
                    UUID uuid = null;
                    if (descriptor != null) {
                        uuid = descriptor.getUuid();
                    }
                    // Only the client configuration descriptor is accepted; a write to any other
                    // descriptor still gets a response, with the failure status.
                    boolean isClientConfigDescriptor = Objects2.areEqual(uuid, InternalBluetoothCharacteristic.CLIENT_CONFIG_UUID);
                    // Enable and disable are detected by comparing the written bytes to the
                    // platform's standard notification values; Arrays.equals gives false for a
                    // null value.
                    boolean isEnableNotification = Arrays.equals(value2, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    boolean isDisableNotification = Arrays.equals(value2, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    if (isClientConfigDescriptor) {
                        i2 = 0;
                    }
                    // The response echoes the written value; its boolean result gates only the
                    // first notification below, not the subscriber bookkeeping.
                    boolean result = bluetoothGattServer3.sendResponse(descriptorDevice, requestId3, i2, offset3, value2);
                    if (isClientConfigDescriptor && isEnableNotification) {
                        // Subscribers are keyed by device address, so a repeated enable from the
                        // same device replaces its entry instead of adding another.
                        subscribedClients.put(descriptorDevice.getAddress(), descriptorDevice);
                    } else if (isClientConfigDescriptor && isDisableNotification) {
                        subscribedClients.remove(descriptorDevice.getAddress());
                    }
                    // After a successful enable, the first registered characteristic is notified
                    // with its chunk at offset 0.
                    if (result && isClientConfigDescriptor && isEnableNotification) {
                        CiStaticFacade.resume();
                        InternalBluetoothCharacteristic characteristic4 = (InternalBluetoothCharacteristic) CollectionUtilsKt.first(gattServerImpl.characteristics);
                        gattServerImpl.notifyCharacteristic(bluetoothGattServer3, characteristic4, characteristic4.getPayloadChunk(0));
                    }
                }
                return unit;
        }
    }
}
