/*
 * Mutable set of defaults for building an HTTP client: a fresh dispatcher, pool and interceptor
 * lists, with retries and both kinds of redirect turned on. It also uses the JVM default socket
 * factory, shared protocol and connection-spec lists, and 10000 for each timeout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientConfig {
    public final pl9 dispatcher;
    public final qs5 connectionPool;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public final c19 routeDatabase;
    public final boolean retryOnFailure;
    public final sh5 authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final g8c cookieJar;
    public final vj5 cache;
    public final sh5 proxyAuthenticator;
    public final SocketFactory socketFactory;
    /**
     * Left null by the constructor, as are trustManager and certificatePinner; being non-final,
     * these, proxy and the timeouts can be changed after construction.
     */
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public final List protocols;
    public final List connectionSpecs;
    public gib certificatePinner;
    public final jz5 proxySelector;
    public s41 proxy;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public HttpClientConfig() {
        this.dispatcher = new pl9(2);
        this.connectionPool = new qs5(11);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.routeDatabase = new c19();
        this.retryOnFailure = true;
        this.authenticator = sh5.b_2;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.cookieJar = g8c.b;
        this.cache = vj5.d;
        // Reads the field assigned above, so both authenticators are the same sh5.b_2 object.
        this.proxyAuthenticator = authenticator;
        SocketFactory socketFactory = SocketFactory.getDefault();
        this.socketFactory = socketFactory;
        // These lists are referenced, not copied, so changing one would affect every config built
        // this way.
        this.protocols = oz5.F;
        this.connectionSpecs = oz5.E;
        this.proxySelector = jz5.a;
        this.proxy = s41.c;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
