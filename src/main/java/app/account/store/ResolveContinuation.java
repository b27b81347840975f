/*
 * Keeps the suspended state of CredentialStepDispatcher.loadWithCredentials. result holds the
 * resume value and pushAccount keeps a local across the suspension. On resume it sets the high bit
 * of label and calls loadWithCredentials again with null and itself.
 */
package app.account.store;

import kotlin.coroutines.Continuation;
import accounts.DuoAccount;
import app.auth.CredentialStepDispatcher;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public DuoAccount pushAccount;
    public final CredentialStepDispatcher dispatcher;

    public ResolveContinuation(CredentialStepDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.loadWithCredentials(null, this);
    }
}
