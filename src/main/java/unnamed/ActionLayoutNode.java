/*
 * Calls the assigned action with the coordinator each time the node is placed; a null action fails
 * there.
 */
package unnamed;

public final class ActionLayoutNode extends LayoutNodeBase implements CoordinatorListener {
    public Function1 action;

    @Override
    public final void onPlaced(NodeCoordinator coordinator) {
        action.invoke(coordinator);
    }
}
