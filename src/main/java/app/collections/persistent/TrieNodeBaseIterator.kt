/*
 * Iterates a hash trie depth-first, keeping one cursor per trie level in path. Below the deepest
 * level, a node's first bitCount(bitmap)*2 buffer slots are key/value entries, and the slots after
 * them are read as child nodes. findLeafIndex descends through child nodes until it reaches a
 * level whose cursor still has entries. advance climbs back up and moves to the next child once a
 * subtree runs out.
 */
package app.collections.persistent

internal abstract class TrieNodeBaseIterator(root: TrieNode, private val path: Array<TrieNodeCursor>) : Iterator<Any?> {

    private var hasMore = true
    private var currentIndex = 0

    init {
        val rootIterator = path[0]
        // Three bitmap bits give a size of 6, so the cursor spans three key/value pairs.
        val pathSize = Integer.bitCount(root.bitmap) * 2
        rootIterator.reset(pathSize, 0, root.buffer)
        currentIndex = 0
        advance()
    }

    fun advance() {
        var d = currentIndex
        var cursor = path[d]
        // The current level still has entries, so no move is needed.
        if (cursor.index < cursor.size) {
            return
        }

        while (d > -1) {
            var newIndex = this.findLeafIndex(d)
            // A -1 from deeper down while this index is still inside the buffer means that child
            // subtree is used up, so the cursor steps past it and retries.
            if (newIndex == -1 && path[d].index < path[d].buffer.size) {
                cursor = this.path[d]
                val index = cursor.index
                cursor.index = index + 1
                newIndex = this.findLeafIndex(d)
            }

            if (newIndex != -1) {
                this.currentIndex = newIndex
                return
            }

            // Moves the parent past the exhausted child before leaving this level, which is reset
            // to empty.
            if (d > 0) {
                cursor = this.path[d - 1]
                val index = cursor.index
                cursor.index = index + 1
            }

            val emptied = this.path[d]
            emptied.reset(0, 0, TrieNode.EMPTY.buffer)
            --d
        }

        // The loop only ends once the root level is used up as well.
        this.hasMore = false
    }

    fun findLeafIndex(i: Int): Int {
        var d = i
        var cursor = path[d]

        if (cursor.index < cursor.size) {
            return d
        }
        // Past the entry slots, the slot holds a child node whose level cursor is set up and then
        // searched recursively.
        if (cursor.index < cursor.buffer.size) {
            val node = cursor.buffer[cursor.index] as TrieNode

            // at the deepest level the whole buffer of the node is walked
            if (i == 6) {
                cursor = path[d+1]
                cursor.reset(node.buffer.size, 0, node.buffer)
            } else {
                cursor = path[d+1]
                cursor.reset(
                        Integer.bitCount(node.bitmap) * 2, 0, node.buffer
                )
            }
            d = findLeafIndex(d+1)
            return d
        }

        return -1
    }

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): Any? {
        if (!hasMore) {
            throw NoSuchElementException()
        }
        // Takes the element from the cursor at the current leaf level, then moves on so that
        // hasNext is correct for the following call.
        val result = path[currentIndex].next()
        advance()
        return result
    }

}
