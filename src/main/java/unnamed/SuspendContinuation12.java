/*
 * Re-enters WorkflowRunnerKt.runUntilSettled with this object as continuation, after storing the
 * resumed value and setting label's top bit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation12 extends Continuation4 {
    public Object result;
    public RenderSession flow;
    public int label;

    public SuspendContinuation12(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WorkflowRunnerKt.runUntilSettled(null, this);
    }
}
