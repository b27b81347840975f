/*
 * Runnable that runs one action on a PendingSession, chosen by kind: 0 starts it, 1 stops it, and
 * any other value cancels its callback and, while no result exists, its pending future.
 */
package unnamed;

public final class SessionTask implements Runnable {
    public final int kind;
    public final PendingSession target;

    public SessionTask(PendingSession target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PendingSession target = this.target;
        switch (kind) {
            case 0:
                target.start();
                return;
            case 1:
                target.stop();
                return;
            default:
                {
                    // Cancels the session and, if nothing was delivered yet, its pending future.
                    SessionCallback callback = target.callback;
                    if (callback != null) {
                        callback.cancel();
                    }
                    // attemptedSetting is raised first; tag, future and cancellation are cleared
                    // only when cancel(true) succeeds, so a future that is already done keeps its
                    // references.
                    if (target.result == null) {
                        FutureCompleter completer = target.completer;
                        completer.attemptedSetting = true;
                        CompleterFuture future = completer.future;
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellation = null;
                        }
                    }
                    return;
                }
        }
    }
}
