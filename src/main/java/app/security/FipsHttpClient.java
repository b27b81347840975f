/*
 * Builds one OkHttp client and a flag telling whether it runs with FIPS TLS. The constructor first
 * checks whether the crypto provider is ready and whether it is in approved-only mode, reporting
 * each failed or throwing check to the shared exception manager. It then combines those results
 * with the three TLS inputs into fipsAvailable. Pinning, timeouts and the guard interceptor are
 * set whatever the flag is. The FIPS socket factory and trust manager are installed only when the
 * flag is true, and the caller's interceptors are added after the guard.
 */
package app.security;

import app.analytics.AnalyticsLogger;
import exceptions.ExceptionProvider;

import analytics.errors.DevAnalyticsException;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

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


public final class FipsHttpClient {

    /**
     * True only when the trust manager, socket factory and key store are all non-null and both
     * provider checks passed; the same value is handed to the guard interceptor.
     */
    public final boolean fipsAvailable;
    /**
     * Built once, as the last step of the constructor, so it already holds every setting applied
     * above.
     */
    public final OkHttpClient client;

    /**
     * In OkHttp a leading "*" matches exactly one leftmost label: "api.vendor.example" matches the
     * second pattern, but "vendor.example" and "api.test.vendor.example" do not; the latter
     * matches only the third.
     */
    private static final String[] hostPatterns = {
        "*.gov-portal.example",
        "*.vendor.example",
        "*.test.vendor.example",
        "*.relay.example"
    };
    /**
     * Hashes of pinned public keys; any one of them is accepted for every host pattern.
     */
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
        List<Interceptor> requestInterceptorList
    )
        throws KeyManagementException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException {

        // Assigned on every path below, including the catch, so a readiness check that throws
        // counts as not ready.
        boolean isFipsReady;
        try {
            if (CryptoModeStatus.isFipsReady()) {
                isFipsReady = true;
            } else {
                Analytics.warn();
                DevAnalyticsException exception =
                    new DevAnalyticsException(
                        DevAnalyticsIssue.FIPS_STATUS_NOT_READY
                    );
                AnalyticsLogger logger = ExceptionProvider.manager;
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
            AnalyticsLogger logger = ExceptionProvider.manager;
            if (logger != null) {
                logger.logIssue(exception);
            }
            isFipsReady = false;
        }

        // Starts false so that a throwing check falls through to the not-approved-only report
        // below; one failure then logs two issues.
        boolean isApprovedOnlyMode = false;
        try {
            isApprovedOnlyMode = CryptoModeStatus.isApprovedOnlyMode();
        } catch (Throwable th) {
            Analytics.error();
            DevAnalyticsException exception =
                new DevAnalyticsException(
                    DevAnalyticsIssue.FIPS_CAN_NOT_CHECK_APPROVED_ONLY_MODE
                );
            AnalyticsLogger logger = ExceptionProvider.manager;
            if (logger != null) {
                logger.logIssue(exception);
            }
        }
        if (!isApprovedOnlyMode) {
            Analytics.warn();
            DevAnalyticsException exception =
                new DevAnalyticsException(
                    DevAnalyticsIssue.CRYPTO_COMPLY_NOT_IN_APPROVED_ONLY
                );
            AnalyticsLogger logger = ExceptionProvider.manager;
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

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // pin every fingerprint for every host pattern
        CertificatePinner.Builder pinList = new CertificatePinner.Builder();
        // Four patterns times ten fingerprints gives 40 pins; a matching host passes if its chain
        // contains any of its ten keys, while hosts matching no pattern are not pinned.
        for (String pattern : FipsHttpClient.hostPatterns) {
            for (String fingerprint : FipsHttpClient.hostFingerprints) {
                pinList.add(pattern, fingerprint);
            }
        }
        CertificatePinner certificatePinner = pinList.build();
        httpClientBuilder.certificatePinner(certificatePinner);

        httpClientBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);

        // Added before the caller's interceptors; OkHttp runs application interceptors in the
        // order they were added, so this one sees each call first.
        FipsGuardInterceptor fipsGuardInterceptor =
            new FipsGuardInterceptor(this.fipsAvailable, 0);
        httpClientBuilder.addInterceptor(fipsGuardInterceptor);

        httpClientBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS);

        // use the FIPS socket factory and trust manager for TLS
        if (this.fipsAvailable) {
            // The certificate chain cleaner is derived from the same trust manager.
            httpClientBuilder.sslSocketFactory(fipsSslSocketFactory, fipsTrustManager);
            Analytics.info();
            DevAnalyticsException exception =
                new DevAnalyticsException(
                    DevAnalyticsIssue.FIPS_SUCCESS_AFTER_FAIL
                );
            AnalyticsLogger logger = ExceptionProvider.manager;
            if (logger != null) {
                logger.logIssue(exception);
            }
        } else {
            // Without FIPS inputs, the builder keeps its default TLS settings.
            Analytics.warn();
            DevAnalyticsException exception =
                new DevAnalyticsException(
                    DevAnalyticsIssue.NETWORKING_NOT_INSTANTIATED_IN_FIPS_MODE
                );
            AnalyticsLogger logger = ExceptionProvider.manager;
            if (logger != null) {
                logger.logIssue(exception);
            }
        }

        // The list must be non-null, or this loop throws; an empty list adds nothing.
        for (Interceptor interceptor : requestInterceptorList) {
            httpClientBuilder.addInterceptor(interceptor);
        }

        this.client = httpClientBuilder.build();
    }
}
