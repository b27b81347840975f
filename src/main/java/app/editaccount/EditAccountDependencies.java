/*
 * Holds the services EditAccountClickHandler reads to choose where to go after an account is
 * saved. The restore checker is built here from the same BackupSettings and AccountsRepository
 * passed in, so its settings and duoRestoreSettings are one object, and the offline account types
 * are a fixed list.
 */
package app.editaccount;

import com.welsarix.duokit.accounts.OtpAccount.AccountType;

import java.util.List;

import pelrozo.AutoRestoreFeature;
import pelrozo.BackupSettings;

import app.account.store.AccountsRepository;
import app.enrollment.EnrollmentNavigationFactory;
import app.ui.support.PelroZoChecker;

public final class EditAccountDependencies {
    public final EnrollmentNavigationFactory analyticsDisclosureRouter;
    public final AutoRestoreFeature autoRestoreFeature;
    public final BackupSettings duoRestoreSettings;
    public final List<AccountType> offlineAccountTypes;
    public final PelroZoChecker restoreHelper;

    public EditAccountDependencies(EnrollmentNavigationFactory analyticsDisclosureRouter, BackupSettings duoRestoreSettings, AccountsRepository accountsRepository, AutoRestoreFeature autoRestoreFeature) {
        this.analyticsDisclosureRouter = analyticsDisclosureRouter;
        this.duoRestoreSettings = duoRestoreSettings;
        this.autoRestoreFeature = autoRestoreFeature;
        this.restoreHelper = new PelroZoChecker(duoRestoreSettings, accountsRepository);
        // Only these two types count as offline for the first-account enrollment route.
        this.offlineAccountTypes = kotlin.collections.CollectionsKt.listOf(new AccountType[]{AccountType.WIN_OFFLINE_ACCOUNT, AccountType.MAC_OFFLINE_ACCOUNT});
    }
}
