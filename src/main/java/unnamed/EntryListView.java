/*
 * Shows an ArrayBackedMap's entries as a read-only list, building each entry when it is read from
 * the map's array, so size and contents follow the map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends ImmutableListBase {
    public final ArrayBackedMap table;

    public EntryListView(ArrayBackedMap table2) {
        this.table = table2;
    }

    @Override
    public final Object get(int index) {
        ArrayBackedMap table2 = this.table;
        IndexChecks.checkElementIndex(index, table2.size);
        // Keys and values are stored alternately in one array.
        Object[] keysAndValues = table2.keysAndValues;
        // Entry i occupies slots 2i and 2i+1, so index 3 reads the key at 6 and the value at 7.
        int entrySet = index * 2;
        Object key = keysAndValues[entrySet];
        // A null key or value throws NullPointerException instead of producing an entry.
        Objects.requireNonNull(key);
        int diff = entrySet + 1;
        Object value = keysAndValues[diff];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.table.size;
    }
}
