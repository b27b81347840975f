/*
 * Immutable event value for one descriptor write, holding the device, request id, target
 * descriptor, offset and raw bytes. Equality and hashing cover all five fields, and toString
 * renders the bytes element by element.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Arrays;

public final class DescriptorWriteRequest extends ServerEvent {

  public final BluetoothDevice device;
  public final int requestId;
  public final BluetoothGattDescriptor descriptor;
  public final int offset;
  public final byte[] value;

  /**
   * The value array is stored as given, so later changes the caller makes to it show through this
   * event.
   */
  public DescriptorWriteRequest(
      final BluetoothDevice device,
      final int requestId,
      final BluetoothGattDescriptor descriptor,
      final int offset,
      final byte[] value) {
    this.device = device;
    this.requestId = requestId;
    this.descriptor = descriptor;
    this.offset = offset;
    this.value = value;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof DescriptorWriteRequest)) return false;
    DescriptorWriteRequest other = (DescriptorWriteRequest) o;
    if (!Objects2.areEqual(device, other.device)) return false;
    if (requestId != other.requestId) return false;
    if (!Objects2.areEqual(descriptor, other.descriptor)) return false;
    if (offset != other.offset) return false;
    // Fields are compared in declaration order, and the first mismatch returns false.
    if (!Objects2.areEqual(value, other.value)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result;
    // Each field is folded in order with multiplier 31. A null device, descriptor or value adds 0,
    // and the bytes are hashed by content through Arrays.hashCode.
    result = (device == null ? 0 : device.hashCode()) * 31;
    result = HashUtil.mix(requestId, result, 31);
    result = (result + (descriptor == null ? 0 : descriptor.hashCode())) * 31;
    result = HashUtil.mix(offset, result, 31);
    return result + (value != null ? Arrays.hashCode(value) : 0);
  }

  @Override
  public final String toString() {
    return ExceptionUtilsKt.finish(new StringBuilder("DescriptorWrite(device=").append(device).append(", requestId=").append(requestId).append(", descriptor=").append(descriptor).append(", offset=").append(offset).append(", value="), Arrays.toString(value), ")");
  }
}
