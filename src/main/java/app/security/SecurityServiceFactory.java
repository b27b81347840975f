/*
 * Serves as the Function0 body behind several Lazy values and picks its work by kind on each
 * invoke; SecurityComponents uses kind 0 for its key store. Each invoke builds a new object, so
 * caching relies on the Lazy wrapper. Failures other than the key-store exceptions handled in kind
 * 0 propagate unchanged through sneakyThrow, whether checked or not.
 */
package app.security;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.work.WorkManager;

import app.analytics.AnalyticsLogger;
import exceptions.ExceptionProvider;
import analytics.errors.DevAnalyticsException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.amplitude.android.Amplitude;
import com.amplitude.android.Configuration;
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duomobile.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Produces a different value depending on kind: 0 the key store, 1 the 24-hour clock flag, 2 the
 * analytics client (with its shutdown hook), 3 the WorkManager, and anything else a card view's
 * constraint set.
 */
public final class SecurityServiceFactory extends Lambda<Object> implements Function0<Object> {
    /**
     * Fixed at construction; only 0 to 3 have their own branch, and every other value takes the
     * default.
     */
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
                        // Asks the "CCJ" provider for a BCFKS store; an unregistered provider
                        // throws NoSuchProviderException, which the catch below turns into a null
                        // result.
                        keyStore = KeyStore.getInstance("BCFKS", "CCJ");
                        // Reads the raw resource through an 11264-byte buffer; finally closes the
                        // stream whether or not load succeeds.
                        final BufferedInputStream bufferedInputStream = new BufferedInputStream(context.getResources().openRawResource(R.raw.duo_cacert_keystore), 11264);
                        try {
                            char[] password = "PUBLIC_CA_KEYSTORE_PW".toCharArray();
                            Intrinsics.checkNotNullExpressionValue(password, "this as java.lang.String).toCharArray()");
                            keyStore.load(bufferedInputStream, password);
                        } finally {
                            try {
                                bufferedInputStream.close();
                            } catch (IOException e) {
                                // A failure to close is only noted here; it does not change the
                                // returned store.
                                io.DebugLog.d();
                            }
                        }
                    } catch (Exception keyStoreException) {
                        // Only these five exception types are absorbed here; any other exception
                        // is rethrown and reaches the outer sneakyThrow.
                        if (!(keyStoreException instanceof NoSuchProviderException) && !(keyStoreException instanceof KeyStoreException) && !(keyStoreException instanceof IOException) && !(keyStoreException instanceof NoSuchAlgorithmException) && !(keyStoreException instanceof CertificateException)) {
                            throw keyStoreException;
                        }
                        io.DebugLog.d();
                        DevAnalyticsException keyStoreIssue = new DevAnalyticsException(DevAnalyticsIssue.FIPS_KEY_STORE_INITIALIZATION_FAILED, keyStoreException, 4);
                        // The issue is reported only when ExceptionProvider.manager is set;
                        // otherwise only the debug call marks the failure.
                        AnalyticsLogger logger = ExceptionProvider.manager;
                        if (logger != null) {
                            logger.logIssue(keyStoreIssue);
                        }
                        // Reset to null so a partly loaded store is never returned; callers must
                        // handle null.
                        keyStore = null;
                    }
                    return keyStore;
                case 1:
                    // Boxed so that every branch returns an Object.
                    return Boolean.valueOf(DateFormat.is24HourFormat(context));
                case 2:
                    Amplitude amplitude = new Amplitude(new Configuration(context.getString(R.string.amplitude_api_key), context));
                    // Every run of this kind registers one more shutdown hook (the client's
                    // constructor adds it).
                    return amplitude;
                case 3:
                    // Returns the process-wide WorkManager rather than a new one.
                    return WorkManager.getInstance(context);
                default:
                    ConstraintSet constraintSet = new ConstraintSet();
                    // Copies the constraints of the view_account_card layout into a new
                    // ConstraintSet.
                    constraintSet.clone(context, R.layout.view_account_card);
                    return constraintSet;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves invoke unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
