/*
 * Provides TLS sockets backed by Conscrypt. A static check records whether the library can be
 * loaded, and the constructor creates a Conscrypt provider. The overrides use that provider to
 * make SSL contexts and socket factories, pick the default X.509 trust manager, and set and read
 * ALPN protocols. configureTlsSocket and getSelectedProtocol act only on sockets Conscrypt
 * recognises and leave any other socket as it is.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptProvider extends TlsSocketProvider {
    public static final boolean conscryptAvailable;
    public final Provider provider;

    static {
        boolean available = false;
        try {
            // Looks the class up without initialising it (false), using ConscryptSupport's class
            // loader, so an absent library ends in the catch below.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            // The library must also report itself available and pass the version check, or the
            // flag stays false.
            if (Conscrypt.isAvailable() && ConscryptSupport.isSupportedVersion()) {
                available = true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            // Conscrypt is not on the classpath.
        }
        conscryptAvailable = available;
    }

    public ConscryptProvider() {
        Provider provider = Conscrypt.newProvider();
        this.provider = provider;
    }

    @Override
    public final void configureTlsSocket(SSLSocket sslSocket, String host, List list) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Iterable protocols = (Iterable) list;
            ArrayList supported = new ArrayList<>();

            for (Object protocol : protocols) {
                // HTTP_1_0 is dropped, so a list holding HTTP_1_0 plus two other protocols
                // advertises only those two ids.
                if ((HttpProtocol) protocol != HttpProtocol.HTTP_1_0) {
                    supported.add(protocol);
                }
            }

            ArrayList names = new ArrayList<>(CollectionSizing.sizeOrDefault(10, supported));

            for (HttpProtocol protocol : (ArrayList<HttpProtocol>) supported) {
                names.add(protocol.protocolId);
            }

            // The ids are handed over as an array in the caller's order.
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) names.toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // Returns null for sockets that Conscrypt does not recognise.
        return Conscrypt.isConscrypt(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
    }

    @Override
    public final SSLContext createSslContext() throws NoSuchAlgorithmException {
        // Asks for TLS from this instance's provider instead of the platform default.
        SSLContext context = SSLContext.getInstance("TLS", this.provider);
        return context;
    }

    @Override
    public final SSLSocketFactory newSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = createSslContext();
            // No key managers and default randomness (both null), so only the given trust manager
            // decides which server certificates are accepted.
            context.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory socketFactory = context.getSocketFactory();
            return socketFactory;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to its default trust material.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // Exactly one X509TrustManager is required. Anything else is reported through
            // FragmentLog.fail and null is returned.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                // The trust manager gets the shared hostname verifier before it is returned.
                Conscrypt.setHostnameVerifier(trustManager, (ConscryptHostnameVerifier) HostnameVerifierHolder.INSTANCE);
                return trustManager;
            } else {
                String managers = Arrays.toString(trustManagers);
                FragmentLog.fail("Unexpected default trust managers: " + managers);
                return null;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged. Callers
        // write "throw sneakyThrow(e)" so that the compiler sees the branch end.
        throw (T) thrown;
    }
}
