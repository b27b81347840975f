/*
 * Assembles an HTTP engine from lazily created parts. The key store comes from
 * SecurityServiceFactory kind 0, the X509 trust manager from TrustManagerFactoryTask kind 1 and
 * the TLS socket factory from kind 0. A FipsHttpClient is then built over all three plus the given
 * interceptors. Nothing is created until getEngine first runs, and the tasks read one another
 * through these Lazy fields.
 */
package app.security;

import android.app.Application;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.device.di.EngineProvider;

import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SecurityComponents implements EngineProvider {
    public final Lazy keyStore;
    public final Lazy trustManager;
    public final Lazy socketFactory;
    public final Lazy httpClient;

    public SecurityComponents(final Application context, final List interceptors) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");

        this.keyStore = LazyKt.lazy(new SecurityServiceFactory(context, 0));

        this.trustManager = LazyKt.lazy(new TrustManagerFactoryTask(this, 1));

        this.socketFactory = LazyKt.lazy(new TrustManagerFactoryTask(this, 0));

        // Captures interceptors; the client is built once, on the first getValue call.
        this.httpClient = LazyKt.lazy(() -> createEngine(interceptors));
    }

    @Override
    public final FipsHttpClient getEngine() {
        return (FipsHttpClient) this.httpClient.getValue();
    }

    // The HTTP client over the lazily built trust manager, socket factory and key store.
    private FipsHttpClient createEngine(List interceptors) {
        try {
            // Any of the three values can be null when its builder failed and logged; they are
            // passed on as they are.
            return new FipsHttpClient((X509TrustManager) trustManager.getValue(), (SSLSocketFactory) socketFactory.getValue(), (KeyStore) keyStore.getValue(), interceptors);
        } catch (Exception e) {
            // This throw is never reached at runtime, because sneakyThrow throws e itself; the
            // return type only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
