/*
 * Value type for the fixed range 0.5 to 65.0. Every instance equals every other, the hash is built
 * from both bounds, and it prints as the range.
 */
package unnamed;

public final class HalfToSixtyFiveRange {

    @Override
    public final boolean equals(Object other) {
        if (other instanceof HalfToSixtyFiveRange) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return (Double.hashCode(0.5) * 31)
                + Double.hashCode(65.0);
    }

    @Override
    public final String toString() {
        return "0.5..65.0";
    }
}
