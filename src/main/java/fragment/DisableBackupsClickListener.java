package fragment;

import android.content.DialogInterface;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.ui.enrollment.DisableBackupsDialogFragment;

import app.tags.CoroutineBuildersKt;

/**
 * The disable button of DisableBackupsDialogFragment: turns Duo Restore backups off and hands
 * "disable_restore_backups" to the screen that opened the dialog, whose listener leaves the
 * backup prompt; then closes the dialog.
 */
public final class DisableBackupsClickListener implements DialogInterface.OnClickListener {
    public final DisableBackupsDialogFragment fragment;

    public DisableBackupsClickListener(DisableBackupsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DisableBackupsDialogFragment disableBackupsDialogFragment = this.fragment;
        ((DuoMobileApplication) disableBackupsDialogFragment.requireActivity().getApplication()).getAppComponent().getBackupSettings().setBackupEnabled(false);
        // Changing the key string breaks the screen that listens for it.
        CoroutineBuildersKt.setNavResult(disableBackupsDialogFragment, "disable_restore_backups", Boolean.TRUE);
        dialog.dismiss();
    }
}
