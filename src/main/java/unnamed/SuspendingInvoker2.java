/*
 * Continuation for PasscodeMonitor.runPolling: on resume it stores the result, sets the label's
 * sign bit and calls runPolling again with the same owner and itself.
 */
package unnamed;

public final class SuspendingInvoker2 extends Continuation3 {
    public Object result;
    public int label;
    public final PasscodeMonitor owner;

    public SuspendingInvoker2(PasscodeMonitor owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return PasscodeMonitor.runPolling(this.owner, this);
    }
}
