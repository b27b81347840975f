/*
 * Node that double-dispatches a visitor back to itself and carries a mutable depth.
 */
package unnamed;

public final class VisitableNode extends NodeBase {
    public int depth;

    @Override // unnamed.NodeBase
    public final void accept(TaskHub visitor) {
        visitor.visit(this);
    }
}
