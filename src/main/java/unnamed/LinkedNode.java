/*
 * Singly linked node carrying a name and a value, with next reached through the ChainLink
 * interface.
 */
package unnamed;

public final class LinkedNode implements ChainLink {
    public LinkedNode next;
    public final String name;
    public final NodeValue value;

    public LinkedNode(String name, NodeValue value) {
        // name must not be null; value may be.
        name.getClass();
        this.name = name;
        this.value = value;
    }

    @Override
    public final ChainLink getNext() {
        return this.next;
    }

    @Override
    public final void setNext(ChainLink link) {
        // Accepts only a LinkedNode or null; any other ChainLink throws ClassCastException.
        this.next = (LinkedNode) link;
    }
}
