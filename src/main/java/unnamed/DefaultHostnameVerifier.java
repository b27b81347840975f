/*
 * Singleton that lets Conscrypt verify hostnames with OkHttp's hostname verifier. Only the first
 * certificate is checked and the session is not used, so an empty array throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;
import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        // The peer's leaf certificate must name the host.
        return OkHostnameVerifier.INSTANCE.verify(hostname, certs[0]);
    }
}
