/*
 * Wraps a single int whose equality and hash come from that value alone, so equal values act as
 * equal map keys.
 */
package unnamed;

public final class IntValue {
    public final int value;

    public IntValue(final int value) {
        this.value = value;
    }

    public final boolean equals(final Object o) {
        return o instanceof IntValue && this.value == ((IntValue)o).value;
    }

    public final int hashCode() {
        return this.value;
    }
}
