/*
 * Maps long keys to values, with the keys in ascending order in one array and the values in a
 * parallel array. Lookup is by binary search. withValue returns a new map instead of changing this
 * one, and drops entries whose value is null.
 */
package unnamed;

public final class SortedLongMap {
    public final long[] keys;
    public final int size;
    public final Object[] values;

    public SortedLongMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Returns the index of key, or -(insertion point + 1) when it is absent. An empty map gives
     * -1, and a one-key map gives 0, -1 (key goes before) or -2 (key goes after). Example: for
     * keys [2, 5, 9] and key 6, the search ends with low = 2 and returns -3.
     */
    public final int indexOfKey(long key) {
        int high = this.size - 1;
        if (high == -1) {
            return -1;
        }
        long[] keys = this.keys;
        int low = 0;
        if (high == 0) {
            long onlyKey = keys[0];
            if (onlyKey == key) {
                return 0;
            }
            if (onlyKey < key) {
                return -2;
            }
            return -1;
        }
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long difference = keys[mid] - key;
            if (difference < 0) {
                low = mid + 1;
            } else {
                if (difference <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    /**
     * Copies the non-null entries plus the new one into arrays sized to fit. The new key goes
     * before the first old key greater than it. Example: keys [1, 3, 5] with values [a, null, c]
     * plus key 4 give keys [1, 4, 5].
     */
    public final SortedLongMap withValue(long key, Object value) {
        Object[] values = this.values;
        int length = values.length;
        int count = 0;
        for (int index = 0; index < length; index++) {
            if (values[index] != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int target = 0;
            int source = 0;
            int oldSize;
            while (true) {
                oldSize = this.size;
                if (target < newSize && source < oldSize) {
                    long oldKey = this.keys[source];
                    Object oldValue = values[source];
                    if (oldKey > key) {
                        newKeys[target] = key;
                        newValues[target] = value;
                        target++;
                        break;
                    }
                    if (oldValue != null) {
                        newKeys[target] = oldKey;
                        newValues[target] = oldValue;
                        target++;
                    }
                    source++;
                } else {
                    break;
                }
            }
            // If source reaches the old size, no larger key was found, so the new entry fills the
            // final slot, at index count.
            if (source == oldSize) {
                newKeys[count] = key;
                newValues[count] = value;
            } else {
                while (target < newSize) {
                    long oldKey = this.keys[source];
                    Object oldValue = values[source];
                    if (oldValue != null) {
                        newKeys[target] = oldKey;
                        newValues[target] = oldValue;
                        target++;
                    }
                    source++;
                }
            }
        } else {
            // When no old value is non-null, the result holds only the new entry.
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new SortedLongMap(newSize, newKeys, newValues);
    }
}
