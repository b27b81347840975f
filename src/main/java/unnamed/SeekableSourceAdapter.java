/*
 * Layout base that measures its single child with constraints supplied by a subclass and sizes
 * itself to the child. readSeekPosition returns those constraints: when isSeekable() is true they
 * are mixed with the incoming ones through ConstraintMath.mix, and otherwise they replace them.
 * Intrinsic size queries pass straight through to the child.
 */
package unnamed;

public abstract class SeekableSourceAdapter extends LayoutNodeBase implements IntrinsicMeasurePolicy {
    public final int type;

    public SeekableSourceAdapter(int i) {
        this.type = i;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicOwner intrinsicOwner, MeasurableNode measurable, int i) {
        // Both branches are identical, so type never changes the result of any of the four
        // intrinsic queries.
        switch (this.type) {
            case 0:
                return measurable.maxHeight(i);
            default:
                return measurable.maxHeight(i);
        }
    }

    @Override
    public ContentLayout measure(MeasuringScope measureScope, MeasurableNode measurable, long constraints) {
        long readSeekPosition = readSeekPosition(measurable, constraints);
        PlaceableNode placeable = measurable.measure(isSeekable() ? ConstraintMath.mix(constraints, readSeekPosition) : readSeekPosition);
        int width = placeable.width;
        int height = placeable.height;
        // The layout takes exactly the child's measured width and height, with an empty alignment
        // map, and places the child through a PlacementLambda.
        PlacementLambda placementLambda = new PlacementLambda(placeable, 3);
        return measureScope.layout(width, height, EmptyMapHolder.INSTANCE, placementLambda);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicOwner intrinsicOwner, MeasurableNode measurable, int i) {
        switch (this.type) {
            case 0:
                return measurable.minHeight(i);
            default:
                return measurable.minHeight(i);
        }
    }

    /**
     * Subclasses return packed constraints here; it is called once per measure pass, before
     * isSeekable().
     */
    public abstract long readSeekPosition(MeasurableNode measurable, long constraints);

    @Override
    public int maxIntrinsicWidth(IntrinsicOwner intrinsicOwner, MeasurableNode measurable, int i) {
        switch (this.type) {
            case 0:
                return measurable.maxWidth(i);
            default:
                return measurable.maxWidth(i);
        }
    }

    @Override
    public int minIntrinsicWidth(IntrinsicOwner intrinsicOwner, MeasurableNode measurable, int i) {
        switch (this.type) {
            case 0:
                return measurable.minWidth(i);
            default:
                return measurable.minWidth(i);
        }
    }

    public abstract boolean isSeekable();
}
