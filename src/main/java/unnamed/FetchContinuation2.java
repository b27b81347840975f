/*
 * Continuation for a suspending run call: on resumption it stores the outcome, sets the sign bit
 * of resultState to mark that a result arrived, and calls run again with null arguments and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation2 extends Continuation2 {
    public RenderSession session;
    public Dispatchers dispatcher;
    public boolean started;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.resultState |= Integer.MIN_VALUE;
        return WorkflowRunnerKt.run(null, false, null, this);
    }

    public FetchContinuation2(Continuation continuation) {
        super(continuation);
    }
}
