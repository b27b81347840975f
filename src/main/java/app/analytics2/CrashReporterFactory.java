/*
 * Builds a CrashlyticsReporter around the FirebaseCrashlytics instance, passing on the accounts
 * store and install-ID source it was given. The class is open so that
 * NoFirebaseCrashReporterFactory can build reporters without Crashlytics.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.account.store.AccountsRepository;
import app.analytics.AppInstallIdHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashReporterFactory {
    public final AppInstallIdHolder appInstallIDSource;
    public final AccountsRepository accountsRepository;

    public CrashReporterFactory(AccountsRepository accountsRepository, AppInstallIdHolder appInstallIDSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appInstallIDSource, "appInstallIDSource");
        this.accountsRepository = accountsRepository;
        this.appInstallIDSource = appInstallIDSource;
    }

    public CrashlyticsReporter createReporter(boolean enabled) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // A missing Crashlytics component becomes an explicit NullPointerException with a message,
        // so this path never builds a reporter with a null instance.
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return new CrashlyticsReporter(this.accountsRepository, enabled, crashlytics, this.appInstallIDSource);
    }
}
