/*
 * Holds the suspended state of EncryptedAccountStore.storeAccount. The fields keep the account,
 * the owning store, the step label and the last result across a suspension, and invokeSuspend
 * resumes by calling storeAccount again with this object.
 */
package app.accountstore;

import accounts.DuoAccount;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public DuoAccount entry;
    public int label;
    public EncryptedAccountStore owner;
    public Object result;
    public final EncryptedAccountStore source;

    public ResetContinuation(EncryptedAccountStore encryptedAccountStoreAdapter, Continuation continuation) {
        super(continuation);
        this.source = encryptedAccountStoreAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, following the Kotlin coroutine
        // convention that lets the suspend method recognise its own continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.storeAccount(null, this);
    }
}
