/*
 * Continuation for suspending calls to a0_2.a. Its fields give slots for the objects, the pointer
 * change, a fraction and a long offset kept across a suspension, and resuming it records the
 * result and re-enters a0_2.a with itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import i1.p_2;

import kotlin.coroutines.Continuation;

import app.flow2.a0_2;


public final class FindFlowContinuation extends ContinuationImpl {
    public Object owner;
    public Object scope;
    public Object flow;
    public Object target;
    public Object source;
    public p_2 pointer;
    public float fraction;
    public long offset;
    public Object result;
    public int label;

    public FindFlowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return a0_2.a(null, null, null, null, null, this);
    }
}
