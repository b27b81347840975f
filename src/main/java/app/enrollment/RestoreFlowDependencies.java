package app.enrollment;

import pelrozo.BackupSettings;
import app.account.store.AccountsRepository;
import app.ui.support.PelroZoChecker;

/**
 * Each instance builds its own PelroZoChecker from the given settings and repository. The
 * checker is not shared.
 */
public final class RestoreFlowDependencies {
    public final EnrollmentNavigationFactory router;
    public final PelroZoChecker restoreFlow;

    public RestoreFlowDependencies(
            BackupSettings restoreSettings,
            EnrollmentNavigationFactory analyticsDisclosureRouter,
            AccountsRepository accountsRepository
    ) {
        this.router = analyticsDisclosureRouter;
        this.restoreFlow = new PelroZoChecker(restoreSettings, accountsRepository);
    }
}
