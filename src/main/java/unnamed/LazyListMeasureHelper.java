/*
 * Measures lazy-list items by index and wraps them in MeasuredItem objects. The placeables for
 * each index are measured once from the measurable source and cached in an IntKeyedMap. Each call
 * then combines them with the item's key, content type, layout direction, paddings, trailing
 * spacing and the pinned state's lazy layout state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyListMeasureHelper {

    /**
     * layoutInfo and measurableSource hold the same MeasureContext: one is read for layout
     * direction, the other for the children of each index.
     */
    public final MeasureContext layoutInfo;
    public final MeasureContext measurableSource;
    public final ItemProvider itemProvider;
    public final IntKeyedMap placeableCache;
    public final ItemAlignment alignment;
    public final ListState pinnedState;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final int spacing;
    public final int itemCount;
    public final long childConstraints;
    public final long constraintsSpan;

    public LazyListMeasureHelper(long constraints, ItemProvider itemProvider, MeasureContext source,
                                  int itemCount, int spacingMode, ItemAlignment alignment,
                                  int beforePadding, int afterPadding,
                                  long constraintsSpan, ListState pinnedState) {
        this.layoutInfo = source;
        this.itemCount = itemCount;
        this.spacing = spacingMode;
        this.alignment = alignment;
        this.beforeContentPadding = beforePadding;
        this.afterContentPadding = afterPadding;
        this.constraintsSpan = constraintsSpan;
        this.pinnedState = pinnedState;
        IntKeyedMap emptyMap = IntMapDefaults.EMPTY;
        this.placeableCache = new IntKeyedMap();

        this.itemProvider = itemProvider;
        this.measurableSource = source;

        // Built from the incoming maximum width with Integer.MAX_VALUE as the second bound;
        // getMeasuredItem measures with its own constraints argument instead.
        this.childConstraints = ConstraintsFactory.create(SizeConstraints.maxWidth(constraints), Integer.MAX_VALUE, 5);
    }

    public MeasuredItem getMeasuredItem(int index, long constraints) {
        ItemProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.getContentType(index);

        IntKeyedMap cache = this.placeableCache;
        // A cache hit skips measuring, so a second call for the same index reuses the first
        // placeables even when constraints differ.
        List placeables = (List) cache.get(index);

        if (placeables == null) {
            List children = this.measurableSource.childrenAt(index);
            int size = children.size();
            List result = new ArrayList(size);
            // Children are measured in order, so the cached list keeps that order and has one
            // entry per child.
            for (int i = 0; i < size; i++) {
                MeasurableChild child = (MeasurableChild) children.get(i);
                Object measured = child.measure(constraints);
                result.add(measured);
            }
            cache.set(index, result);
            placeables = result;
        }

        int spacingAfter = 0;
        // Only the last item gets no trailing spacing: with itemCount 5, index 4 gets 0 and index
        // 3 gets spacing.
        if (index != this.itemCount - 1) {
            spacingAfter = this.spacing;
        }

        DirectionMode layoutDir = this.layoutInfo.measureScope.getLayoutDirection();
        androidx.compose.foundation.lazy.layout.c placeableState = this.pinnedState.lazyLayoutState;

        return new MeasuredItem(
            index,
            placeables,
            this.alignment,
            layoutDir,
            this.beforeContentPadding,
            this.afterContentPadding,
            spacingAfter,
            this.constraintsSpan,
            key,
            contentType,
            placeableState,
            constraints
        );
    }
}
