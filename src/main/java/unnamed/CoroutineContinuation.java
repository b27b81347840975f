/*
 * Suspension frame for CallbackLambda.process: it stores the resumed result, sets the sign bit of
 * label, and calls process again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final CallbackLambda owner;

    public CoroutineContinuation(CallbackLambda callbackLambda, Continuation continuation) {
        super(continuation);
        this.owner = callbackLambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
