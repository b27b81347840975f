/*
 * Continuation for activateAccount: invokeSuspend stores the delivered result, sets the top bit of
 * label to mark re-entry and calls the owner again with null arguments and this continuation.
 */
package activation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ActivationContinuation extends ContinuationImpl {

    public Object savedValue;
    public final AccountEnroller owner;
    public Object result;
    public int label;

    public ActivationContinuation(AccountEnroller owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.activateAccount(null, null, (Continuation) this);
    }
}
