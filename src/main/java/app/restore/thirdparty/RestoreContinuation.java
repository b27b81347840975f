package app.restore.thirdparty;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending JsonValues.restore call.
public final class RestoreContinuation extends ContinuationImpl {
    public final JsonValues owner;
    /**
     * Only the sign bit is changed here, and invokeSuspend sets it on every resumption.
     */
    public int result;
    public JsonValues savedOwner;
    public Object save;

    public RestoreContinuation(JsonValues owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.save = obj;
        // Flags the call as a resumption before re-entering the suspend function.
        this.result |= Integer.MIN_VALUE;
        // The received result is kept in save before re-entry; both middle arguments are passed as
        // null on every resumption.
        return JsonValues.restore(this.owner, null, null, this);
    }
}
