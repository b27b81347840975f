/*
 * Supplies a lazy layout with one interval of items that share a key function and an item-content
 * function.
 */
package unnamed;

public final class LazyLayoutItemsSource extends androidx.compose.foundation.lazy.layout.b {
    public final SingleArgFunction keyProvider;
    public final IntervalCollection itemsHolder;

    public LazyLayoutItemsSource(ItemContentFunction itemContent, SingleArgFunction function1, int i) {
        this.keyProvider = function1;
        // The collection is built once, so a returns the same instance on every call.
        IntervalCollection intervals = new IntervalCollection(8, (byte) 0);
        // A single interval of i items is added, and every item uses the same key provider and
        // content.
        intervals.addInterval(i, new LazyItemSpec(function1, itemContent));
        this.itemsHolder = intervals;
    }

    @Override // androidx.compose.foundation.lazy.layout.b
    public final IntervalCollection a() {
        return this.itemsHolder;
    }
}
