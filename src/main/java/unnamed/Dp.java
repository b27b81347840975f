/*
 * Wraps a float dimension; equality, hashing and ordering all use Float.compare, and it prints as
 * "<value>.dp", or as "Dp.Unspecified" for NaN.
 */
package unnamed;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public static final boolean equalsValue(float f, float f2) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(f, f2) == 0;
    }

    public static String format(float f) {
        if (Float.isNaN(f)) {
            return "Dp.Unspecified";
        }
        return f + ".dp";
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Dp) && Float.compare(this.value, ((Dp) obj).value) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return format(this.value);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        // The unchecked cast makes comparison with a non-Dp throw ClassCastException.
        return Float.compare(this.value, ((Dp) other).value);
    }
}
