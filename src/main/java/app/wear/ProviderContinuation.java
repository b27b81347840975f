/*
 * Keeps the state of a suspended WearableManager.sendOtp call: the manager, identifier string and
 * OtpAccount saved across the suspension, the value it resumes with, and its resume label.
 */
package app.wear;

import accounts.OtpAccount;

import kotlin.coroutines.Continuation;

public final class ProviderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WearableManager spilledManager;
    public String identifier;
    public OtpAccount account;
    public Object result;
    public int label;
    public final WearableManager owner;

    public ProviderContinuation(WearableManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendOtp with a null first argument and this object as continuation.
        return this.owner.sendOtp(null, this);
    }
}
