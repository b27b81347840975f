/*
 * Holds a gradient as parallel arrays of stop positions and color ints, and resamples it at other
 * positions. interpolateColors binary-searches each requested position, so positions must be
 * sorted ascending and match colors in length. Positions outside the stops clamp to the first or
 * last color, and others blend their two neighbors. equals and hashCode compare array contents.
 */
package app.shape.model;

import java.util.Arrays;

public final class GradientColor
{
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] array, int[] array2) {
        this.positions = array;
        this.colors = array2;
    }

    /**
     * Copies as many stops as the source has colors, into the existing arrays. This object's
     * arrays must be at least that long, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public final void setColorsFrom(GradientColor gradientColor) {
        int n = 0;
        while (true) {
            final int[] colors = gradientColor.colors;
            if (n >= colors.length) {
                break;
            }
            this.positions[n] = gradientColor.positions[n];
            this.colors[n] = colors[n];
            ++n;
        }
    }

    /**
     * The returned gradient keeps the passed array itself as its positions, with a new color array
     * of the same length.
     */
    public final GradientColor interpolateColors(final float[] array) {
        final int[] array2 = new int[array.length];
        for (int i = 0; i < array.length; ++i) {
            final float n = array[i];
            final int binarySearch = Arrays.binarySearch(this.positions, n);
            if (binarySearch >= 0) {
                array2[i] = this.colors[binarySearch];
            }
            else {
                // A negative binarySearch result is -(insertion point) - 1, so n2 is the index of
                // the first stop above n.
                final int n2 = -(binarySearch + 1);
                // A position below the first stop takes the first color unchanged.
                if (n2 == 0) {
                    array2[i] = this.colors[0];
                }
                else {
                    final int[] colors = this.colors;
                    // A position above the last stop takes the last color.
                    if (n2 >= colors.length) {
                        array2[i] = colors[colors.length - 1];
                    }
                    else {
                        final int n3 = n2 - 1;
                        final float[] positions = this.positions;
                        final float n4 = positions[n3];
                        final float n5 = positions[n2];
                        // Example: with neighboring stops at 0.2 and 0.6 and n = 0.3, the fraction
                        // is (0.3 - 0.2) / (0.6 - 0.2) = 0.25, passed to oa.b_2.w with colors[n3]
                        // and colors[n2].
                        array2[i] = oa.b_2.w(colors[n3], (n - n4) / (n5 - n4), colors[n2]);
                    }
                }
            }
        }
        return new GradientColor(array, array2);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class match is required, so only another GradientColor with equal array
        // contents is equal.
        if (GradientColor.class != o.getClass()) {
            return false;
        }
        final GradientColor gradientColor = (GradientColor)o;
        return Arrays.equals(this.positions, gradientColor.positions) && Arrays.equals(this.colors, gradientColor.colors);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.positions) * 31 + Arrays.hashCode(this.colors);
    }
}
