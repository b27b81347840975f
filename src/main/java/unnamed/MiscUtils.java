package unnamed;

public abstract class MiscUtils {

  /**
   * Shared zero-length array, so callers need not allocate one.
   */
  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  // In every 3-bit group, bit 0 is kept, bit 1 becomes (bit1 | bit2) and bit 2 becomes (bit1 & bit2).
  public static final int interleaveBits(int x) {
    // Groups start at bit 0. Bit 31 is a partial group and passes through unchanged.
    final int lowBits = x & 0x12492492;
    final int highBits = x & 0x24924924;
    return x & 0xC9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
  }
}
