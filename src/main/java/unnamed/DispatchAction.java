/*
 * Action that runs one of two callbacks held by an ActionCallbacks, chosen by the index fixed at
 * construction, and always returns Unit.a.
 */
package unnamed;

public final class DispatchAction implements Action {

    public final ActionCallbacks callbacks;
    public final int index;

    public DispatchAction(ActionCallbacks callbacks, int index) {
        this.index = index;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.a;
        final ActionCallbacks callbacks = this.callbacks;
        switch (index) {
            case 0:
                callbacks.primary.invoke();
                return unit;
            // Every index other than 0, negatives included, runs secondary.
            default:
                callbacks.secondary.invoke();
                return unit;
        }
    }
}
