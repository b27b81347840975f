package app.restore;

import accounts.Account;

import kotlin.coroutines.Continuation;

import um.g_2;

import vj.c_2;

/**
 * Holds RestoreStep.run's locals, including an Account, across suspensions; the null argument is a
 * placeholder.
 */
public final class RestoreContinuation extends c_2 {
    public Object result;
    public int label;
    public g_2 L$0;
    public g_2 L$1;
    public Account L$2;
    public final RestoreStep this$0;

    public RestoreContinuation(RestoreStep restore, Continuation continuation) {
        super(continuation);
        this.this$0 = restore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
