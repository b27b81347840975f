/*
 * Holds restore-screen state: whether a Drive backup can be offered, decided once in the
 * constructor, and a function that builds the text offering to continue with third-party restore.
 * The availability check reads the backup cached on DriveBackupProvider, while the text function
 * queries the repository's accounts each time it runs, so it reflects the accounts present at call
 * time.
 */
package app.restore2;

import pelrozo.BackupRestoreState;

import kotlin.jvm.internal.Intrinsics;

import app.account.store.AccountsRepository;
import pelrozo.DriveBackupProvider;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import accounts.OtpAccount;
import accounts.ServiceTypeLabel;
import accounts.ThirdPartyAccount;

import com.welsarix.duomobile.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DriveBackupViewModel extends ViewModel {
    public final AccountsRepository accountsRepo;
    /**
     * True only when a check was requested, the repository has a generic account, and the cached
     * backup exists with secrets and non-null sodium parameters.
     */
    public final boolean driveBackupAvailable;

    /**
     * The text offering to continue with third-party restore, naming up to three kinds of the
     * third-party accounts that still need restoring.
     */
    public final Function1<Context, String> retryAction;
    public final boolean canSkip;
    public final boolean isRestoring;

    public DriveBackupViewModel(AccountsRepository accountsRepository, DriveBackupProvider driveBackupProvider, boolean checkDriveBackup, boolean canSkip, boolean isRestoring) {
        super();
        boolean available;
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepo");
        Intrinsics.checkNotNullParameter(driveBackupProvider, "driveBackupProvider");
        this.accountsRepo = accountsRepository;
        this.canSkip = canSkip;
        this.isRestoring = isRestoring;
        // If checkDriveBackup is false the repository is not queried at all.
        if (checkDriveBackup && accountsRepository.hasGenericAccount()) {
            BackupRestoreState backupRestoreState;
            // Reads the shared cached backup while holding the DriveBackupProvider class monitor;
            // the tests below then run on the local copy.
            synchronized (DriveBackupProvider.class) {
                backupRestoreState = DriveBackupProvider.cachedBackup;
            }
            available = backupRestoreState != null && backupRestoreState.hasSecrets() && backupRestoreState.sodiumParams != null;
        } else {
            available = false;
        }
        this.driveBackupAvailable = available;
        this.retryAction = context -> {
            List<String> displayStrings = new ArrayList<>();
            int restorable = 0;
            for (OtpAccount otpAccount : accountsRepository.getAccounts()) {
                // Skips everything except third-party accounts that have no OTP generator.
                if (!(otpAccount instanceof ThirdPartyAccount) || !otpAccount.hasNoOtpGenerator()) {
                    continue;
                }
                // restorable counts every matching account, including those whose name is not
                // added, so it can exceed the list size.
                restorable++;
                ServiceTypeLabel label = ((ThirdPartyAccount) otpAccount).serviceTypeLabel;
                // Without a service type label, the account's own name, formatted through a string
                // resource, is used instead.
                String display = label != null ? label.value : context.getString(R.string.continue_with_3pr_quoted_account_name, otpAccount.name);
                // Distinct names, at most three.
                if (!displayStrings.contains(display) && displayStrings.size() < 3) {
                    displayStrings.add(display);
                }
            }
            int stringTemplate;
            // Example: two accounts with the same label give one name and restorable 2, choosing
            // the multiple-of-one-type text. With no matching accounts the list is empty and
            // IllegalStateException is thrown, so callers must only invoke this when such an
            // account exists.
            switch (displayStrings.size()) {
                case 1:
                    stringTemplate = restorable > 1 ? R.string.continue_with_3pr_multiple_of_one_type : R.string.continue_with_3pr_one_account;
                    break;
                case 2:
                    stringTemplate = R.string.continue_with_3pr_two_account_types;
                    break;
                case 3:
                    stringTemplate = R.string.continue_with_3pr_three_account_types;
                    break;
                default:
                    throw new IllegalStateException();
            }
            // The 1 to 3 names are the format arguments of the chosen template.
            return context.getString(stringTemplate, displayStrings.toArray());
        };
    }
}
