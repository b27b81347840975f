/*
 * Resumption state for the repository's fetchTransaction call. It has slots for a repository and a
 * string besides the result and a label, and on resumption it calls fetchTransaction again with
 * itself.
 */
package app.push4;

import kotlin.coroutines.Continuation;

public final class ResolveTransactionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PushTransactionRepository L$0;
    public String L$1;
    public Object result;
    public int label;
    public final PushTransactionRepository this$0;

    public ResolveTransactionContinuation(PushTransactionRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set before fetchTransaction is called again with null, null and false as
        // the other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTransaction(null, null, false, this);
    }
}
