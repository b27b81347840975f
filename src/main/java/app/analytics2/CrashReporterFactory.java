package app.analytics2;

import app.account.store.AccountsRepository;
import app.analytics.AppInstallIdHolder;

/**
 * Builds Crashlytics-backed reporters.
 */
public class CrashReporterFactory {
    public final AppInstallIdHolder appInstallIDSource;
    public final AccountsRepository accountsRepository;

    public CrashReporterFactory(AccountsRepository accountsRepository, AppInstallIdHolder appInstallIDSource) {
        ah.g_2.G(accountsRepository, "accountsRepository");
        ah.g_2.G(appInstallIDSource, "appInstallIDSource");
        this.accountsRepository = accountsRepository;
        this.appInstallIDSource = appInstallIDSource;
    }

    public CrashlyticsReporter createReporter(boolean enabled) {
        af.c_2 crashlytics = (af.c_2) re.g_2.c().b(af.c_2.class);
        // When the Crashlytics component lookup yields null, this throws rather than returning a
        // reporter without a backend.
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return new CrashlyticsReporter(this.accountsRepository, enabled, crashlytics, this.appInstallIDSource);
    }
}
