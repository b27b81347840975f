/*
 * Keeps the resume state for FlowBuilderKt.execute: on resume it saves the result, sets label's
 * sign bit and calls execute again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends Continuation2 {
    public ErrorHolder repository;
    public DispatchTask store;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowBuilderKt.execute(null, null, this);
    }

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }
}
