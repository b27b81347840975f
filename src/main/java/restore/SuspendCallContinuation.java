/*
 * Resumption object for RestoreErrorChecker.getRestoreIntent. On resume it keeps the incoming
 * value in result, sets the top bit of label, and calls getRestoreIntent(this) on the same
 * checker, returning whatever that call returns.
 */
package restore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl
{
    public RestoreErrorChecker L$0;
    public int label;
    public Object result;
    public final RestoreErrorChecker state;
    
    public SuspendCallContinuation(final RestoreErrorChecker state, final Continuation continuation) {
        super(continuation);
        this.state = state;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.state.getRestoreIntent(this);
    }
}
