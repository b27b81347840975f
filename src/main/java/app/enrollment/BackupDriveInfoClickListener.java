/*
 * One click listener class serves two buttons of the backup drive-info screen, and actionId picks
 * the behaviour. Id 0 is the next button: it logs "next", copies didCreateAccount from the
 * navigation args into the RestoreSettingsViewModel and its RestoreManager, flags a backup
 * request, and posts the sign-in Intent on signInIntentEvent. Any other id is the disable button:
 * it logs "disable" and posts DISABLE_BACKUP on eventChannel.
 */
package app.enrollment;

import android.content.Intent;
import android.view.View;

import com.welsarix.duomobile.ui.enrollment.EnrollmentBackupSetUpDriveInfoFragment;

import java.util.Map;

import restore.RestoreManager;

public final class BackupDriveInfoClickListener implements View.OnClickListener {
    public final int actionId;
    public final EnrollmentBackupSetUpDriveInfoFragment fragment;

    public BackupDriveInfoClickListener(EnrollmentBackupSetUpDriveInfoFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // One empty map is shared by both branches as the extra analytics properties.
        Map emptyProperties = kotlin.collections.MapsKt.emptyMap();
        EnrollmentBackupSetUpDriveInfoFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                // "Next": remember the choice and start the Google sign-in for the backup
                RestoreSettingsViewModel viewModel = (RestoreSettingsViewModel) fragment.getBaseViewModel();
                // The cast throws ClassCastException if the fragment's args hold any other type.
                BackupDriveInfoFragmentArgs args = (BackupDriveInfoFragmentArgs) fragment.args.getValue();
                viewModel.trackButtonClick(viewModel, "next", emptyProperties);
                // This is a chained assignment. The view model keeps the flag, and the same local
                // value is then written into RestoreManager.
                boolean didCreateAccount = viewModel.didCreateAccount = args.didCreateAccount;
                RestoreManager restoreManager = viewModel.restoreManager;
                // Both RestoreManager flags are written before the Intent is fetched and posted.
                restoreManager.backupRequested = true;
                restoreManager.didCreateAccount = didCreateAccount;
                Intent intent = restoreManager.getSignInIntent();
                viewModel.signInIntentEvent.setValue(intent);
                return;
            }
            // Any actionId other than 0 lands here, not only 1.
            default: {
                RestoreSettingsViewModel viewModel = (RestoreSettingsViewModel) fragment.getBaseViewModel();
                viewModel.trackButtonClick(viewModel, "disable", emptyProperties);
                viewModel.eventChannel.setValue(EnrollmentNavigationActions.DISABLE_BACKUP);
                return;
            }
        }
    }
}
