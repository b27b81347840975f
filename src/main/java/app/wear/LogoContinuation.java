/*
 * Keeps the state of a suspended WearableManager.sendNotification call: the manager and item list
 * saved across the suspension, the value it resumes with, and its resume label.
 */
package app.wear;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class LogoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WearableManager spilledManager;
    public List items;
    public Object result;
    public int label;
    public final WearableManager owner;

    public LogoContinuation(WearableManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendNotification with all three leading arguments null and this object as
        // continuation.
        return this.owner.sendNotification(null, null, null, this);
    }
}
