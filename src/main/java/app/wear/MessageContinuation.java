/*
 * Keeps the state of a suspended WearableManager.transmit call: the manager and WearableMessage
 * saved across the suspension, the value it resumes with, and its resume label.
 */
package app.wear;

import com.welsarix.duokit.util.WearableMessage;

import kotlin.coroutines.Continuation;

public final class MessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WearableManager spilledManager;
    public WearableMessage message;
    public Object result;
    public int label;
    public final WearableManager owner;

    public MessageContinuation(WearableManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters transmit with a null message argument and this object as continuation.
        return this.owner.transmit(null, this);
    }
}
