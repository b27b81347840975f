/*
 * Packs a 2D offset into one long, with x's float bits in the high 32 bits and y's in the low 32,
 * and does arithmetic on the packed form. Each static helper unpacks both floats, computes, and
 * repacks them. The Offset class wraps one such long, so its equality and hashing follow those raw
 * bits.
 */
package unnamed;

public final class Offset {
  public static long copy(float f, int i, long j) {
    // Bit 1 of i keeps x from j, otherwise x becomes 0; bit 2 keeps y from j, otherwise y becomes
    // f. Example: f=5, i=1, j=(3,4) gives (3,5).
    float x = (i & 1) != 0 ? Float.intBitsToFloat((int) (j >> 32)) : 0.0f;
    float y = (i & 2) != 0 ? Float.intBitsToFloat((int) (j & 4294967295L)) : f;
    // Masking the low int stops its sign extension from overwriting the x bits.
    return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
  }

  public static final boolean valueEquals(long j, long j2) {
    return j == j2;
  }

  public static final float getDistance(long j) {
    float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
    // Euclidean length: for (3,4) this gives 5.
    return (float) Math.sqrt((fIntBitsToFloat2 * fIntBitsToFloat2) + (fIntBitsToFloat * fIntBitsToFloat));
  }

  public static final long minus(long j, long j2) {
    // Component-wise: (3,4) minus (1,1) gives (2,3).
    float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L));
    return (((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L);
  }

  public static final long plus(long j, long j2) {
    float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) + Float.intBitsToFloat((int) (j2 >> 32));
    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) + Float.intBitsToFloat((int) (j2 & 4294967295L));
    return (((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L);
  }

  public static final long times(long j, float f) {
    float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) * f;
    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) * f;
    return (((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L);
  }

  public static String format(long j) {
    // Both coordinates being NaN marks the unspecified offset.
    if ((j & 0x7fffffff7fffffffL) == 9205357640488583168L) {
      return "Offset.Unspecified";
    }
    return "Offset(" + wyb.a(Float.intBitsToFloat((int) (j >> 32))) + ", " + wyb.a(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
  }

  @Override
  public final boolean equals(Object obj) {
    // Compares raw bits, so 0.0 and -0.0 differ while identical NaN encodings match.
    return (obj instanceof Offset) && this.packedValue == ((Offset) obj).packedValue;
  }

  @Override
  public final int hashCode() {
    long j = this.packedValue;
    return Long.hashCode(j);
  }

  @Override
  public final String toString() {
    return format(this.packedValue);
  }
  public final long packedValue;

  public Offset(long j) {
    this.packedValue = j;
  }
}
