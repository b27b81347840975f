/*
 * Measures a layout at the width and height read from the packed constraints, and leaves child
 * placement to a lambda that captures the measurables.
 */
package unnamed;

import java.util.List;

public final class ContentMeasurePolicy implements MeasurePolicy {
    public final Action content;

    public ContentMeasurePolicy(Action content) {
        this.content = content;
    }

    @Override
    public final ContentLayout measure(MeasureScope measureScope, List list, long j) {
        int i;
        int i2;

        i = SizeConstraints.widthOf(j);
        i2 = SizeConstraints.heightOf(j);
        // Case 7 of the multi-case lambda does the placing; it gets the measurables and this
        // policy, and through it the content action.
        MultiCaseLambda placement = new MultiCaseLambda(list, 7, this);
        return measureScope.H(i, i2, EmptyMap.a, placement);
    }
}
