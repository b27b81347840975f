/*
 * Keeps the suspended state of AccountRepository.syncAccount. result holds the resume value, and
 * pushAccount and accountRepository keep locals across the suspension. On resume it sets the high
 * bit of label and calls syncAccount again with itself.
 */
package app.account.store;

import kotlin.coroutines.Continuation;
import accounts.DuoAccount;

public final class SetTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public DuoAccount pushAccount;
    public AccountRepository accountRepository;
    public final AccountRepository owner;

    public SetTokenContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncAccount(null, this);
    }
}
