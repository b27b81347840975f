/*
 * Keeps the suspended state of AccountRepository.uploadAccount. result holds the resume value, and
 * value and otpAccount keep locals across the suspension. On resume it sets the high bit of label
 * and calls uploadAccount again with itself.
 */
package app.account.store;

import kotlin.coroutines.Continuation;
import accounts.OtpAccount;

public final class ReadAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public Object value;
    public OtpAccount otpAccount;
    public final AccountRepository owner;

    public ReadAccountContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadAccount(null, this);
    }
}
