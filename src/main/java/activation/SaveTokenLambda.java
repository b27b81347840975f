/*
 * Suspendable task that asks the owner to generate a key string for one account and, when one
 * comes back, writes it into the account and persists the store. create copies the captured owner
 * and account onto a new continuation, and invoke runs that copy's body at once and returns Unit.
 */
package activation;

import accounts.DuoAccount;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.account.store.AccountStore2;
import kotlin.Unit;

public final class SaveTokenLambda extends SuspendLambda implements Function1<Object, Object> {

    public final AccountEnroller owner;
    public final DuoAccount account;

    public SaveTokenLambda(AccountEnroller owner, DuoAccount account, Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
        this.account = account;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SaveTokenLambda(owner, account, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((SaveTokenLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AccountEnroller owner = this.owner;
        DuoAccount account = this.account;
        String token = owner.generateKeyForAccount(account, null);
        // A null result leaves the account and the store untouched; otherwise the string lands in
        // accentColor and saveAccounts is called with true.
        if (token != null) {
            account.accentColor = token;
            AccountStore2 store = (AccountStore2) owner.accountStorage;
            store.saveAccounts(true);
        }
        return Unit.INSTANCE;
    }
}
