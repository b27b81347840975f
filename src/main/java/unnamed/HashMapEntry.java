/*
 * Entry handed out while a persistent-map builder is being iterated. setValue changes the value
 * both in this entry and in the builder, then resynchronizes the owning iterator so that iteration
 * can continue after the write.
 */
package unnamed;

public final class HashMapEntry extends MapEntryBase {

    public final EntryOwner owner;
    public Object value;

    public HashMapEntry(EntryOwner owner, Object key, Object value) {
        super(key, 1, value);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        Object oldValue = this.value;
        this.value = value;

        EntryOwner mutableEntry = this.owner;
        HashMapMutableIterator iterator = (HashMapMutableIterator) mutableEntry.iterator;

        PersistentMapBuilder builder = iterator.map;
        Object key = this.key;

        // If the builder no longer holds the key, only this entry's field changes, and the
        // iterator's expected count is left as it was.
        if (!builder.containsKey(key)) {
            return oldValue;
        }

        // While entries remain, the put may reshape the trie. The iterator is then
        // re-walked from level 0 using the key under its cursor, hashed, with null hashing to 0.
        if (iterator.hasNext()) {
            boolean hasNext = iterator.hasNext();

            if (hasNext) {
                TrieNodeCursor cursor = iterator.table[iterator.tableIndex];
                Object keyToRemove = cursor.buffer[cursor.index];

                builder.put(key, value);
                int hashCode = keyToRemove != null ? keyToRemove.hashCode() : 0;
                iterator.removeAtLevel(hashCode, builder.table, keyToRemove, 0);
            } else {
                ExceptionThrowers.throwNoSuchElement();
                return null;
            }
        } else {
            builder.put(key, value);
        }

        // Copying builder.modCount makes the iterator accept the write this method just made at
        // its next modification check.
        iterator.expectedModCount = builder.modCount;

        return oldValue;
    }
}
