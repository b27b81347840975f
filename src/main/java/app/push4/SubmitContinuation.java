/*
 * Resumption state for the repository's executeAndRemove call. It has slots for a repository, an
 * account and a string besides the result and a label, and on resumption it calls executeAndRemove
 * again with itself.
 */
package app.push4;

import accounts.DuoAccount;
import kotlin.coroutines.Continuation;

public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PushTransactionRepository L$0;
    public DuoAccount L$1;
    public String L$2;
    public Object result;
    public int label;
    public final PushTransactionRepository this$0;

    public SubmitContinuation(PushTransactionRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set before executeAndRemove is called again with three null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeAndRemove(null, null, null, this);
    }
}
