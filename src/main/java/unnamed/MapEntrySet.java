/*
 * Read-only entry-set view over an h3a map that always reports size 1. It builds an EntryList on
 * the first copy or iteration and keeps it in cachedList for later calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends FocusableCollection {
    public final transient h3a map;
    public final transient Object[] entries;
    public final transient int size;

    public MapEntrySet(h3a map, Object[] entries) {
        super(1);
        this.map = map;
        this.entries = entries;
        this.size = 1;
    }

    @Override // FocusableCollection
    public final int copyInto(Object[] array) {
        // copyInto and iterator share the same lazily created list, so whichever runs first
        // creates it.
        ImmutableList2 list = this.cachedList;
        if (list == null) {
            list = new EntryList(this);
            this.cachedList = list;
        }
        return list.copyInto(array);
    }

    @Override // FocusableCollection
    public final boolean contains(Object o) {
        // An entry counts as contained only when its value is non-null and equals the map's value
        // for its key, so a null value always gives false.
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override // FocusableCollection
    public final Iterator iterator() {
        ImmutableList2 list = this.cachedList;
        if (list == null) {
            list = new EntryList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override // FocusableCollection
    public final int size() {
        return this.size;
    }
}
