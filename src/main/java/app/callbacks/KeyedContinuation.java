/*
 * Carries the resumable state for JsonValues.readKeyed, with a StoreKey slot. On resume it stores
 * the result, sets the sign bit of label and calls readKeyed again, passing null as the first
 * argument.
 */
package app.callbacks;

import kotlin.coroutines.Continuation;

import store.StoreKey;

public final class KeyedContinuation extends vj.c_2 {
    public JsonValues L$0;
    public StoreKey L$1;
    public Object result;
    public int label;
    public final JsonValues this$0;

    public KeyedContinuation(JsonValues $receiver, Continuation continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readKeyed(null, this);
    }
}
