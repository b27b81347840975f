/*
 * Value wrapper around a long unit tag, compared and hashed only by that long. toString gives
 * Unspecified for 0, Sp for 1 << 32, Em for 2 << 32 and Invalid for any other value.
 */
package unnamed;

public final class TextUnitType {
    public final long value;

    public TextUnitType(long value) {
        this.value = value;
    }

    public static final boolean isEqual(long value, long other) {
        return value == other;
    }

    public static String nameOf(long value) {
        return isEqual(value, 0) ? "Unspecified" : isEqual(value, 0x100000000L) ? "Sp" : isEqual(value, 0x200000000L) ? "Em" : "Invalid";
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
