/*
 * Holds the suspended state of EncryptedAccountStore.putAccountValue. It keeps the account, a
 * String key, the owning store, the step label and the last result between suspensions, and
 * invokeSuspend re-enters putAccountValue with itself.
 */
package app.accountstore;

import accounts.DuoAccount;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetKeyContinuation extends ContinuationImpl {
    public DuoAccount entry;
    public String key;
    public int label;
    public EncryptedAccountStore owner;
    public Object result;
    public final EncryptedAccountStore source;

    public ResetKeyContinuation(EncryptedAccountStore encryptedAccountStoreAdapter, Continuation continuation) {
        super(continuation);
        this.source = encryptedAccountStoreAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume rather than a fresh call; the real arguments travel in this
        // object's fields, not the three nulls passed below.
        this.label |= Integer.MIN_VALUE;
        return this.source.putAccountValue(null, null, null, this);
    }
}
