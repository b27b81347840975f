/*
 * Resumption object for BaseSignInViewModel.runAuthAction. When resumed, it stores the incoming
 * value in result, sets the top bit of label, and calls runAuthAction(null, this) again on the
 * same view model, returning whatever that call returns.
 */
package restore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreSuspendContinuation extends ContinuationImpl
{
    public BaseSignInViewModel L$0;
    public int label;
    public Object result;
    public final BaseSignInViewModel state;
    
    public RestoreSuspendContinuation(final BaseSignInViewModel state, final Continuation continuation) {
        super(continuation);
        this.state = state;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.state.runAuthAction(null, this);
    }
}
