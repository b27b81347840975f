/*
 * Insets with fixed top and bottom padding in dp and zero on the left and right, each converted to
 * pixels through the supplied density.
 */
package unnamed;

public final class VerticalPadding implements InsetsSpec {
    public final float top;
    public final float bottom;

    public VerticalPadding(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final int getTop(LayoutDensity density) {
        return density.roundToPx(this.top);
    }

    @Override
    public final int getLeft(LayoutDensity density, LayoutDir layoutDirection) {
        // Left and right round 0 dp whatever the layout direction passed in.
        return density.roundToPx(0.0F);
    }

    @Override
    public final int getBottom(LayoutDensity density) {
        return density.roundToPx(this.bottom);
    }

    @Override
    public final int getRight(LayoutDensity density, LayoutDir layoutDirection) {
        return density.roundToPx(0.0F);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof VerticalPadding)) return false;
        VerticalPadding other = (VerticalPadding) object;
        // The left and right terms compare 0 dp with itself, so whether two paddings are equal
        // turns on top and bottom.
        return DpUnits.areEqual(0.0F, 0.0F) && DpUnits.areEqual(this.top, other.top) && DpUnits.areEqual(0.0F, 0.0F) && DpUnits.areEqual(this.bottom, other.bottom);
    }

    @Override
    public final int hashCode() {
        // Left, top and right are mixed in with multiplier 31 before bottom's hash is added, so
        // paddings that are equal under equals hash alike.
        return ColorMath.mixHash(ColorMath.mixHash(Float.hashCode(0.0F) * 31, this.top, 31), 0.0F, 31) + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        // Prints all four edges with left and right as 0 dp, each formatted by
        // DpUnits.toDisplayString.
        StringBuilder sb = new StringBuilder();
        sb.append("Insets(left=");
        sb.append(DpUnits.toDisplayString(0.0F));
        sb.append(", top=");
        sb.append(DpUnits.toDisplayString(this.top));
        sb.append(", right=");
        sb.append(DpUnits.toDisplayString(0.0F));
        sb.append(", bottom=");
        sb.append(DpUnits.toDisplayString(this.bottom));
        sb.append(")");
        return sb.toString();
    }

}
