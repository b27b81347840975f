/*
 * A coroutine body that wipes three stored fields on one DuoAccount and then persists the store
 * through EncryptedAccountStore's accountStorage. The DuoAccount given at construction is changed
 * in place, so any holder of that same object sees the cleared fields.
 */
package app.accountstore;

import accounts.DuoAccount;

import app.account.store.AccountStore2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the account's metadata and PWL OS logon wrapped symmetric key and wrapping key, then
 * saves all accounts.
 */
public final class ResetSessionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DuoAccount entry;
    public final EncryptedAccountStore owner;

    public ResetSessionAction(DuoAccount duoAccount, EncryptedAccountStore encryptedAccountStore, Continuation continuation) {
        super(2, continuation);
        this.entry = duoAccount;
        this.owner = encryptedAccountStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetSessionAction(this.entry, this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before any field is touched.
        ResultKt.throwOnFailure(obj);
        DuoAccount duoAccount = this.entry;
        duoAccount.metadata = null;
        duoAccount.pwlOsLogonWrappedSymmetricKey = null;
        duoAccount.pwlOsLogonWrappingKey = null;
        ((AccountStore2) this.owner.accountStorage).saveAccounts(true);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it straight away. The body
        // never suspends, so the result is always Unit.
        ResetSessionAction action = (ResetSessionAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
