/*
 * Abstract callback applied to one LinkedNode at a time.
 */
package unnamed;

public abstract class NodeVisitor {
    public abstract void visit(LinkedNode node);
}
