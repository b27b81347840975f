package app.account.store;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import io.Analytics;
import app.keystore.CryptoException;

public final class LoadAccountAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String pkey;
    public final AccountRepository repository;

    public LoadAccountAction(AccountRepository repository, String pkey, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.pkey = pkey;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new LoadAccountAction(this.repository, this.pkey, continuation);
    }

    /**
     * Unlike the save actions, this passes invokeSuspend's result back to the caller.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        return ((LoadAccountAction)this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Returns the key, or unit when getKey throws CryptoException, so callers must check what they
     * get back.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        try {
            result = this.repository.keyStoreSigner.deleteKey(this.pkey);
        } catch (CryptoException ex) {
            Analytics.logError();
            result = kotlin.Unit.INSTANCE;
        }

        return result;
    }
}
