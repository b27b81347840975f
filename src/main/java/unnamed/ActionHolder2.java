/*
 * Pending action that just holds one no-argument function, stored as given.
 */
package unnamed;

public final class ActionHolder2 extends PendingAction {

    public final NoArgFunction action;

    public ActionHolder2(NoArgFunction action) {
        this.action = action;
    }
}
