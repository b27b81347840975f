/*
 * Forwards cancellation to its callback: onCancelled ignores the throwable and calls onCancel, and
 * isCancellable always returns false.
 */
package unnamed;

public final class CancellationListener extends ErrorHandler {
    public final CancelCallback callback;

    public CancellationListener(CancelCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onCancelled(Throwable ex) {
        this.callback.onCancel();
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }
}
