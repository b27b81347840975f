/*
 * Resumption state for the repository's fetchReplyWithSecret call. It holds public slots for an
 * object, an account, two strings, a Boolean, a Long and five booleans, plus the result and a
 * label. On resumption it calls fetchReplyWithSecret again with itself as the continuation.
 */
package app.push4;

import accounts.DuoAccount;
import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public DuoAccount L$1;
    public String L$2;
    public String L$3;
    public Boolean L$4;
    public Long L$5;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public boolean Z$4;
    public Object result;
    public int label;
    public final PushTransactionRepository this$0;

    public ResolveContinuation(PushTransactionRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Every argument except this continuation is passed as null or false; label is negative
        // from the top bit set just above.
        return this.this$0.fetchReplyWithSecret(null, null, false, false, false, false, null, null, null, null, false, this);
    }
}
