package app.security;

import android.content.Context;
import android.text.format.DateFormat;

import app.analytics.AnalyticsLogger;
import app.bindings.ViewBindings;
import analytics.errors.DevAnalyticsException;
import app.requests.CompositeRequestHandler;
import app.requests.ContextRequestHandler;
import app.requests.ShutdownHook;

import bk.l_2;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duomobile.R;

import g5.f0_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import m2.m_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Produces a different value depending on kind: 0 the key store, 1 the 24-hour clock flag, 2 a
 * request handler with a shutdown hook, 3 the result of f0_2.b, and anything else a card view.
 */
public final class SecurityServiceFactory extends l_2 implements ak.a_2 {
    public final int kind;
    public final Context context;

    public SecurityServiceFactory(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    KeyStore keyStore = null;
                    try {
                        // Only the store type and provider are fixed here; the contents come from
                        // the bundled raw resource.
                        keyStore = KeyStore.getInstance("BCFKS", "CCJ");
                        // Uses an 11264-byte buffer, which is 11 × 1024.
                        final BufferedInputStream bufferedInputStream = new BufferedInputStream(context.getResources().openRawResource(R.raw.duo_cacert_keystore), 11264);
                        try {
                            // TrustManagerFactoryTask initialises its key manager with this same
                            // password, so the two must stay in step.
                            char[] password = "PUBLIC_CA_KEYSTORE_PW".toCharArray();
                            Intrinsics.checkNotNullExpressionValue(password, "this as java.lang.String).toCharArray()");
                            keyStore.load(bufferedInputStream, password);
                        } finally {
                            // The stream is closed even when load throws. A close failure does not
                            // replace the loaded store.
                            try {
                                bufferedInputStream.close();
                            } catch (IOException e) {
                                io.a_2.d();
                            }
                        }
                    } catch (Exception keyStoreException) {
                        // Only these five checked failures become a reported null store; any other
                        // exception propagates.
                        if (!(keyStoreException instanceof NoSuchProviderException) && !(keyStoreException instanceof KeyStoreException) && !(keyStoreException instanceof IOException) && !(keyStoreException instanceof NoSuchAlgorithmException) && !(keyStoreException instanceof CertificateException)) {
                            throw keyStoreException;
                        }
                        io.a_2.d();
                        DevAnalyticsException keyStoreException2 = new DevAnalyticsException(DevAnalyticsIssue.FIPS_KEY_STORE_INITIALIZATION_FAILED, keyStoreException, 4);
                        AnalyticsLogger logger = ViewBindings.analyticsLogger;
                        if (logger != null) {
                            logger.logIssue(keyStoreException2);
                        }
                        // A null store makes the trust manager and socket factory tasks skip their
                        // setup.
                        keyStore = null;
                    }
                    return keyStore;
                case 1:
                    return Boolean.valueOf(DateFormat.is24HourFormat(context));
                case 2:
                    CompositeRequestHandler handler = new CompositeRequestHandler(new ContextRequestHandler(context));
                    // Every run of this kind registers one more shutdown hook.
                    Runtime.getRuntime().addShutdownHook(new ShutdownHook(0, handler));
                    return handler;
                case 3:
                    return f0_2.b(context);
                default:
                    m_2 cardView = new m_2();
                    cardView.c(context, R.layout.view_account_card);
                    return cardView;
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged even though invoke() does not declare
            // them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
