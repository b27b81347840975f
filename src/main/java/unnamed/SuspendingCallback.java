/*
 * Continuation that, when resumed, saves the result, sets the top bit of label and restarts
 * SuspendHelper.run with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallback extends ContinuationBase {
    public Object result;
    public int label;

    public SuspendingCallback(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        SuspendHelper.run(null, null, this);
        // Reports suspension whatever run returns.
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
