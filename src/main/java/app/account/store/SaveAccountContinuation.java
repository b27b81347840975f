/*
 * Keeps the suspended state of AccountStore2.writeAccountsTo. result holds the resume value, and
 * file and accountStore keep locals across the suspension. On resume it sets the high bit of label
 * and calls writeAccountsTo again on owner with itself.
 */
package app.account.store;

import android.util.AtomicFile;

import kotlin.coroutines.Continuation;

public final class SaveAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public AtomicFile file;
    public AccountStore2 accountStore;
    public final AccountStore2 owner;

    public SaveAccountContinuation(AccountStore2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeAccountsTo(null, this);
    }
}
