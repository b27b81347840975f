/*
 * Keeps the suspended state of FlowHandler.delete, its label, owner and last result. invokeSuspend
 * stores the resumed value and calls delete again with this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;


public final class DeleteContinuation extends ContinuationImpl {
    public int label;
    public FlowHandler owner;
    public Object result;
    public final FlowHandler source;

    public DeleteContinuation(FlowHandler flowHandlerAdapter, Continuation continuation) {
        super(continuation);
        this.source = flowHandlerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells delete it is being resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.delete(this);
    }
}
