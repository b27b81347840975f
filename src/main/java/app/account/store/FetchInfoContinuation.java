/*
 * Keeps the suspended state of AccountRepository.updateAccountFromInfo. result holds the resume
 * value. pushAccount, repository, info and pkey keep locals across the suspension. On resume it
 * sets the high bit of label and passes itself to the static updateAccountFromInfo with owner and
 * two nulls.
 */
package app.account.store;

import com.welsarix.duokit.model.Info;

import kotlin.coroutines.Continuation;
import accounts.DuoAccount;

public final class FetchInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public DuoAccount pushAccount;
    public AccountRepository repository;
    public Info info;
    public String pkey;
    public final AccountRepository owner;

    public FetchInfoContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AccountRepository.updateAccountFromInfo(this.owner, null, null, this);
    }
}
