/*
 * Keeps the state of a suspended WearTesterViewModel.checkWearReply call: the view model saved
 * across the suspension, the value it resumes with, and its resume label.
 */
package app.wear;

import kotlin.coroutines.Continuation;

public final class WearStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WearTesterViewModel spilledTester;
    public Object result;
    public int label;
    public final WearTesterViewModel owner;

    public WearStateContinuation(WearTesterViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static checkWearReply with the owning view model and this object as
        // continuation.
        return WearTesterViewModel.checkWearReply(this.owner, this);
    }
}
