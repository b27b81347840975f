package app.account.store;

import kotlin.coroutines.Continuation;
import rm.e0;
import io.Analytics;
import app.keystore.CryptoException;

public final class LoadAccountAction extends vj.i_2 implements ak.n_2 {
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
    public final Object j(Object o, Object o1) {
        return ((LoadAccountAction)this.create((e0) o, (Continuation) o1)).invokeSuspend(pj.n_2.a);
    }

    /**
     * Returns the key, or unit when getKey throws CryptoException, so callers must check what they
     * get back.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        try {
            result = this.repository.keyStoreSigner.getKey(this.pkey);
        } catch (CryptoException ex) {
            Analytics.logError();
            result = pj.n_2.a;
        }

        return result;
    }
}
