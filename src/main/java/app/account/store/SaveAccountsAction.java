/*
 * Applies a new account order to the account store, as a coroutine body. invokeSuspend passes the
 * given list to reorderAccounts and, if that succeeds, calls scheduleUpdate. An IOException from
 * reordering is logged and ends the run with Unit. invoke builds a fresh copy through create and
 * always returns Unit.
 */
package app.account.store;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import io.Analytics;

public final class SaveAccountsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List accounts;
    public final AccountRepository repository;

    public SaveAccountsAction(final AccountRepository repository, final List accounts, final Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.accounts = accounts;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The same list object is handed to the copy, so changes the caller makes to it before the
        // run show up in the reorder.
        return new SaveAccountsAction(this.repository, this.accounts, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final SaveAccountsAction action = (SaveAccountsAction)this.create((CoroutineScope) o, (Continuation) o1);
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        try {
            // Lets the IOException handler below compile.
            if (false) {
                throw (IOException) null;
            }
            ((AccountStore2) this.repository.accountStorage).reorderAccounts(this.accounts);
            this.repository.scheduleUpdate();
        }
        catch (IOException ex) {
            Analytics.logError();
        }
        return kotlin.Unit.INSTANCE;
    }
}
