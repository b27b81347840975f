/*
 * Keeps the suspended state of AccountRepository.getAutoRestoreSecret. result holds the resume
 * value and name keeps a local across the suspension. On resume it sets the high bit of label and
 * calls getAutoRestoreSecret again with itself.
 */
package app.account.store;

import kotlin.coroutines.Continuation;
import app.keystore.CryptoException;

public final class LoadAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public String name;
    public final AccountRepository owner;

    public LoadAccountContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAutoRestoreSecret(null, this);
    }
}
