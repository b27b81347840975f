/*
 * Sends crash-report data to Firebase Crashlytics: the collection switch, breadcrumb logs, the
 * pkeys of stored DuoAccount entries, and DevAnalyticsException reports with their metadata as
 * custom keys. A null crashlytics, as built by NoFirebaseCrashReporterFactory, turns each
 * Crashlytics call into a no-op. The constructor applies the enabled flag first and then launches
 * an InstallIdJob on its own scope.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import android.text.TextUtils;

import accounts.DuoAccount;
import app.account.store.AccountsRepository;
import app.account.store.AccountsSnapshot;
import app.analytics.AnalyticsSink;
import app.analytics.AppInstallIdHolder;
import analytics.errors.DevAnalyticsException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.ArrayList;

import java.util.Map;
import java.util.Set;

public final class CrashlyticsReporter implements AnalyticsSink {
    public final AppInstallIdHolder appInstallIDSource;
    public final AccountsRepository accountsRepository;
    public final FirebaseCrashlytics crashlytics;

    public CrashlyticsReporter(AccountsRepository accountsRepository, boolean enabled, FirebaseCrashlytics crashlytics, AppInstallIdHolder appInstallIdHolder) {
        // A SupervisorJob keeps one failing child from cancelling the scope. The immediate main
        // dispatcher runs work at once when the caller is already on the main thread.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appInstallIdHolder, "appInstallIDSource");
        this.accountsRepository = accountsRepository;
        this.crashlytics = crashlytics;
        this.appInstallIDSource = appInstallIdHolder;
        // This runs before the job is launched, so the collection setting is in place by the time
        // InstallIdJob starts.
        setCollectionEnabled(enabled);
        new InstallIdJob(this).launchIn(scope);
    }

    /**
     * Persists the choice; Crashlytics applies it from now on and on later launches.
     */
    public final void setCollectionEnabled(boolean enabled) {
        FirebaseCrashlytics crashlytics = this.crashlytics;
        if (crashlytics != null) {
            crashlytics.setCrashlyticsCollectionEnabled(Boolean.valueOf(enabled));
        }
    }

    /**
     * Tags later crash reports with the pkeys of the stored Duo accounts.
     */
    public final void onAccountChanged(AccountsSnapshot snapshot) {
        FirebaseCrashlytics crashlytics = this.crashlytics;
        if (crashlytics != null) {
            ArrayList pkeys = new ArrayList();
            // Only DuoAccount entries contribute. For example, two of them whose pkeys print as A
            // and B give the value A,B, which replaces any earlier value of that key.
            for (Object account : snapshot.accounts) {
                if (account instanceof DuoAccount) {
                    pkeys.add(((DuoAccount) account).pkey);
                }
            }
            crashlytics.setCustomKey("pkeys", TextUtils.join(",", pkeys));
        }
    }

    @Override // app.analytics.AnalyticsSink
    public final void recordBreadcrumb(String str) {
        // The parameter is checked under the name nonsensitiveMessage, and the text goes to
        // Crashlytics exactly as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "nonsensitiveMessage");
        FirebaseCrashlytics crashlytics = this.crashlytics;
        if (crashlytics != null) {
            crashlytics.log(str);
        }
    }

    @Override // app.analytics.AnalyticsSink
    public final void disableOnNextLaunch() {
        // This only turns collection off; the breadcrumb and report methods still forward to
        // Crashlytics afterwards.
        setCollectionEnabled(false);
    }

    @Override // app.analytics.AnalyticsSink
    public final void recordEvent(DevAnalyticsException devAnalyticsException) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(devAnalyticsException, "e");
        FirebaseCrashlytics crashlytics = this.crashlytics;
        if (crashlytics != null) {
            // The custom keys are set before recordException, so the report carries the issue name
            // and every metadata pair. Each metadata key and value is cast to String.
            crashlytics.setCustomKey("issue", devAnalyticsException.issue.name());
            for (Map.Entry entry : (Set<Map.Entry<String, String>>) devAnalyticsException.nonPiiMetadata.entrySet()) {
                crashlytics.setCustomKey((String) entry.getKey(), (String) entry.getValue());
            }
            crashlytics.recordException(devAnalyticsException);
        }
    }
}
