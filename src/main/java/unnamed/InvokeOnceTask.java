/*
 * Back-press callback that starts enabled, runs its block on the target at the first back press,
 * then disables itself so it handles no later press unless re-enabled.
 */
package unnamed;

public final class InvokeOnceTask extends BackPressCallback {
    public final Function1 block;
    public final BaseViewModel2 target;

    public InvokeOnceTask(Function1 block, BaseViewModel2 target) {
        super(true);
        this.block = block;
        this.target = target;
    }

    @Override
    public final void handleBackPress() {
        this.block.invoke(this.target);
        setEnabled(false);
    }
}
