/*
 * Carries the resumable state for EventQueue.loadTimestamps, with an EventQueue slot and four Long
 * slots. On resume it stores the result, sets the sign bit of label and calls loadTimestamps again
 * with itself.
 */
package app.callbacks;

import kotlin.coroutines.Continuation;

public final class TimestampContinuation extends vj.c_2 {
    public EventQueue L$0;
    public Long L$1;
    public Long L$2;
    public Long L$3;
    public Long L$4;
    public Object result;
    public int label;
    public final EventQueue this$0;

    public TimestampContinuation(EventQueue $receiver, Continuation continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTimestamps(this);
    }
}
