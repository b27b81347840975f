/*
 * Derives text constraints with zero minimums from incoming ones. Width stays unbounded unless
 * soft wrap is on or overflow is 2, 4 or 5, and the incoming width is bounded.
 */
package unnamed;

public abstract class SizeConstraints2 {
    public static final long constrainWidth(long constraints, boolean softWrap, int overflow, float intrinsicWidth) {
        int maxWidth;
        if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !SizeConstraints.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = SizeConstraints.maxWidth(constraints);
        }
        // Equal min and max skip clamping. Otherwise, with min 0, max 100 and intrinsic 42.3, the
        // max becomes 43 and the result spans width 0..43.
        if (SizeConstraints.minWidth(constraints) != maxWidth) {
            maxWidth = IntRanges.coerceIn(FloatRounding.ceilToInt(intrinsicWidth), SizeConstraints.minWidth(constraints), maxWidth);
        }
        return ConstraintsFactory.create(0, maxWidth, 0, SizeConstraints.maxHeight(constraints));
    }
}
