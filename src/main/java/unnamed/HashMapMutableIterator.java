/*
 * Iterates a trie-based map builder and supports removal, detecting outside changes by comparing
 * the builder's modCount with a snapshot. next records the key it is about to return so that
 * remove can delete it from the builder. When entries remain, remove then rebuilds the cursor path
 * from the root by following the next key's hash. Iteration therefore resumes at that key in the
 * changed trie.
 */
package unnamed;

public class HashMapMutableIterator extends TrieMapIterator {
    public final TrieMapBuilder map;
    /**
     * Refreshed after this iterator's own removal, so only changes made through other paths raise
     * a concurrent modification error.
     */
    public int expectedModCount;
    /**
     * Set by next and cleared by remove, so remove is allowed at most once per call to next.
     */
    public boolean canRemove;
    public Object lastKey;

    public HashMapMutableIterator(TrieMapBuilder builder, TrieNodeCursor[] path) {
        super(builder.root, path);
        this.map = builder;
        this.expectedModCount = builder.modCount;
    }

    /**
     * count is the key hash and childIndex the depth. Each level uses 5 hash bits, so at depth 7
     * the shift is 35, past the 32-bit hash, and the node is scanned linearly as a collision node.
     */
    public final void removeAtLevel(int count, TrieNode node, Object lastKey, int childIndex) {
        int currentShift = childIndex * 5;
        TrieNodeCursor[] path = this.path;
        if (currentShift > 30) {
            TrieNodeCursor cursor = path[childIndex];
            Object[] buffer = node.buffer;
            int size = buffer.length;
            cursor.reset(buffer, size, 0);
            // The step is 2 because keys and values alternate in the buffer. The loop has no
            // bound, so the key must be present in this node.
            do {
                TrieNodeCursor current = this.path[childIndex];
                if (Objects2.areEqual(current.buffer[current.index], lastKey)) {
                    break;
                }

                this.path[childIndex].index += 2;
            } while (true);

            this.pathLastIndex = childIndex;
        } else {
            // The bit for this level's hash segment decides whether the key is stored inline in
            // this node or lies below in a child node.
            int bit = 1 << TrieIndex.segment(count, currentShift);
            if (node.hasEntryAt(bit)) {
                int keyIndex = node.entryKeyIndex(bit);
                // Entry cells occupy the first bitCount(dataMap)*2 buffer slots, with keys and
                // values interleaved, and the cursor is placed on the key's slot.
                this.path[childIndex].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, keyIndex);
                this.pathLastIndex = childIndex;
            } else {
                int nodeIndex = node.nodeIndex(bit);
                TrieNode otherSubnode = node.nodeAtIndex(nodeIndex);
                // Records the child position at this level, then descends one level with the same
                // hash.
                this.path[childIndex].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, nodeIndex);
                this.removeAtLevel(count, otherSubnode, lastKey, childIndex + 1);
            }
        }
    }

    @Override
    public final Object next() {
        if (this.map.modCount == this.expectedModCount) {
            if (this.hasNext) {
                TrieNodeCursor cursor = this.path[this.pathLastIndex];
                // Captured before super.next advances the cursor, because afterwards the path no
                // longer points at this key.
                this.lastKey = cursor.buffer[cursor.index];
                this.canRemove = true;
                return super.next();
            } else {
                ExceptionThrowers.throwNoSuchElement();
                return null;
            }
        } else {
            ExceptionThrowers2.throwConcurrentModification();
            return null;
        }
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            boolean current = this.hasNext;
            TrieMapBuilder map = this.map;
            if (current) {
                if (!this.hasNext) {
                    ExceptionThrowers.throwNoSuchElement();
                    return;
                } else {
                    // The key that next will return is read before the removal, because removing
                    // can restructure the trie and leave the old path stale.
                    TrieNodeCursor cursor = this.path[this.pathLastIndex];
                    Object currentKey = cursor.buffer[cursor.index];
                    Object mapLastKey = this.lastKey;
                    MapCasts.asMutableMap(map).remove(mapLastKey);
                    int keyHash;
                    // A null key uses hash 0 for the path search.
                    if (currentKey == null) {
                        keyHash = 0;
                    } else {
                        keyHash = currentKey.hashCode();
                    }

                    this.removeAtLevel(keyHash, map.root, currentKey, 0);
                }
            } else {
                // With nothing left to iterate, the removal alone suffices and there is no path to
                // rebuild.
                Object lastKey = this.lastKey;
                MapCasts.asMutableMap(map).remove(lastKey);
            }

            this.lastKey = null;
            this.canRemove = false;
            // Takes in the change this removal made, so the following call to next does not throw.
            this.expectedModCount = map.modCount;
        } else {
            Log2.throwIllegalState();
        }
    }
}
