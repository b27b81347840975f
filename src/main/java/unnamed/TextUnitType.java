package unnamed;

/**
 * Wraps a long unit tag. Only 0, 0x100000000 and 0x200000000 have names; every other value prints
 * as "Invalid".
 */
public final class TextUnitType {
    public final long value;

    public TextUnitType(long j) {
        this.value = j;
    }

    public static final boolean isEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Sp is 1 << 32 and Em is 2 << 32, so the tags differ only in the upper 32 bits.
     */
    public static String nameOf(long j) {
        return isEqual(j, 0) ? "Unspecified" : isEqual(j, 0x100000000L) ? "Sp" : isEqual(j, 0x200000000L) ? "Em" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TextUnitType)) {
            return false;
        }
        return this.value == ((TextUnitType) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return nameOf(this.value);
    }
}
