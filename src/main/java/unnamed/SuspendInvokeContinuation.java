/*
 * Continuation that stores the resumed result and re-enters SuspendHost.runSuspending with itself,
 * so that call can carry on from label and result.
 */
package unnamed;

public final class SuspendInvokeContinuation extends Continuation2 {
    public final SuspendHost owner;
    public Object result;
    public int label;

    public SuspendInvokeContinuation(SuspendHost owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        
        return SuspendHost.runSuspending(this.owner, this);
    }
}
