/*
 * Resumption frame for InstantRestoreHandler.parseInstantRestoreQr, storing the resumed value in
 * result and flagging label the same way ActionContinuation does.
 */
package pelrozo;

import kotlin.coroutines.Continuation;

public final class BackupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final InstantRestoreHandler owner;
    
    public BackupContinuation(final InstantRestoreHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The two leading arguments are passed as null on re-entry; only this frame carries the
        // resumed value.
        return this.owner.parseInstantRestoreQr(null, null, this);
    }
}
