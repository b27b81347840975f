/*
 * Continuation step that passes its input to ResultChecks.throwOnFailure and, if that returns
 * normally, hands the same result back unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingInvoker extends ContinuationBase {

    public SuspendingInvoker(SuspendFunction suspendFunction, Continuation continuation) {
        super(suspendFunction, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return result;
    }
}
