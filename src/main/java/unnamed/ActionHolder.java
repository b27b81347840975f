/*
 * Holds an action context and a one-argument function as immutable fields.
 */
package unnamed;

public final class ActionHolder {
    public final UnaryFunction action;
    public final ActionContext context;

    public ActionHolder(ActionContext context, UnaryFunction action) {
        // getClass on a null reference throws, so a null context or action fails construction
        // here.
        context.getClass();
        action.getClass();
        this.context = context;
        this.action = action;
    }
}
