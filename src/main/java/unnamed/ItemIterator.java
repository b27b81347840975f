/*
 * Iterates a BundleMapBuilder's slots as entries, keys or values, chosen by kind. Each next()
 * checks for concurrent modification against the modCount captured at construction, returns the
 * slot at index and records it as lastIndex. It then calls initNext to position index for the
 * following call. The constructor also calls initNext, so the first element is ready before the
 * first next().
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator extends MapIteratorBase implements Iterator, ReadOnlyCollection {
    /**
     * kind 0 yields MapEntryRef entries, 1 yields keys, and any other value yields values.
     */
    public final int kind;

    public ItemIterator(BundleMapBuilder map, int i) {
        super(0);
        this.kind = i;
        map.getClass();
        this.map = map;
        // -1 means no element has been returned yet.
        this.lastIndex = -1;
        // A snapshot of the map's modification count; if the map changes afterwards,
        // checkForComodification can detect it on the next call.
        this.expectedModCount = map.modCount;
        initNext();
    }

    @Override
    public final Object next() {
        Object obj = null;
        int i = this.kind;
        BundleMapBuilder bundleMapBuilder = (BundleMapBuilder) this.map;
        switch (i) {
            case 0:
                checkForComodification();
                int i2 = this.index;
                // An index at or past length means the iteration is exhausted, and
                // throwNoSuchElement is called instead.
                if (i2 < bundleMapBuilder.length) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    // The entry refers back to the map and the slot index instead of copying the
                    // key and value.
                    obj = new MapEntryRef(bundleMapBuilder, i2);
                    initNext();
                } else {
                    FragmentLog.throwNoSuchElement();
                }
                break;
            case 1:
                checkForComodification();
                int i3 = this.index;
                if (i3 < bundleMapBuilder.length) {
                    this.index = i3 + 1;
                    this.lastIndex = i3;
                    obj = bundleMapBuilder.keys[i3];
                    initNext();
                } else {
                    FragmentLog.throwNoSuchElement();
                }
                break;
            default:
                checkForComodification();
                int i4 = this.index;
                if (i4 < bundleMapBuilder.length) {
                    this.index = i4 + 1;
                    this.lastIndex = i4;
                    Object[] objArr = bundleMapBuilder.values;
                    // Fails fast with a NullPointerException if the map has no values array.
                    objArr.getClass();
                    obj = objArr[this.lastIndex];
                    initNext();
                } else {
                    FragmentLog.throwNoSuchElement();
                }
                break;
        }
        return obj;
    }
}
