/*
 * Keeps the suspended state of FlowStore.read, its label, owner and last result. invokeSuspend
 * records the resumed value and calls read again with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;


public final class ReadContinuation extends ContinuationImpl {
    public int label;
    public FlowStore owner;
    public Object result;
    public final FlowStore source;

    public ReadContinuation(FlowStore flowStoreAdapter, Continuation continuation) {
        super(continuation);
        this.source = flowStoreAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resume, so read continues from the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.source.read(this);
    }
}
