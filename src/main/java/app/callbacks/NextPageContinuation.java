/*
 * Carries the resumable state for EventQueue.loadNextPage, with a slot for an EventQueue and an
 * Iterator. On resume it stores the result, sets the sign bit of label and calls loadNextPage
 * again.
 */
package app.callbacks;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class NextPageContinuation extends vj.c_2 {
    public EventQueue L$0;
    public Iterator L$1;
    public Object result;
    public int label;
    public final EventQueue this$0;

    public NextPageContinuation(EventQueue $receiver, Continuation continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadNextPage(this);
    }
}
