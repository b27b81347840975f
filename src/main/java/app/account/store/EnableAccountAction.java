/*
 * Applies a color to one account's logo and saves the account store, as a coroutine body.
 * invokeSuspend refreshes the logo from the account's label and the color. It then calls
 * saveAccounts(true) and, if that succeeds, scheduleUpdate. invoke builds a fresh copy through
 * create for each run and always returns Unit.
 */
package app.account.store;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import accounts.OtpAccount;
import io.Analytics;
import java.io.IOException;

public final class EnableAccountAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int color;
    public final OtpAccount otpAccount;
    public final AccountRepository repository;

    public EnableAccountAction(final AccountRepository repository, final OtpAccount otpAccount, final int color, final Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.otpAccount = otpAccount;
        this.color = color;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final OtpAccount otpAccount = this.otpAccount;
        final int color = this.color;
        return new EnableAccountAction(this.repository, otpAccount, color, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // create copies the repository, account and color into a new instance tied to the given
        // continuation.
        final EnableAccountAction action = (EnableAccountAction)this.create((CoroutineScope) o, (Continuation) o1);
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Throws here if the value it resumed with holds a failure, before any logo or store work
        // starts.
        kotlin.ResultKt.throwOnFailure(o);
        final String label = this.otpAccount.getLabel();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "otpAccount.label");
        // The color is boxed into an Integer; RenameAccountAction passes null in this place
        // instead.
        this.repository.refreshLogo(this.otpAccount, label, Integer.valueOf(this.color));
        try {
            // Lets the IOException handler below compile.
            if (false) {
                throw (IOException) null;
            }
            ((AccountStore2) this.repository.accountStorage).saveAccounts(true);
            this.repository.scheduleUpdate();
        }
        catch (IOException ex) {
            // A failed save is logged only. The refreshed logo stays as it is, and the coroutine
            // still finishes with Unit.
            Analytics.logError();
        }
        return kotlin.Unit.INSTANCE;
    }
}
