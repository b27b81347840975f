package unnamed;

/**
 * Continuation state for WearStateManager.awaitCheck. On resume it stores the result in error,
 * sets the top bit of absent and calls awaitCheck again with the same manager.
 */
public final class SuspendingContinuation7 extends Continuation3 {
    public Object error;
    public int absent;
    public final WearStateManager manager;

    public SuspendingContinuation7(WearStateManager wearStateManager, Continuation3 continuation) {
        super(continuation);
        this.manager = wearStateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.error = obj;
        this.absent |= Integer.MIN_VALUE;
        return WearStateManager.awaitCheck(this.manager, this);
    }
}
