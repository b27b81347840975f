/*
 * Routes one Action.invoke() to one of two callbacks on a Callbacks target. The callback is chosen
 * by an integer selector fixed at construction, and either path returns c69.a.
 */
package unnamed;

public final class ActionInvoker2 implements Action {
    public final int selector;
    public final Callbacks target;

    public ActionInvoker2(Callbacks callbacks, int i) {
        this.selector = i;
        this.target = callbacks;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int i = this.selector;
        c69 unit = c69.a;
        Callbacks callbacks = this.target;
        switch (i) {
            case 0:
                callbacks.onFirst.invoke();
                return unit;
            // Any selector other than 0, including negative values, runs onSecond.
            default:
                callbacks.onSecond.invoke();
                return unit;
        }
    }
}
