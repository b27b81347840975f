/*
 * A layout measure block. It measures the child with the given constraints and reports the child's
 * size. During a lookahead pass, the predicate applied to the shouldRecord state's current value
 * decides instead. When the predicate returns false, the layout is reported as 0 by 0, but the
 * measured child is still placed through PlacementBlock.
 */
package unnamed;

public final class RecordSelectionLambda extends ArityLambda implements ThreeArgFunction {
    public final OneArgFunction $predicate;
    public final StateRef $shouldRecord$delegate;

    public RecordSelectionLambda(OneArgFunction function1, StateRef stateRef) {
        super(3);
        this.$predicate = function1;
        this.$shouldRecord$delegate = stateRef;
    }

    @Override
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        long packedSize;
        LayoutMeasureScope measureScope = (LayoutMeasureScope) scope;
        MeasuredNode measured = ((Measurer) measurable).measure(((SizeConstraints) constraints).value);
        if (measureScope.isLookahead()) {
            Object value = ((MutableStateHolder) this.$shouldRecord$delegate.state).getValue();
            if (!(Boolean) this.$predicate.invoke(value)) {
                packedSize = 0L;
            } else {
                // width in the high 32 bits, height in the low 32 bits
                packedSize = ((long) measured.width << 32) | (measured.height & 4294967295L);
            }
        } else {
            // Outside lookahead the real size is always used; the mask stops a negative height
            // from spreading sign bits into the width half.
            packedSize = ((long) measured.width << 32) | (measured.height & 4294967295L);
        }
        return measureScope.layout((int) (packedSize >> 32), (int) (packedSize & 4294967295L), EmptyMapHolder.INSTANCE, new PlacementBlock(measured, 1));
    }
}
