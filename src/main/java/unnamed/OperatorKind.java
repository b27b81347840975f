/*
 * Seven shared instances select behavior by kind for list aggregation, folding, node creation and
 * transformation. aggregate hands the list, value and scope to ListOps.a. fold returns a fixed
 * boolean, or for some kinds a value from CollectionUtilsKt.K when no map is given. transform
 * wraps its input as a list, builds a node through createNode, and passes the node and scope to
 * the supplied invoker.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class OperatorKind implements FoldFunction, ListAggregator {
    public static final OperatorKind ZERO = new OperatorKind(0);
    public static final OperatorKind ONE = new OperatorKind(1);
    public static final OperatorKind TWO = new OperatorKind(2);
    public static final OperatorKind THREE = new OperatorKind(3);
    public static final OperatorKind FOUR = new OperatorKind(4);
    public static final OperatorKind FIVE = new OperatorKind(5);
    public static final OperatorKind SIX = new OperatorKind(6);
    /**
     * The shared instances cover 0 to 6. The constructor accepts any int, and other values fall
     * into each switch's default branch.
     */
    public final int kind;

    public OperatorKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final List aggregate(List list, Object value, Scope scope) {
        switch (this.kind) {
            case 0:
                return ListOps.a((ArgsList) list, value, scope);
            case 1:
                return ListOps.a((ArgsList) list, value, scope);
            case 2:
                throw null;
            case 3:
                return ListOps.a((ArgsList) list, value, scope);
            case 4:
                return ListOps.a((ArgsList) list, value, scope);
            case 5:
                return ListOps.a((ArgsList) list, value, scope);
            default:
                return ListOps.a((ArgsList) list, value, scope);
        }
    }

    @Override
    public Object fold(Map map, ArgsList argsList) {
        int kind = this.kind;
        // Kinds 1, 3 and 5 return null when a map is given, and otherwise CollectionUtilsKt.K(1,
        // argsList). Kind 4 returns TRUE, and kinds 0, 2, 6 and any other value return FALSE.
        Object none = null;
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return map == null ? CollectionUtilsKt.K(1, argsList) : none;
            case 3:
                return map == null ? CollectionUtilsKt.K(1, argsList) : none;
            case 4:
                return Boolean.TRUE;
            case 5:
                return map == null ? CollectionUtilsKt.K(1, argsList) : none;
            default:
                return Boolean.FALSE;
        }
    }

    public OperationNode createNode(List list, Object value, Scope scope) {
        switch (this.kind) {
            case 0:
                // This instance is passed to NodeFactory.a, so the factory receives the kind that
                // built the node.
                return NodeFactory.a(this, (ArgsList) list, value, scope);
            case 1:
                return NodeFactory.a(this, (ArgsList) list, value, scope);
            case 3:
                return NodeFactory.a(this, (ArgsList) list, value, scope);
            case 4:
                return NodeFactory.a(this, (ArgsList) list, value, scope);
            default:
                return NodeFactory.a(this, (ArgsList) list, value, scope);
        }
    }

    public Object transform(Object obj, Object value, Scope scope, Function2 function2) {
        switch (this.kind) {
            case 0:
                // function2 must be a BoundInvoker. The node is built from obj wrapped as a list,
                // and the call receives the same scope the node was built with.
                return ((BoundInvoker) function2).invoke(createNode(ListWrapping.b(obj), value, scope), scope);
            case 4:
                return ((BoundInvoker) function2).invoke(createNode(ListWrapping.b(obj), value, scope), scope);
            default:
                return ((BoundInvoker) function2).invoke(createNode(ListWrapping.b(obj), value, scope), scope);
        }
    }
}
