/*
 * Turns the keyed entries of a KeyedItems into an IndexMapping: a sorted list of keys bounded by 0
 * and itemCount, plus a map from each key to its transformed value. The scope's transform is
 * applied to each entry's source, and the extra part is carried over unchanged.
 */
package unnamed;

import java.util.Arrays;

public final class SortedKeyIndexMapper implements IndexMapper {
    public final KeyedItems items;

    public SortedKeyIndexMapper(KeyedItems items) {
        this.items = items;
    }

    @Override
    public final IndexMapping map(MappingScope scope) {
        KeyedItems items = this.items;
        IntKeyMap entries = (MutableIntKeyMap) items.entries;
        // A capacity of size + 2 leaves room for the two boundary keys added below.
        GrowableIntList indices = new GrowableIntList(entries.size + 2);
        MutableIntKeyMap mapped = new MutableIntKeyMap(entries.size);
        int[] keys = entries.keys;
        Object[] values = entries.values;
        long[] metadata = entries.metadata;
        int lastGroup = metadata.length - 2;
        // Walks the occupied slots of the map, eight metadata bytes per group.
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // A group whose word fails this mask test has no slot to read and is skipped
                // whole. Otherwise each byte below 128 marks an occupied slot, read lowest byte
                // first as word shifts right.
                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                    // Groups before lastGroup scan 8 slots. For group == lastGroup, ~(0) >>> 31 is
                    // 1, giving 7, and the check below then ends the walk.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            PendingEntry entry = (PendingEntry) values[index];
                            indices.add(key);
                            mapped.put(key, new MappedEntry((MappedValue) scope.transform.invoke(entry.source), entry.extra));
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // Key 0 is put at the front when absent and itemCount is appended when absent, then all
        // keys are sorted: keys {3, 1} with itemCount 5 become [0, 1, 3, 5].
        if (!entries.containsKey(0)) {
            int size = indices.size;
            if (size < 0) {
                ExceptionThrowers2.indexError("Index must be between 0 and size");
                return null;
            }
            indices.ensureCapacity(size + 1);
            int[] content = indices.content;
            int currentSize = indices.size;
            if (currentSize != 0) {
                ArrayUtils.copyInto(1, content, 0, currentSize, content);
            }
            content[0] = 0;
            indices.size++;
        }
        if (!entries.containsKey(items.itemCount)) {
            indices.add(items.itemCount);
        }
        int count = indices.size;
        if (count != 0) {
            int[] sorted = indices.content;
            Arrays.sort(sorted, 0, count);
        }
        return new IndexMapping(indices, mapped, items.itemCount, MappingDefaults.EMPTY);
    }
}
