/*
 * Holds the suspended state of EventQueue.add between resumptions: the queue, event, event list,
 * start time and step survive a suspension in these fields. invokeSuspend stores the resumed value
 * and re-enters add with this object so the call continues at the saved label.
 */
package app.events2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.text.Event;

public final class EventQueueAddContinuation extends ContinuationImpl {
    public EventQueue queueRef;
    public Event event;
    public Iterable events;
    public long startTime;
    public int step;
    public Object result;
    public int label;
    public final EventQueue owner;

    public EventQueueAddContinuation(EventQueue owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed before re-entering it.
        label |= Integer.MIN_VALUE;
        return EventQueue.add(owner, null, this);
    }
}
