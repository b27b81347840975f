/*
 * Map from arbitrary keys to values, kept in one flat Object array of alternating key and value
 * slots and searched linearly. indexOf finds a key's even slot, and get, put, remove and
 * containsKey all build on it. The used slots run from 0 to size * 2, and size is the pair count
 * that every scan and shift depends on. put grows the array to about one and a half times its
 * length, clear drops it entirely, and clone copies it so two maps never share slots.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

public final class ArrayMap extends AbstractMap implements Cloneable {
    // Keys sit at even positions, each value right after its key.
    public Object[] array;
    /**
     * Number of key-value pairs; the used part of array is its first size * 2 slots, so size must
     * change with every insert and removal.
     */
    public int size;

    public static ArrayMap create() {
        return new ArrayMap();
    }

    @Override
    public final ArrayMap clone() {
        try {
            // super.clone copies size and the array reference, so the array is replaced by a copy;
            // the clone's puts and removes then leave this map's slots alone, though the key and
            // value objects stay shared.
            ArrayMap arrayMap = (ArrayMap) super.clone();
            Object[] data = this.array;
            if (data != null) {
                int length = data.length;
                arrayMap.array = new Object[length];
                System.arraycopy(data, 0, arrayMap.array, 0, length);
            }
            return arrayMap;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    // Returns the array position of the key, or -2 when it is absent.
    public final int indexOf(Object key) {
        // Scans only the even slots below size * 2; a null key matches a null slot, other keys use
        // equals, and the first match wins. The -2 sentinel makes get's indexOf + 1 equal -1 and
        // put's indexOf >> 1 equal -1.
        int end = (size << 1);
        Object[] data = array;
        for (int i = 0; i < end; i += 2) {
            Object current = data[i];
            if (key == null) {
                if (current == null) {
                    return i;
                }
            } else {
                if (key.equals(current)) {
                    return i;
                }
            }
        }
        return -2;
    }

    @Override
    public final void clear() {
        // Dropping the array instead of nulling its slots means the next put starts from length 0
        // and allocates two slots.
        this.size = 0;
        this.array = null;
    }

    @Override
    public final boolean containsKey(Object key) {
        return -2 != indexOf(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        int end = size << 1;
        Object[] data = array;
        // Starts at 1 and steps by 2, so only value slots are compared.
        for (int i = 1; i < end; i += 2) {
            Object current = data[i];
            if (value == null) {
                if (current == null) {
                    return true;
                }
            } else {
                if (value.equals(current)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Removes the entry whose key sits at the given array position.
    public final Object removeAt(int position) {
        Object value;
        int end = size << 1;
        // Any position outside 0 to size * 2 returns null with no change, including the -2 that
        // remove passes for an absent key; callers pass an even key slot as indexOf returns.
        if (position >= 0 && position < end) {
            int valuePosition = position + 1;
            if (valuePosition < 0) {
                value = null;
            } else {
                value = this.array[valuePosition];
            }
            Object[] data = this.array;
            // Counts the slots after the removed pair: with size 3 (end 6) and position 2, tail is
            // 2, so slots 4 and 5 move to 2 and 3; removing the last pair gives tail 0 and no
            // copy.
            int tail = ((end - position) - 2);
            if (tail != 0) {
                System.arraycopy(data, position + 2, data, position, tail);
            }
            this.size--;
            Object[] updated = this.array;
            // Clears the two freed slots at the old end so the array holds no stale reference to a
            // shifted or removed entry.
            updated[end - 2] = null;
            updated[end - 1] = null;
            return value;
        }
        return null;
    }

    @Override
    public final Set entrySet() {
        return new zw(this, 0);
    }

    @Override
    public final Object get(Object key) {
        // An absent key yields -2 + 1 = -1 and returns null, so a key mapped to null and a missing
        // key look the same here.
        int valuePosition = indexOf(key) + 1;
        if (valuePosition < 0) {
            return null;
        }
        return this.array[valuePosition];
    }

    @Override
    public final Object put(Object key, Object value) {
        // Halving the key slot gives the pair index; an absent key gives -2 >> 1 = -1, which
        // becomes size so the pair is appended.
        int index = indexOf(key) >> 1;
        if (index == -1) {
            index = this.size;
        }
        if (index >= 0) {
            int newSize = index + 1;
            if (newSize >= 0) {
                Object[] data = this.array;
                int required = newSize << 1;
                int length = data == null ? 0 : data.length;
                if (required > length) {
                    // Grows to one and a half times the length, rounded up to an even count so
                    // pairs fit: length 0 gives 2, length 4 gives 6, then 7, then 8, and length 8
                    // gives 14. The larger of this and the needed slots is used.
                    int grown = (length / 2) * 3;
                    int capacity = grown + 1;
                    if (capacity % 2 != 0) {
                        capacity = grown + 2;
                    }
                    if (capacity >= required) {
                        required = capacity;
                    }
                    if (required == 0) {
                        this.array = null;
                    } else if (this.size != 0 && required == data.length) {
                        this.array = data;
                    } else {
                        int oldSize = this.size;
                        Object[] resized = new Object[required];
                        this.array = resized;
                        if (oldSize != 0) {
                            // Only the used slots, size * 2 of them, are copied into the new
                            // array.
                            System.arraycopy(data, 0, resized, 0, oldSize << 1);
                        }
                    }
                }
                int keyPosition = index << 1;
                int valuePosition = keyPosition + 1;
                Object previous = null;
                // previous is the old value when the key existed, or the empty slot's null when
                // appending; put returns it.
                if (valuePosition >= 0) {
                    previous = this.array[valuePosition];
                }
                Object[] entries = this.array;
                entries[keyPosition] = key;
                entries[valuePosition] = value;
                // size rises only when a pair was appended; replacing a value leaves it unchanged.
                if (newSize > this.size) {
                    this.size = newSize;
                }
                return previous;
            }
            tv1.s();
            return null;
        }
        tv1.s();
        return null;
    }

    @Override
    public final Object remove(Object key) {
        // An absent key gives removeAt -2, which fails its range check and returns null.
        return removeAt(indexOf(key));
    }

    @Override
    public final int size() {
        return this.size;
    }
}
