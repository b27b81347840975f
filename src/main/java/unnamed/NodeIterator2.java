/*
 * Iterates a LinkedNodeList from its first node, held in the list's owner field, along each node's
 * owner link. When visit is called with the current node, the cursor steps back to that node's
 * name link or, if that is null, returns to the not-started state. From there the next call to
 * next begins again at the list head.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator2 extends NodeVisitor implements Iterator {
    /**
     * True before the first next and after visit steps back past the first node; next then starts
     * again from owner.owner.
     */
    public boolean done;
    public LinkedNode next;
    public final LinkedNodeList owner;

    public NodeIterator2(LinkedNodeList owner) {
        this.owner = owner;
        done = true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (done) {
            done = false;
            LinkedNode first = owner.owner;
            this.next = first;
        } else {
            LinkedNode current = this.next;
            // A null cursor stays null, so next past the end returns null.
            this.next = current != null ? current.owner : null;
        }
        return this.next;
    }

    @Override // unnamed.NodeVisitor
    public final void visit(LinkedNode node) {
        if (node == this.next) {
            LinkedNode previous = node.name;
            this.next = previous;
            this.done = previous == null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (done) {
            if (this.owner.owner == null) {
                return false;
            }
        } else {
            LinkedNode current = this.next;
            // Looks one node ahead without moving the cursor: true only when the current node has
            // a non-null owner link.
            if (current == null || current.owner == null) {
                return false;
            }
        }
        return true;
    }
}
