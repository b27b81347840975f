/*
 * Continuation for suspending calls to u0_2.a, with slots for state, owner and the animate flag;
 * on resumption it records the result and re-enters u0_2.a with itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import i1.j_2;

import i1.z_2;

import kotlin.coroutines.Continuation;

import app.flow2.u0_2;


public final class DispatchContinuation extends ContinuationImpl {
    public z_2 state;
    public j_2 owner;
    public boolean animate;
    public Object result;
    public int label;

    public DispatchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while the low bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return u0_2.a(null, false, null, this);
    }
}
