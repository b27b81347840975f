/*
 * Keeps the suspended state of FlowHandler.load: an Event, the label and the resumed value.
 * invokeSuspend re-enters load, passing null for the first argument.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.text.Event;


public final class LoadContinuation extends ContinuationImpl {
    public Event entry;
    public int label;
    public Object result;
    public Object value;
    public final FlowHandler source;

    public LoadContinuation(FlowHandler flowHandlerAdapter, Continuation continuation) {
        super(continuation);
        this.source = flowHandlerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit on label marks a resume, so load restores its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
