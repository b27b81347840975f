/*
 * A mutable builder over a hash trie that edits its root node in place and produces a new
 * immutable PersistentHashMap on build. Node operations receive the builder itself, so they can
 * report the old value through previousValue and report size changes through updateSize. build
 * returns the original map unchanged when the root was never replaced. The Ownership token is
 * renewed whenever a new map is produced.
 */
package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import util.Ownership
import util.SizeDelta

internal class PersistentHashMapBuilder(map: PersistentHashMap) : AbstractMutableMap<Any?, Any?>(), PersistentMap.Builder<Any?, Any?> {
    var map: PersistentHashMap = map
        private set
    var ownership = Ownership()
        private set
    var root: TrieNode = map.root
        private set
    override var size = map.size
        private set
    /**
     * Holds the value displaced by the latest put or remove; it is cleared before each call so
     * that a missing key yields null.
     */
    var previousValue: Any? = null
    var modCount = 0
        private set

    /**
     * Node methods return null when the subtree becomes empty; that case is stored as
     * TrieNode.EMPTY so that root is never null.
     */
    override fun remove(key: Any?): Any? {
        previousValue = null
        val result: TrieNode? = root.remove(key.hashCode(), key as Any?, 0, this)
        root = if (result != null) result else TrieNode.EMPTY
        return previousValue
    }

    override fun remove(key: Any?, value: Any?): Boolean {
        val oldSize = size
        val result: TrieNode? = root.removeEntry(key.hashCode(), key as Any?, value, 0, this)
        root = if (result != null) result else TrieNode.EMPTY
        // Whether anything was removed can only be seen by a size change made by the node through
        // updateSize.
        return oldSize != size
    }

    override fun build(): PersistentHashMap {
        var result = map
        if (root !== map.root) {
            // A fresh token lets nodes tagged with the old one, now shared by the returned map, be
            // told apart from nodes this builder creates afterwards.
            ownership = Ownership()
            result = PersistentHashMap(root, size)
        }
        map = result
        return result
    }

    fun updateSize(newSize: Int) {
        size = newSize
        // modCount counts size changes only; a put that replaces the value of an existing key
        // leaves it unchanged.
        ++modCount
    }

    override fun clear() {
        root = TrieNode.EMPTY
        updateSize(0)
    }

    override fun containsKey(key: Any?): Boolean {
        return root.containsKey(key.hashCode(), 0, key as Any?)
    }

    override fun get(key: Any?): Any? {
        return root.get(key.hashCode(), 0, key as Any?)
    }

    override fun put(key: Any?, value: Any?): Any? {
        previousValue = null
        root = root.put(key.hashCode(), key as Any?, value, 0, this)
        return previousValue
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        var fromPersistentHashMap: PersistentHashMap? = from as? PersistentHashMap
        if (fromPersistentHashMap == null) {
            // A source builder is built first so that its trie can be merged node by node.
            fromPersistentHashMap = (from as? PersistentHashMapBuilder)?.build()
        }

        if (fromPersistentHashMap != null) {
            val delta = SizeDelta()
            delta.delta = 0
            val oldSize = size
            root = root.putAll(fromPersistentHashMap.root, 0, delta, this)
            // delta counts keys already present here; for example, size 5 plus 3 incoming keys
            // with 1 overlap gives 5 + 3 - 1 = 7.
            val newSize = oldSize + fromPersistentHashMap.size - delta.delta
            if (oldSize != newSize) {
                updateSize(newSize)
            }
        } else {
            super.putAll(from)
        }
    }
}
