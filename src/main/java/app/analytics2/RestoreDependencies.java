/*
 * Holds the emitter, the backup settings and the accounts store together. Each is checked for null
 * before any field is set, and a null argument throws under the name given in its check.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import pelrozo.BackupSettings;
import app.account.store.AccountsRepository;

public final class RestoreDependencies {
    public final BackupSettings duoRestoreSettings;
    public final AccountsRepository accountsRepo;
    public final UserPropertyLogger analyticsEmitter;

    public RestoreDependencies(UserPropertyLogger analyticsEmitter, BackupSettings duoRestoreSettings, AccountsRepository accountsRepo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(duoRestoreSettings, "duoRestoreSettings");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsRepo, "accountsRepo");
        this.analyticsEmitter = analyticsEmitter;
        this.duoRestoreSettings = duoRestoreSettings;
        this.accountsRepo = accountsRepo;
    }
}
