/*
 * Carries the suspended state of EventQueue.waitForEvent. On resumption, invokeSuspend records the
 * result, marks the label and calls waitForEvent again with 0L and this continuation so it resumes
 * where it stopped.
 */
package app.events2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventQueueWaitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventQueue owner;

    public EventQueueWaitContinuation(EventQueue owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed before re-entering it.
        label |= Integer.MIN_VALUE;
        return owner.waitForEvent(0L, this);
    }
}
