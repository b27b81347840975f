/*
 * An easing that reworks the base easing's offset using the LazyScope's position, step and reverse
 * flag. When the move would cross a boundary, the nonzero base offset is snapped to the step grid
 * that starts at the negated position. Otherwise the result moves back toward the negated
 * position, one step further when reverse is set, clamped to the scroll size.
 */
package unnamed;

public final class OffsetEasing implements Easing {
    public final LazyScope scope;
    public final Easing base;

    public OffsetEasing(
        LazyScope scope,
        Easing base) {
        this.scope = scope;
        this.base = base;
    }

    @Override
    public final float computeOffset(float velocity, float currentOffset, float totalScrollableSize) {

        float s = this.base.computeOffset(velocity, currentOffset, totalScrollableSize);
        boolean isScrollingTowardsBoundary;

        if (velocity > 0.0f) {
            isScrollingTowardsBoundary = velocity + currentOffset > totalScrollableSize;
        } else {
            // Zero velocity takes this branch, so it counts as crossing only when currentOffset is
            // at or below 0.
            isScrollingTowardsBoundary = velocity + currentOffset <= 0.0f;
        }

        if (Math.abs(s) != 0.0f && isScrollingTowardsBoundary) {

            float negatedCurrentOffset = (this.scope.position * -1.0f);

            // Stepping stops at the first grid value at or beyond s: position 10, step 30 and s =
            // 50 give -10, then 20, then 50.
            while (s > 0.0f && negatedCurrentOffset < s) {
                negatedCurrentOffset += this.scope.getStep();
            }

            while (s < 0.0f && negatedCurrentOffset > s) {
                negatedCurrentOffset -= this.scope.getStep();
            }

            s = negatedCurrentOffset;
        } else if (Math.abs(scope.position) < 1e-06) {

            // A position within 1e-6 of zero returns 0 without reading the reverse flag or
            // clamping.
            return 0.0f;
        } else {

            float negatedCurrentOffset = scope.position * -1.0f;

            if (((Boolean) ((ObservableState) scope.reverseState).getValue()).booleanValue()) {

                negatedCurrentOffset += scope.getStep();
            }
            s = RangeUtils.clamp(negatedCurrentOffset, -totalScrollableSize, totalScrollableSize);
        }

        return s;
    }
}
