/*
 * Keeps the suspended state of EventQueue.drain (queue, message list, start time and step) across
 * suspensions. invokeSuspend stores the resumed value and calls drain again with 0L and this
 * object so it continues from the saved label.
 */
package app.events2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventQueueDrainContinuation extends ContinuationImpl {
    public EventQueue queueRef;
    public List messages;
    public long startTime;
    public int step;
    public Object result;
    public int label;
    public final EventQueue owner;

    public EventQueueDrainContinuation(EventQueue owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed before re-entering it.
        label |= Integer.MIN_VALUE;
        return owner.drain(0L, this);
    }
}
