/*
 * Resumes RestoreStep.emit after it suspends, keeping two flow collectors in its L$ slots next to
 * the account.
 */
package app.restore;

import accounts.Account;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds RestoreStep.emit's locals, including an Account, across suspensions; the null argument is a
 * placeholder.
 */
public final class RestoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector L$0;
    public FlowCollector L$1;
    public Account L$2;
    public final RestoreStep this$0;

    public RestoreContinuation(RestoreStep restore, Continuation continuation) {
        super(continuation);
        this.this$0 = restore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells emit that this is a resumption, so emit reuses this
        // object and restores its state from the fields instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
