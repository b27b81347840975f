/*
 * One instance per dialog is created with a mode number, and a button click acts on the dialog
 * only through the DialogInterface it is handed. Thirteen dialogs are covered: most are dismissed,
 * one is cancelled instead, and one is left untouched.
 */
package app.accountlist2;

import android.content.DialogInterface;

import com.welsarix.duomobile.ui.account_list.PasscodeGenerationFailureDialogFragment;
import com.welsarix.duomobile.ui.delete_account.DeleteAccountDialogFragment;
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisabledDialogFragment;
import com.welsarix.duomobile.ui.enrollment.DisableBackupsDialogFragment;
import com.welsarix.duomobile.ui.move_account.CancelMoveAccountsDialogFragment;
import com.welsarix.duomobile.ui.push.dialog.PushClientResponseErrorDialogFragment;
import com.welsarix.duomobile.ui.push.dialog.PushRemediationDialogFragment;
import com.welsarix.duomobile.ui.restore.InstantRestoreBadQrCodeDialogFragment;
import com.welsarix.duomobile.ui.restore.qr_gen.QrCodeGenerationFailedDialogFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.DeleteAccountBackupDialogFragment;
import com.welsarix.duomobile.ui.reviews.ReviewSoftPromptDialogFragment;
import com.welsarix.duomobile.ui.settings.DeleteEncryptedSecretsDialogFragment;
import com.welsarix.duomobile.ui.settings.LogExportWarningDialogFragment;

// Shared button click listener for several dialogs; the mode selects the dialog it serves.
// Each case dismisses or cancels the dialog.
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 11 map to the dialogs in the order of the cases, and every other value,
     * including negatives, falls to the log export warning case.
     */
    public final int mode;

    public DialogButtonClickListener(int mode) {
        this.mode = mode;
    }
    @Override
    public final void onClick(DialogInterface inDialog, int inWitch) {
        switch (mode) {
            case 0:
                int p = PasscodeGenerationFailureDialogFragment.INITIAL_VALUE;
                // Dismissing rather than cancelling means no cancel listener runs for modes 0 to
                // 7, 9, 10 and the default.
                inDialog.dismiss();
                break;
            case 1:
                int q = DeleteAccountDialogFragment.INITIAL_STATE;
                inDialog.dismiss();
                break;
            case 2:
                int r = AnalyticsDisabledDialogFragment.NO_RESULT_CODE;
                inDialog.dismiss();
                break;
            case 3:
                int s = DisableBackupsDialogFragment.NO_RESULT_CODE;
                inDialog.dismiss();
                break;
            case 4:
                int t = CancelMoveAccountsDialogFragment.NO_RESULT_CODE;
                inDialog.dismiss();
                break;
            case 5:
                int u = PushClientResponseErrorDialogFragment.INITIAL_STATE;
                inDialog.dismiss();
                break;
            case 6:
                int v = PushRemediationDialogFragment.defaultValue;
                inDialog.dismiss();
                break;
            case 7:
                int w = InstantRestoreBadQrCodeDialogFragment.DEFAULT_INDEX;
                inDialog.dismiss();
                break;
            case 8:
                int x = QrCodeGenerationFailedDialogFragment.REQUEST_CODE;
                // Unlike the other cases, this one calls cancel, which also notifies the dialog's
                // cancel listener before the dialog is dismissed.
                inDialog.cancel();
                break;
            case 9:
                int y = DeleteAccountBackupDialogFragment.REQUEST_CODE;
                inDialog.dismiss();
                break;
            case 10:
                int z = ReviewSoftPromptDialogFragment.defaultIndex;
                inDialog.dismiss();
                break;
            case 11:
                // The DeleteEncryptedSecretsDialogFragment button does not dismiss the dialog.
                int aa = DeleteEncryptedSecretsDialogFragment.DEFAULT_RESULT;
                break;
            default:
                // The default catches every mode above 11 as well as any unexpected value, so
                // another dialog needs its own case placed before it.
                int ab = LogExportWarningDialogFragment.DEFAULT_RESULT;
                inDialog.dismiss();
                break;
        }
    }
}
