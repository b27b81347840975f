/*
 * Removes one account from the account store and saves the store, as a coroutine body. It first
 * records the removal in analytics by the account's pkey. Then, while holding the store's lock, it
 * removes the account from accountList and calls saveAccounts(true). invoke builds a fresh copy
 * through create and always returns Unit.
 */
package app.account.store;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import accounts.OtpAccount;
import io.Analytics;

public final class RemoveAccountAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OtpAccount otpAccount;
    public final AccountRepository repository;

    public RemoveAccountAction(OtpAccount otpAccount, AccountRepository repository, Continuation continuation) {
        super(2, continuation);
        this.otpAccount = otpAccount;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new RemoveAccountAction(this.otpAccount, this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // This is tracked before the removal, so it is recorded even if the save below throws.
        Analytics.trackAccountRemoved(this.otpAccount.pkey);
        AccountStore2 store = (AccountStore2)this.repository.accountStorage;
        OtpAccount account = this.otpAccount;
        // Holding the store's lock keeps the removal and the save together, so other code
        // synchronized on the same store can't change accountList in between.
        synchronized (store) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "otpAccount");
            // remove matches by equals. If the account isn't in the list, nothing is removed, but
            // the store is still saved.
            store.accountList.remove(account);
            store.saveAccounts(true);
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        RemoveAccountAction action = (RemoveAccountAction)this.create((CoroutineScope) o, (Continuation) o1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
