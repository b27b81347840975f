/*
 * Continuation for suspending calls to j_2.n0, bound to one j_2. It records the result on
 * resumption and re-enters j_2.n0.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;


import app.flow2.j_2;


public final class ProcessContinuation extends ContinuationImpl {
    public j_2 owner;
    public CoroutineScope scope;
    public Object result;
    public int label;
    public final j_2 flow;

    public ProcessContinuation(j_2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This continuation goes as the second argument, not the last.
        return j_2.n0(this.flow, this, null);
    }
}
