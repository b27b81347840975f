/*
 * Resumption frame for InstantRestoreManager.refreshRestoreState: invokeSuspend saves the resumed
 * value in result, flags label and calls that method again with this same object.
 */
package pelrozo;

import kotlin.coroutines.Continuation;

public final class ActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InstantRestoreManager upstream;
    public Object result;
    public int label;
    public final InstantRestoreManager owner;
    
    public ActionContinuation(final InstantRestoreManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the top bit is set, so the lower bits that hold the state number survive the flag.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshRestoreState(this);
    }
}
