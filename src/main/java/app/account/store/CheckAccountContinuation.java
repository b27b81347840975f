/*
 * Keeps the suspended state of AccountRepository.restoreFromBackup. result holds the value it
 * resumes with, and pushAccount and accountRepository keep locals across the suspension. On resume
 * it sets the high bit of label and calls restoreFromBackup again with itself.
 */
package app.account.store;

import kotlin.coroutines.Continuation;
import accounts.DuoAccount;

public final class CheckAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public DuoAccount pushAccount;
    public AccountRepository accountRepository;
    public final AccountRepository owner;

    public CheckAccountContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.restoreFromBackup(null, this);
    }
}
