/*
 * A continuation that stores the resumed result and calls its owner's submitAnswer again with
 * itself.
 */
package unnamed;

public final class SuspendingInvocation extends Continuation3 {
    public int label;
    public final OfflineAnswerSubmitter owner;
    public Object result;
    public ContinuationState3 callState;

    public SuspendingInvocation(OfflineAnswerSubmitter offlineAnswerSubmitter, Continuation3 continuation3) {
        super(continuation3);
        this.owner = offlineAnswerSubmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws SubmitException {
        Object obj2;
        this.result = obj;
        // The sign bit of label marks this continuation as resuming, so submitAnswer carries on
        // from its saved state rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.submitAnswer(null, null, null, null, this);
        return obj2;
    }
}
