/*
 * Supplies TLS parts to SecurityComponents through its Lazy fields: kind 0 builds an
 * SSLSocketFactory, and any other kind picks an X509TrustManager. Both read the owner's key store
 * Lazy, and the socket factory also reads the trust manager Lazy. Asking for the socket factory
 * first therefore builds the trust manager and key store in turn. Both use the "BCJSSE" provider.
 * When an expected setup step fails, they report to ExceptionProvider.manager and return null,
 * leaving the caller to handle it. Unhandled exceptions propagate through sneakyThrow.
 */
package app.security;

import app.analytics.AnalyticsLogger;
import exceptions.ExceptionProvider;
import analytics.errors.DevAnalyticsException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;

public final class TrustManagerFactoryTask extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    /**
     * Gives access to the sibling Lazy values; each getValue builds its value on first use and
     * caches it.
     */
    public final SecurityComponents owner;

    public TrustManagerFactoryTask(SecurityComponents owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Without a trust manager or key store, no socket factory is attempted and
                    // null is returned with no further report; the builders of those parts report
                    // their own failures.
                    if ((X509TrustManager) this.owner.trustManager.getValue() != null) {
                        KeyStore keyStore = (KeyStore) this.owner.keyStore.getValue();
                        if (keyStore != null) {
                            try {
                                // Needs BCJSSE for TLS 1.2 and CCJ for the DEFAULT random; a
                                // missing provider or algorithm throws into the catch below.
                                SSLContext tlsContext = SSLContext.getInstance("TLSv1.2", "BCJSSE");
                                SecureRandom secureRandom = SecureRandom.getInstance("DEFAULT", "CCJ");
                                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("PKIX", "BCJSSE");
                                // Uses the same password literal that loaded the key store, so key
                                // managers come from that store.
                                keyManagerFactory.init((KeyStore) this.owner.keyStore.getValue(), "PUBLIC_CA_KEYSTORE_PW".toCharArray());
                                KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
                                TrustManager[] trustManagerArray = {(X509TrustManager) this.owner.trustManager.getValue()};
                                // The key managers, the single trust manager and the random source
                                // go into one init call; only after it can the context create
                                // sockets.
                                tlsContext.init(keyManagers, trustManagerArray, secureRandom);
                                SSLSocketFactory socketFactory = tlsContext.getSocketFactory();
                                // A null factory is reported without a cause and is still
                                // returned.
                                if (socketFactory == null) {
                                    DevAnalyticsException socketFactoryException = new DevAnalyticsException(DevAnalyticsIssue.FIPS_SSL_SOCKET_FACTORY_CREATION, null, 6);
                                    AnalyticsLogger logger = ExceptionProvider.manager;
                                    if (logger != null) {
                                        logger.logIssue(socketFactoryException);
                                    }
                                }
                                return socketFactory;
                            } catch (Throwable e) {
                                DevAnalyticsException socketFactoryException2 = new DevAnalyticsException(DevAnalyticsIssue.FIPS_SSL_SOCKET_FACTORY_CREATION, e, 4);
                                AnalyticsLogger logger = ExceptionProvider.manager;
                                if (logger != null) {
                                    logger.logIssue(socketFactoryException2);
                                }
                                io.DebugLog.d();
                            }
                        }
                    }
                    return null;
                default:
                    TrustManager[] trustManagers = null;
                    try {
                        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("PKIX", "BCJSSE");
                        // Uses the owner's key store, which is null when it failed to load.
                        trustManagerFactory.init((KeyStore) this.owner.keyStore.getValue());
                        trustManagers = trustManagerFactory.getTrustManagers();
                    } catch (Exception e) {
                        // Only these three types are absorbed, which leaves trustManagers null;
                        // others are rethrown through sneakyThrow.
                        if (!(e instanceof NoSuchAlgorithmException) && !(e instanceof KeyStoreException) && !(e instanceof NoSuchProviderException)) {
                            throw e;
                        }
                        io.DebugLog.d();
                        DevAnalyticsException trustManagerRetrievalException = new DevAnalyticsException(DevAnalyticsIssue.FIPS_TRUST_MANAGER_RETRIEVAL, e, 4);
                        AnalyticsLogger logger = ExceptionProvider.manager;
                        if (logger != null) {
                            logger.logIssue(trustManagerRetrievalException);
                        }
                    }
                    X509TrustManager x509TrustManager = null;
                    if (trustManagers != null) {
                        ArrayList x509TrustManagers = new ArrayList();
                        TrustManager[] trustManagerArr = trustManagers;
                        int length = trustManagerArr.length;
                        for (int i = 0; i < length; i++) {
                            TrustManager element = trustManagerArr[i];
                            // Entries that are not X509 are dropped, and the first X509 entry in
                            // array order wins: for [A, X1, X2], where only X1 and X2 are X509, X1
                            // is chosen.
                            X509TrustManager candidate = element instanceof X509TrustManager ? (X509TrustManager) element : null;
                            if (candidate != null) {
                                x509TrustManagers.add(candidate);
                            }
                        }
                        // An empty list gives null.
                        x509TrustManager = (X509TrustManager) CollectionsKt.firstOrNull(x509TrustManagers);
                    }
                    X509TrustManager x509TrustManager2 = x509TrustManager;
                    // Reached when the lookup failed or no X509 manager existed; reported once,
                    // without a cause.
                    if (x509TrustManager2 == null) {
                        DevAnalyticsException unexpectedTrustManagerStateException = new DevAnalyticsException(DevAnalyticsIssue.FIPS_UNEXPECTED_TRUST_MANAGER_STATE, null, 6);
                        AnalyticsLogger logger = ExceptionProvider.manager;
                        if (logger != null) {
                            logger.logIssue(unexpectedTrustManagerStateException);
                        }
                        io.DebugLog.d();
                        String message = "FIPS: Unexpected state of default trust managers ".concat(Arrays.toString(trustManagers));
                    }
                    // May be null; the socket-factory branch checks for this before using it.
                    return x509TrustManager2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
