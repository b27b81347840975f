/*
 * Measures the measurables of one lazy-list item and wraps the results, together with the item's
 * key, lane, offset, placement and layout direction, into a MeasuredItem. Results are cached per
 * index, so a later call for the same index reuses the stored list whatever constraints it passes.
 * The three static specs are built once when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CachedListFactory {
    public static final ComposableLambda3 primarySpec = new ComposableLambda3(new CacheConfig(28), false, -1150455056);
    public static final ComposableLambda3 secondarySpec = new ComposableLambda3(new ComposableContentRenderer(10), false, -509665589);
    public static final ComposableLambda3 tertiarySpec = new ComposableLambda3(new CacheConfig(29), false, -1196313101);

    public static final MeasuredItem createItems(ItemMeasurer measurer, int index, long constraints, LazyItemProvider lazyItemProvider, long offset, ItemPlacement placement, LayoutDirection layoutDirection, int lane, IntKeyCache cache) {
        Object key = lazyItemProvider.getKey(index);
        List list = (List) cache.get(index);
        // On a cache miss, each measurable at this index is measured with the given constraints,
        // and the list is stored before it is used.
        if (list == null) {
            List measurables = measurer.itemsAt(index);
            int size = measurables.size();
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(((MeasurableItem) measurables.get(i)).measure(constraints));
            }
            cache.set(index, arrayList);
            list = arrayList;
        }
        return new MeasuredItem(index, lane, list, offset, key, placement, layoutDirection);
    }
}
