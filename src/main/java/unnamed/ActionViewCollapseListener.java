/*
 * Listener notified separately when an action view collapses or expands.
 */
package unnamed;

public interface ActionViewCollapseListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
