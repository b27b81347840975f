/*
 * Keeps the suspended state of a WearableMessageSender.sendMessage call; on resumption it stores
 * the result and calls sendMessage again with itself, passing null, null and false for the other
 * arguments.
 */
package app.wearable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WearableMessageSender this$0;

    public SendMessageContinuation(final WearableMessageSender this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, so sendMessage, handed this object, can
        // test that bit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendMessage(null, null, false, this);
    }
}
