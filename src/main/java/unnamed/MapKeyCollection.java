/*
 * Presents the keys of an IndexedMap as a Collection view. Lookups and removals go straight to the
 * map, so changes show in both. add and addAll always throw UnsupportedOperationException. Bulk
 * removals and toArray walk the map by position through keyAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeyCollection implements Collection {
    public final IndexedMap _map;

    public MapKeyCollection(IndexedMap map) {
        _map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        _map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return _map.indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument returns true; otherwise the loop stops at the first missing element.
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!contains(iterator.next()))
                return false;
        }

        return true;
    }

    @Override
    public final boolean isEmpty() {
        return _map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapKeyIterator(_map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedMapBase map = _map;
        int index = map.indexOf(obj);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }

        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean removed = false;
        IndexedMapBase map = _map;
        int size = map.size;
        // After removeAt, i and size step back so the same index is read again and the loop end
        // tracks the smaller map. For example, with three keys, removing the one at index 0 resets
        // i to 0 and size to 2.
        for (int i = 0; i < size; ++i) {
            if (collection.contains(map.keyAt(i))) {
                map.removeAt(i);
                --i;
                --size;
                removed = true;
            }
        }

        return removed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean removed = false;
        IndexedMapBase map = _map;
        int size = map.size;
        // Same index stepping as removeAll, with the test inverted.
        for (int i = 0; i < size; ++i) {
            if (!collection.contains(map.keyAt(i))) {
                map.removeAt(i);
                --i;
                --size;
                removed = true;
            }
        }

        return removed;
    }

    @Override
    public final int size() {
        return _map.size;
    }

    @Override
    public final Object[] toArray() {
        IndexedMapBase map = _map;
        int size = map.size;
        Object[] keyArray = new Object[size];
        for (int i = 0; i < size; ++i) {
            keyArray[i] = map.keyAt(i);
        }
        return keyArray;
    }

    @Override
    public final Object[] toArray(Object[] dstArray) {
        IndexedMapBase map = _map;
        int size = map.size;
        // A too-small array is replaced by a new one of the same component type and exact size,
        // and the caller's array is not written.
        if (dstArray.length < size)
            dstArray = (Object[]) Array.newInstance(dstArray.getClass().getComponentType(), size);

        for (int i = 0; i < size; ++i) {
            dstArray[i] = map.keyAt(i);
        }

        // A larger array gets null just after the last key: with 3 keys and length 5, index 3 is
        // nulled and index 4 keeps its old value.
        if (dstArray.length > size)
            dstArray[size] = null;

        return dstArray;
    }
}
