package app.analytics2;

import pelrozo.BackupSettings;
import app.account.store.AccountsRepository;

/**
 * Value holder for the restore-related analytics collaborators.
 */
public final class RestoreDependencies {
    public final BackupSettings duoRestoreSettings;
    public final AccountsRepository accountsRepo;
    public final UserPropertyLogger analyticsEmitter;

    public RestoreDependencies(UserPropertyLogger analyticsEmitter, BackupSettings duoRestoreSettings, AccountsRepository accountsRepo) {
        ah.g_2.G(analyticsEmitter, "analyticsEmitter");
        ah.g_2.G(duoRestoreSettings, "duoRestoreSettings");
        ah.g_2.G(accountsRepo, "accountsRepo");
        this.analyticsEmitter = analyticsEmitter;
        this.duoRestoreSettings = duoRestoreSettings;
        this.accountsRepo = accountsRepo;
    }
}
