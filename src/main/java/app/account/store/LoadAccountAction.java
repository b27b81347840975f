/*
 * Reads a private key from a platform key store by a name that must start with "ALIAS:", as a
 * coroutine body. It checks the prefix, then gets the key store whose type is the repository
 * signer's keystoreConfig. It loads the store and looks up the key under the name without the
 * prefix. Failures are logged and turn into Unit.
 */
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

    @Override
    public final Object invoke(Object o, Object o1) {
        // Unlike the other actions here, invoke returns whatever invokeSuspend produced, so the
        // caller receives the key or Unit.
        return ((LoadAccountAction)this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Returns the key, or unit when reading it fails, so callers must check what they
     * get back.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // KeystoreCrypto has no getKey; the "ALIAS:" key is read from its keystore as
            // signWithAlias reads it.
            if (this.pkey == null || !this.pkey.startsWith("ALIAS:")) {
                // A null pkey is also rejected here, so it never reaches startsWith or substring.
                throw new CryptoException("Error reading key: alias does not start with correct prefix");
            }
            java.security.KeyStore keystore = java.security.KeyStore.getInstance(this.repository.keyStoreSigner.keystoreConfig);
            // A KeyStore must be loaded before lookups; getKey on an unloaded store throws
            // KeyStoreException.
            keystore.load(null);
            // substring(6) drops the six characters of "ALIAS:", so "ALIAS:main" is looked up as
            // "main". getKey gives null when no such entry exists, so result can be null as well
            // as a key or Unit.
            result = keystore.getKey(this.pkey.substring(6), null);
        } catch (CryptoException | java.security.GeneralSecurityException | java.io.IOException ex) {
            Analytics.logError();
            result = kotlin.Unit.INSTANCE;
        }

        return result;
    }
}
