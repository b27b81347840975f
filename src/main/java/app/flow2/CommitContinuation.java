/*
 * Continuation for suspending calls to j_2.o0. Its public fields give slots for state kept across
 * a suspension, and resuming it stores the result and re-enters j_2.o0 with this object.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;


import app.flow2.j_2;

import v.b_2;


public final class CommitContinuation extends ContinuationImpl {
    public j_2 owner;
    public CoroutineScope scope;
    public ScrollOffset store;
    public b_2 pending;
    public Object result;
    public int label;
    public final j_2 flow;

    public CommitContinuation(j_2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit and keeps the low 31 bits, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return j_2.o0(this.flow, null, null, this);
    }
}
