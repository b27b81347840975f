package app.account.store;

import kotlin.coroutines.Continuation;
import rm.e0;
import accounts.OtpAccount;
import io.Analytics;

public final class RemoveAccountAction extends vj.i_2 implements ak.n_2 {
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

    /**
     * Analytics is logged before removal. Removal and save share the store's lock, so code
     * synchronized on the store never sees the account removed but unsaved.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        Analytics.trackAccountRemoved(this.otpAccount.pkey);
        AccountStore2 store = (AccountStore2)this.repository.accountStorage;
        OtpAccount account = this.otpAccount;
        synchronized (store) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "otpAccount");
            store.accountList.remove(account);
            store.saveAccounts(true);
        }

        return pj.n_2.a;
    }

    @Override
    public final Object j(Object o, Object o1) {
        // Runs a fresh copy and returns unit whatever invokeSuspend yields.
        RemoveAccountAction action = (RemoveAccountAction)this.create((e0) o, (Continuation) o1);
        pj.n_2 unit = pj.n_2.a;
        action.invokeSuspend(unit);
        return unit;
    }
}
