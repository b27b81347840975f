/*
 * Continuation for suspending calls to j_2.p0, bound to one j_2, with slots for owner, scope and a
 * FlingOffset target. On resumption it records the result and re-enters j_2.p0 with itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;


import app.flow2.j_2;


public final class ResolveContinuation extends ContinuationImpl {
    public j_2 owner;
    public CoroutineScope scope;
    public FlingOffset target;
    public Object result;
    public int label;
    public final j_2 flow;

    public ResolveContinuation(j_2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return j_2.p0(this.flow, null, null, this);
    }
}
