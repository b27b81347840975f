/*
 * Carries the resumable state for JsonValues.delete. On resume it stores the result, sets the sign
 * bit of label and calls delete again with itself as the continuation.
 */
package app.callbacks;

import kotlin.coroutines.Continuation;

public final class DeleteContinuation extends vj.c_2 {
    public JsonValues L$0;
    public Object result;
    public int label;
    public final JsonValues this$0;

    public DeleteContinuation(JsonValues $receiver, Continuation continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.delete(this);
    }
}
