package unnamed;

import java.io.Serializable;

/**
 * 128-bit identifier stored as two longs. Ids are ordered by an unsigned comparison of the high
 * half, then the low half. The text form is the canonical 8-4-4-4-12 hex layout.
 */
public final class Uuid implements Comparable, Serializable {
    /**
     * Shared instance with both halves zero.
     */
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long j, long j2) {
        this.mostSignificantBits = j;
        this.leastSignificantBits = j2;
    }

    @Override
    public final int compareTo(Object obj) {
        Uuid uuid = (Uuid) obj;
        uuid.getClass();
        long j2 = uuid.mostSignificantBits;
        long j = this.mostSignificantBits;
        if (j != j2) {
            // An unsigned comparison places values with the top bit set above the rest, matching
            // the order of their hex text.
            return Long.compareUnsigned(j, j2);
        }
        return Long.compareUnsigned(this.leastSignificantBits, uuid.leastSignificantBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        return this.mostSignificantBits == uuid.mostSignificantBits && this.leastSignificantBits == uuid.leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // XOR of the two halves means an id and its half-swapped twin hash the same.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // 36 bytes hold 32 hex digits plus the four dashes written at offsets 8, 13, 18 and 23.
        byte[] bArr = new byte[36];
        // Each index pair picks a byte range of the half; for example, bytes 0 to 4 of the high
        // half give the 8 digits at offsets 0 to 7.
        HexUtils.writeHexDigits(0, this.mostSignificantBits, 0, 4, bArr);
        bArr[8] = (byte) 45;
        HexUtils.writeHexDigits(9, this.mostSignificantBits, 4, 6, bArr);
        bArr[13] = (byte) 45;
        HexUtils.writeHexDigits(14, this.mostSignificantBits, 6, 8, bArr);
        bArr[18] = (byte) 45;
        // The low half fills the last two groups: bytes 0 to 2 give 4 digits and bytes 2 to 8 give
        // 12.
        HexUtils.writeHexDigits(19, this.leastSignificantBits, 0, 2, bArr);
        bArr[23] = (byte) 45;
        HexUtils.writeHexDigits(24, this.leastSignificantBits, 2, 8, bArr);
        return StringCodec.fromAsciiBytes(bArr);
    }
}
