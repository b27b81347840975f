package app.restore2;

import pelrozo.BackupRestoreState;

import kotlin.jvm.internal.Intrinsics;

import app.account.store.AccountsRepository;
import pelrozo.DriveBackupProvider;

import androidx.lifecycle.ViewModel;

import app.push.ui.ActionLambda;

public final class DriveBackupViewModel extends ViewModel {
    public final AccountsRepository accountsRepo;
    public final boolean driveBackupAvailable;

    public final ActionLambda retryAction;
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
        // Backup counts as available only when checking is asked for, a generic account exists,
        // and the restore state has both secrets and sodium params.
        if (checkDriveBackup && accountsRepository.hasGenericAccount()) {
            BackupRestoreState backupRestoreState;
            // The shared state is read under the class lock into a local. The null check and field
            // reads after it then all see one value.
            synchronized (DriveBackupProvider.class) {
                backupRestoreState = DriveBackupProvider.cachedBackup;
            }
            available = backupRestoreState != null && backupRestoreState.hasSecrets() && backupRestoreState.sodiumParams != null;
        } else {
            available = false;
        }
        this.driveBackupAvailable = available;
        this.retryAction = new ActionLambda(13, this);
    }
}
