/*
 * Continuation for the view model's suspending verifyTrustedEndpoints: it keeps the resumed result
 * and step label, and on resume re-enters that function with itself so it continues from the saved
 * step.
 */
package app.gardelia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GardeLiaViewModel owner;
    public GardeLiaViewModel pendingState;

    public StateMachineContinuation(GardeLiaViewModel gardeLiaViewModel, Continuation continuation) {
        super(continuation);
        this.owner = gardeLiaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GardeLiaViewModel.verifyTrustedEndpoints(this.owner, null, this);
    }
}
