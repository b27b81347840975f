/*
 * Continuation bound to one j0_2. On resumption it records the result and calls b on that same
 * flow with itself, so the suspended call carries on through that object.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.flow2.j0_2;


public final class ObserveContinuation extends ContinuationImpl {
    public j0_2 owner;
    public Object result;
    public int label;
    public final j0_2 flow;

    public ObserveContinuation(j0_2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.flow.b(this);
    }
}
