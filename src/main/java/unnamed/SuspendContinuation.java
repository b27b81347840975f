/*
 * Resumption state for the suspending createSignInRequest call: it stores the resumed value and
 * calls back into the manager with itself, so the call can continue from its saved label.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final DriveAccountManager manager;

    public SuspendContinuation(DriveAccountManager driveAccountManager, ContinuationBase continuation) {
        super(continuation);
        this.manager = driveAccountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.manager.createSignInRequest(null, this);
    }
}
