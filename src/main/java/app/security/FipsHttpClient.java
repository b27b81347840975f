package app.security;

import app.analytics.AnalyticsLogger;
import app.common.AppSupport;

import analytics.errors.DevAnalyticsException;

import app.http.a0_2;
import app.http.b0_2;
import app.http.f_2;
import app.http.g_2;
import app.http.v_2;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import in.l_2;

import io.Analytics;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import qj.t_2;

/**
 * Builds the HTTP client held in client. fipsAvailable records whether the FIPS socket factory and
 * trust manager were applied. The client is built in both cases.
 */
public final class FipsHttpClient {

    public final boolean fipsAvailable;
    public final b0_2 client;

    private static final String[] hostPatterns = {
        "*.gov-portal.example",
        "*.vendor.example",
        "*.test.vendor.example",
        "*.relay.example"
    };
    private static final String[] hostFingerprints = {
        "sha256/I/Lt/z7ekCWanjD0Cvj5EqXls2lOaThEA0H2Bg4BT/o=",
        "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=",
        "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=",
        "sha256/dykHF2FLJfEpZOvbOLX4PKrcD2w2sHd/iA/G3uHTOcw=",
        "sha256/JZaQTcTWma4gws703OR/KFk313RkrDcHRvUt6na6DCg=",
        "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
        "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
        "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
        "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
        "sha256/j9ESw8g3DxR9XM06fYZeuN1UB4O6xp/GAIjjdD/zM3g="
    };

    public FipsHttpClient(
        X509TrustManager fipsTrustManager,
        SSLSocketFactory fipsSslSocketFactory,
        KeyStore fipsPrivateKeyStore,
        List<v_2> requestInterceptorList
    )
        throws KeyManagementException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException {

        boolean isFipsReady;
        // Throwable, including Errors, is caught so that a failing status query gives false and a
        // logged issue instead of aborting construction.
        try {
            if (CryptoModeStatus.isFipsReady()) {
                isFipsReady = true;
            } else {
                Analytics.warn();
                DevAnalyticsException exception =
                    new DevAnalyticsException(
                        DevAnalyticsIssue.FIPS_STATUS_NOT_READY
                    );
                AnalyticsLogger logger = AppSupport.logger;
                if (logger != null) {
                    logger.logIssue(exception);
                }
                isFipsReady = false;
            }
        } catch (Throwable th) {
            Analytics.warn();
            DevAnalyticsException exception =
                new DevAnalyticsException(
                    DevAnalyticsIssue.FIPS_CAN_NOT_CHECK_READY_STATUS,
                    th
                );
            AnalyticsLogger logger = AppSupport.logger;
            if (logger != null) {
                logger.logIssue(exception);
            }
            isFipsReady = false;
        }

        // Starts as false, so a check that throws counts as not approved-only.
        boolean isApprovedOnlyMode = false;
        try {
            isApprovedOnlyMode = CryptoModeStatus.isApprovedOnlyMode();
        } catch (Throwable th) {
            Analytics.error();
            DevAnalyticsException exception =
                new DevAnalyticsException(
                    DevAnalyticsIssue.FIPS_CAN_NOT_CHECK_APPROVED_ONLY_MODE
                );
            AnalyticsLogger logger = AppSupport.logger;
            if (logger != null) {
                logger.logIssue(exception);
            }
        }
        // This is also reached after the check above has thrown, so that case logs two issues.
        if (!isApprovedOnlyMode) {
            Analytics.warn();
            DevAnalyticsException exception =
                new DevAnalyticsException(
                    DevAnalyticsIssue.CRYPTO_COMPLY_NOT_IN_APPROVED_ONLY
                );
            AnalyticsLogger logger = AppSupport.logger;
            if (logger != null) {
                logger.logIssue(exception);
            }
        }

        // FIPS networking needs all TLS inputs and a ready, approved-only provider
        this.fipsAvailable =
            !(fipsTrustManager == null
                || fipsSslSocketFactory == null
                || fipsPrivateKeyStore == null
                || !isFipsReady
                || !isApprovedOnlyMode);

        a0_2 httpClientBuilder = new a0_2();

        // pin every fingerprint for every host pattern
        List<f_2> pinList = new ArrayList<>();
        // 4 patterns × 10 fingerprints make 40 entries, and every fingerprint is accepted for
        // every pattern. Adding one fingerprint adds four entries.
        for (String pattern : FipsHttpClient.hostPatterns) {
            for (String fingerprint : FipsHttpClient.hostFingerprints) {
                pinList.add(new f_2(pattern, fingerprint));
            }
        }
        g_2 certificatePinner =
            new g_2(t_2.L2(pinList), null);

        // x is cleared when ah.g_2.o returns false for the new pinner and the one already in s.
        // This check must run before s is overwritten.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(certificatePinner, httpClientBuilder.s)) {
            httpClientBuilder.x = null;
        }
        httpClientBuilder.s = certificatePinner;

        // The value is in milliseconds: 15000 ms goes to u, and 20000 ms goes to v below.
        httpClientBuilder.u = bn.b_2.b(15000L, TimeUnit.MILLISECONDS);

        // The guard gets the final fipsAvailable value, so that field must be assigned first. It
        // is added to c ahead of every caller interceptor.
        FipsGuardInterceptor fipsGuardInterceptor =
            new FipsGuardInterceptor(this.fipsAvailable, 0);
        httpClientBuilder.c.add(fipsGuardInterceptor);

        httpClientBuilder.v = bn.b_2.b(20000L, TimeUnit.MILLISECONDS);

        // use the FIPS socket factory and trust manager for TLS
        if (this.fipsAvailable) {
            // Same rule as for the pinner: compare against the current n and o before replacing
            // them.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(fipsSslSocketFactory, httpClientBuilder.n)
                || !kotlin.jvm.internal.Intrinsics.areEqual(fipsTrustManager, httpClientBuilder.o)) {
                httpClientBuilder.x = null;
            }
            httpClientBuilder.n = fipsSslSocketFactory;
            // t is derived from the same trust manager that is stored in o, so the two stay in
            // step.
            httpClientBuilder.t = l_2.a.b(fipsTrustManager);
            httpClientBuilder.o = fipsTrustManager;
            Analytics.info();
            DevAnalyticsException exception =
                new DevAnalyticsException(
                    DevAnalyticsIssue.FIPS_SUCCESS_AFTER_FAIL
                );
            AnalyticsLogger logger = AppSupport.logger;
            if (logger != null) {
                logger.logIssue(exception);
            }
        } else {
            // Without FIPS inputs, n, o and t keep whatever values the builder already holds.
            Analytics.warn();
            DevAnalyticsException exception =
                new DevAnalyticsException(
                    DevAnalyticsIssue.NETWORKING_NOT_INSTANTIATED_IN_FIPS_MODE
                );
            AnalyticsLogger logger = AppSupport.logger;
            if (logger != null) {
                logger.logIssue(exception);
            }
        }

        // Caller interceptors follow the guard in c, in list order. An empty list adds none, and a
        // null list throws NullPointerException.
        for (v_2 interceptor : requestInterceptorList) {
            httpClientBuilder.c.add(interceptor);
        }

        this.client = new b0_2(httpClientBuilder);
    }
}
