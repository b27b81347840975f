/*
 * Factory variant whose reporters have no Crashlytics instance. Each CrashlyticsReporter it builds
 * skips all Crashlytics calls but still launches its install-ID job. It stores the two arguments
 * again in its own fields, which the override reads.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.account.store.AccountsRepository;
import app.analytics.AppInstallIdHolder;

public final class NoFirebaseCrashReporterFactory extends CrashReporterFactory {
    public final AppInstallIdHolder appInstallIDSource2;
    public final AccountsRepository accountsRepository2;

    public NoFirebaseCrashReporterFactory(AccountsRepository accountsRepository, AppInstallIdHolder appInstallIDSource) {
        super(accountsRepository, appInstallIDSource);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appInstallIDSource, "appInstallIDSource");
        this.accountsRepository2 = accountsRepository;
        this.appInstallIDSource2 = appInstallIDSource;
    }

    @Override // app.analytics2.CrashReporterFactory
    public final CrashlyticsReporter createReporter(boolean enabled) {
        // FirebaseCrashlytics.getInstance is never called here, so the missing-component exception
        // of the parent cannot arise.
        return new CrashlyticsReporter(this.accountsRepository2, enabled, null, this.appInstallIDSource2);
    }
}
