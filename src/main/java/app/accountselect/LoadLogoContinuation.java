/*
 * Coroutine body that builds an account's card bitmap with
 * AccountCardBitmapFactory.createCardBitmap and returns it as its result. Any Throwable from the
 * factory is swallowed after io.a_2.d runs, so a failure ends the coroutine with null rather than
 * an exception. create makes a fresh instance for each start, and j calls create and then
 * invokeSuspend directly.
 */
package app.accountselect;

import accounts.DuoAccount;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class LoadLogoContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {

    public final AccountCardBitmapFactory factory;

    public final DuoAccount account;

    public LoadLogoContinuation(AccountCardBitmapFactory factory, DuoAccount account, Continuation continuation) {
        super(2, continuation);
        this.factory = factory;
        this.account = account;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadLogoContinuation(factory, account, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        try {
            return factory.createCardBitmap(account);
        } catch (Throwable e) {
            io.a_2.d();
            return null;
        }
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        return ((LoadLogoContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.a);
    }
}
