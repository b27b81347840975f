/*
 * Resumption state for the repository's fetchTransactions call: it keeps the resumed value and a
 * label, and calls fetchTransactions again with itself as the continuation.
 */
package app.push4;

import kotlin.coroutines.Continuation;

public final class ClearAuthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PushTransactionRepository this$0;

    public ClearAuthContinuation(PushTransactionRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit makes label negative before the call; the first argument to
        // fetchTransactions is passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTransactions(null, this);
    }
}
