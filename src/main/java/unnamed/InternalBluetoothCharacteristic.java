/*
 * Models a GATT characteristic whose string value is served either as a rotating list of byte
 * packets or as one payload read from an offset. The constructor splits the value into packets and
 * creates the platform characteristic, with the first packet as its value and a descriptor added.
 * nextPacket then moves the characteristic's value through the packet list, and getPayloadChunk
 * reads bytes from that value. Equality and hashing cover the value, uuid, flags and packetizer,
 * but not the packet list or the platform object.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.ArrayList;
import java.util.UUID;

public final class InternalBluetoothCharacteristic {
    /**
     * Parsed once in the static initializer; every instance adds a descriptor with this UUID.
     */
    public static final UUID CLIENT_CONFIG_UUID;
    public final boolean canRead;
    public final boolean canWrite;
    public final boolean canReadEncrypted;
    public final BluetoothGattCharacteristic characteristic;
    public final boolean ignorePacketNumbers;
    public final PacketHelper packetizer;
    public final ArrayList packets;
    public final boolean shouldPacketizePayload;
    public final String uuid;
    public final String value;

    static {
        UUID fromString = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        fromString.getClass();
        CLIENT_CONFIG_UUID = fromString;
    }

    public InternalBluetoothCharacteristic(String value, String uuid) {
        PacketHelper packetizer = PacketHelper.TYPE_1;
        this.value = value;
        this.uuid = uuid;
        this.canRead = true;
        this.canWrite = true;
        this.canReadEncrypted = true;
        this.shouldPacketizePayload = true;
        this.ignorePacketNumbers = true;
        this.packetizer = packetizer;
        // The value is chunked with a size argument of 20, and the first chunk becomes the
        // characteristic's initial value, so the first nextPacket call returns the chunk at index
        // 1, or index 0 if there is only one.
        ArrayList packets = PacketHelper.chunkString(20, value, true);
        this.packets = packets;
        // The two integers are the property and permission masks the platform constructor takes;
        // the descriptor below gets the same permission mask.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid), 26, 23);
        characteristic.setValue((byte[]) CollectionUtilsKt.first(packets));
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG_UUID, 23));
        this.characteristic = characteristic;
    }

    public final byte[] getPayloadChunk(int offset) {
        try {
            if (offset < 0) {
                throw new PacketException(7, 2);
            }
            if (this.shouldPacketizePayload) {
                byte[] value = this.characteristic.getValue();
                // The readable range ends at 512 bytes or the value length, whichever is smaller;
                // for example, a 20-byte value read from offset 5 returns bytes 5 to 19, and an
                // offset above 20 throws.
                int end = Math.min(512, value.length);
                if (offset <= value.length) {
                    return ByteArrays.copyOfRange(value, offset, end);
                }
                throw new PacketException(7, 2);
            }
            byte[] bytes = this.value.getBytes(Charsets.UTF_8);
            bytes.getClass();
            int end2 = Math.min(512, bytes.length);
            if (offset <= end2) {
                return ByteArrays.copyOfRange(bytes, offset, end2);
            }
            throw new PacketException(7, 2);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final byte[] nextPacket() {
        if (this.shouldPacketizePayload) {
            BluetoothGattCharacteristic characteristic = this.characteristic;
            byte[] value = characteristic.getValue();
            ArrayList arrayList = this.packets;
            // indexOf finds the current value in the packet list and the modulo wraps past the
            // end. With three packets, index 2 is followed by index 0, and a value that is not
            // found gives -1, which restarts at index 0.
            int nextIndex = arrayList.indexOf(value) + 1;
            byte[] bytes = !this.shouldPacketizePayload ? this.value.getBytes(Charsets.UTF_8) : (byte[]) arrayList.get(nextIndex % arrayList.size());
            // The chosen packet is stored back on the characteristic, so the next call continues
            // from it.
            characteristic.setValue(bytes);
            return bytes;
        }
        return getPayloadChunk(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InternalBluetoothCharacteristic) {
                InternalBluetoothCharacteristic that = (InternalBluetoothCharacteristic) other;
                // packets and characteristic are left out here, and hashCode mixes the same fields
                // in the same order, then adds the packetizer's hash.
                if (EntryMatcher.matches(this.value, that.value) && EntryMatcher.matches(this.uuid, that.uuid) && this.canRead == that.canRead && this.canWrite == that.canWrite && this.canReadEncrypted == that.canReadEncrypted && this.shouldPacketizePayload == that.shouldPacketizePayload && this.ignorePacketNumbers == that.ignorePacketNumbers && EntryMatcher.matches(this.packetizer, that.packetizer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = BooleanHashing.mix(BooleanHashing.mix(BooleanHashing.mix(BooleanHashing.mix(BooleanHashing.mix(StringHashing.mix(this.value.hashCode() * 31, 31, this.uuid), 31, this.canRead), 31, this.canWrite), 31, this.canReadEncrypted), 31, this.shouldPacketizePayload), 31, this.ignorePacketNumbers);
        return this.packetizer.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InternalBluetoothCharacteristic(value=");
        sb.append(this.value);
        sb.append(", uuid=");
        sb.append(this.uuid);
        sb.append(", canRead=");
        StringFormat.appendFields(sb, this.canRead, ", canWrite=", this.canWrite, ", canReadEncrypted=");
        StringFormat.appendFields(sb, this.canReadEncrypted, ", shouldPacketizePayload=", this.shouldPacketizePayload, ", ignorePacketNumbers=");
        sb.append(this.ignorePacketNumbers);
        sb.append(", packetizer=");
        sb.append(this.packetizer);
        sb.append(")");
        return sb.toString();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
