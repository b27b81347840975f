/*
 * Continuation for suspending calls to bk.j_2.c, with a slot for state. Resuming it records the
 * result and re-enters bk.j_2.c with itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import bk.j_2;

import i1.z_2;

import kotlin.coroutines.Continuation;


public final class LoadContinuation extends ContinuationImpl {
    public z_2 state;
    public Object result;
    public int label;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit while keeping the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return j_2.c(null, this);
    }
}
