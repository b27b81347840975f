/*
 * Presents the keys and values of an EntryOwner's table as a read-only list of immutable map
 * entries, built on demand.
 */
package unnamed;

import java.util.AbstractMap;

public final class EntryListView2 extends ImmutableListBase {

    public final EntryOwner source;

    public EntryListView2(EntryOwner entryOwner) {
        super(4);
        this.source = entryOwner;
    }

    @Override
    public final Object get(int i) {
        EntryTable table = this.source.table;
        // Pairs key i with value i, so both sequences must share the same order; a fresh entry is
        // made on each call.
        return new AbstractMap.SimpleImmutableEntry(table.keySet.elements.get(i), table.values.get(i));
    }

    @Override
    public final int size() {
        return this.source.table.values.size();
    }
}
