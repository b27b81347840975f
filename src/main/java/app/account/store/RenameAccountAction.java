/*
 * Renames one account and saves the account store, as a coroutine body. invokeSuspend refreshes
 * the logo with the new name and no color. It then calls saveAccounts(true) and, if that succeeds,
 * scheduleUpdate. A failed save is only logged. invoke builds a fresh copy through create for each
 * run and always returns Unit.
 */
package app.account.store;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import accounts.OtpAccount;
import io.Analytics;

public final class RenameAccountAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String name;
    public final OtpAccount otpAccount;
    public final AccountRepository repository;

    public RenameAccountAction(final AccountRepository repository, final OtpAccount otpAccount, final String name, final Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.otpAccount = otpAccount;
        this.name = name;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Each run gets a new instance holding the same repository, account and name, tied to the
        // given continuation.
        return new RenameAccountAction(this.repository, this.otpAccount, this.name, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final RenameAccountAction action = (RenameAccountAction)this.create((CoroutineScope) o, (Continuation) o1);
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // null goes where EnableAccountAction passes its boxed color, so here the logo refresh
        // gets the new name alone.
        this.repository.refreshLogo(this.otpAccount, this.name, null);
        try {
            // Lets the IOException handler below compile.
            if (false) {
                throw (IOException) null;
            }
            ((AccountStore2) this.repository.accountStorage).saveAccounts(true);
            this.repository.scheduleUpdate();
        }
        catch (IOException ex) {
            // The logo refresh above has already happened when the save fails; only the error is
            // logged.
            Analytics.logError();
        }
        return kotlin.Unit.INSTANCE;
    }
}
