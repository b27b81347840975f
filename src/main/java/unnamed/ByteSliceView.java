/*
 * Byte string limited to a length that is checked against the array when the object is built.
 * byteAt range-checks every index and throws with separate messages for negative and too-large
 * indexes. internalByteAt reads the array with no check.
 */
package unnamed;

/**
 * Byte string backed by the first {@code length} bytes of an array.
 */
public final class ByteSliceView extends LiteralBytes {

  public ByteSliceView(byte[] array, int length) {
    super(array);
    checkRange(0, length, array.length);
    this.length = length;
  }

  @Override
  public final byte internalByteAt(int index) {
    return this.bytes[index];
  }

  @Override
  public final byte byteAt(int pos) {
    // One sign test covers both bounds. With length 4, pos 4 gives 4 - 5 = -1, and pos -1 makes
    // the OR negative; pos 3 gives 0 | 3, which is in range.
    if (((length - (pos + 1)) | pos) < 0) {
      if (pos < 0) {
        throw new ArrayIndexOutOfBoundsException(StringOps.withPrefix(pos, "Index < 0: "));
      }
      throw new ArrayIndexOutOfBoundsException(
          MessageFormats.pair("Index > length: ", pos, length, ", "));
    }
    return bytes[pos];
  }

  @Override
  public final int size() {
    return length;
  }
  public final int length;

}
