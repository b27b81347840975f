/*
 * Continuation for activateAccountSafely: on resumption invokeSuspend keeps the delivered result,
 * sets the top bit of label and re-enters the owner's method, passing null for both arguments and
 * this object.
 */
package activation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AccountContinuation extends ContinuationImpl {

    public final AccountEnroller owner;
    public Object result;
    public int label;

    public AccountContinuation(AccountEnroller owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.activateAccountSafely(null, null, (Continuation) this);
    }
}
