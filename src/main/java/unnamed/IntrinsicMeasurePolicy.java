/*
 * Layout modifier contract whose only abstract method is measure; the four intrinsic-size defaults
 * all come from it. Each default wraps the child in IntrinsicMeasurableWrapper tagged Min or Max
 * and Width or Height. It then builds constraints from the given size, adapts the intrinsic scope
 * into a measure scope with its layout direction, calls measure and reads back one dimension of
 * the result.
 */
package unnamed;

public interface IntrinsicMeasurePolicy extends ModifierNode
{
    LayoutResult measure(final MeasureScopeBase p0, final MeasurableChild p1, final long p2);
    
    default int minIntrinsicWidth(final IntrinsicScope scope, final MeasurableChild measurable, final int n) {
        final Dimension width = Dimension.Width;
        final MinMaxMode min = MinMaxMode.Min;
        final IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, min, width, 2);
        // Width queries pass n as the second argument with mask 7, while the height variants pass
        // it first with mask 13; how these are read is up to ConstraintsFactory.
        final long constraints = ConstraintsFactory.make(0, n, 7);
        final LayoutDir layoutDirection = scope.getLayoutDirection();
        // Only the result's width is returned, read through measuredWidth, while the height
        // variants read getHeight.
        return this.measure(new ScopeAdapter(scope, layoutDirection), wrapper, constraints).measuredWidth();
    }
    
    /**
     * Identical to minIntrinsicWidth except for MinMaxMode.Max, so the two differ only in how the
     * wrapper reports the child.
     */
    default int maxIntrinsicWidth(final IntrinsicScope scope, final MeasurableChild measurable, final int n) {
        final Dimension width = Dimension.Width;
        final MinMaxMode max = MinMaxMode.Max;
        final IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, max, width, 2);
        final long constraints = ConstraintsFactory.make(0, n, 7);
        final LayoutDir layoutDirection = scope.getLayoutDirection();
        return this.measure(new ScopeAdapter(scope, layoutDirection), wrapper, constraints).measuredWidth();
    }
    
    /**
     * Mirrors the width variants with Dimension.Height and the size placed first in the
     * constraints.
     */
    default int minIntrinsicHeight(final IntrinsicScope scope, final MeasurableChild measurable, final int n) {
        final Dimension height = Dimension.Height;
        final MinMaxMode min = MinMaxMode.Min;
        final IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, min, height, 2);
        final long constraints = ConstraintsFactory.make(n, 0, 13);
        final LayoutDir layoutDirection = scope.getLayoutDirection();
        return this.measure(new ScopeAdapter(scope, layoutDirection), wrapper, constraints).getHeight();
    }
    
    default int maxIntrinsicHeight(final IntrinsicScope scope, final MeasurableChild measurable, final int n) {
        final Dimension height = Dimension.Height;
        final MinMaxMode max = MinMaxMode.Max;
        final IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, max, height, 2);
        final long constraints = ConstraintsFactory.make(n, 0, 13);
        final LayoutDir layoutDirection = scope.getLayoutDirection();
        return this.measure(new ScopeAdapter(scope, layoutDirection), wrapper, constraints).getHeight();
    }
}
