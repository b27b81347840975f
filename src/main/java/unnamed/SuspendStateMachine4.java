/*
 * Holds the state of a suspended awaitFirstResult call. When resumed, it stores the outcome and
 * calls that function again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine4 extends SuspendContinuation {
    public Object result;
    public int label;
    public RenderSession holder;
    public DispatcherHandle nextHolder;

    public SuspendStateMachine4(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the sign bit while keeping the lower label bits.
        this.label |= Integer.MIN_VALUE;
        return WorkflowRunnerKt.awaitFirstResult(null, null, this);
    }
}
