/*
 * Places content inside a container along the horizontal axis using a bias. The offset is (1 +
 * bias) times half the free width, so -1 gives the left edge, 0 the centre and 1 the right edge.
 * Sizes and results are packed as two 32-bit ints in one long.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements Combiner {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float f) {
        this.horizontalBias = f;
    }

    @Override // unnamed.Combiner
    public final long combine(long size, long space, LayoutDirection layoutDirection) {
        // Free space per axis, packed as high and low 32 bits
        long remaining = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 0xffffffffL) - (int) (size & 0xffffffffL) & 0xffffffffL;
        // Example: a space 100 wide and content 40 wide leave 60 free. Bias 0 gives round(1 * 30)
        // = 30 and bias 1 gives 60. layoutDirection is never read, so right-to-left layouts do not
        // mirror the offset.
        int x = Math.round((1.0F + this.horizontalBias) * ((int) (remaining >> 32) / 2.0F));
        // The vertical bias is fixed at -1, which puts the content at the top
        return Math.round((int) (remaining & 0xffffffffL) / 2.0F * 0.0F) & 0xffffffffL | (long) x << 32;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare makes NaN equal NaN and keeps 0.0 distinct from -0.0. The constant
            // vertical term always matches.
            if (!(obj instanceof BiasAbsoluteAlignment) || Float.compare(this.horizontalBias, ((BiasAbsoluteAlignment) obj).horizontalBias) != 0 || Float.compare(-1.0f, -1.0f) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.horizontalBias) * 31;
        return Float.hashCode(-1.0f) + i;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
