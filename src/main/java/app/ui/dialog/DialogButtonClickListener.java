/*
 * Routes a dialog button press to a handler chosen by the action index fixed at construction,
 * casting target to the fragment type that case expects. Six handlers pass the fragment, a key and
 * a value to f_2.l1 and dismiss the dialog. Others only dismiss, pass an action id, open a url,
 * hand a review flow to f_2.K0, set a flag, or finish an activity. Every case returns, so exactly
 * one handler runs per click.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;


import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.d0_2;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.delete_account.DeleteAccountDialogFragment;
import com.welsarix.duomobile.ui.enrollment.DisableBackupsDialogFragment;
import com.welsarix.duomobile.ui.error.SimpleErrorDialogFragment;
import com.welsarix.duomobile.ui.move_account.CancelMoveAccountsDialogFragment;
import com.welsarix.duomobile.ui.push.dialog.PushClientResponseErrorDialogFragment;
import com.welsarix.duomobile.ui.restore.InstantRestoreBadQrCodeDialogFragment;
import com.welsarix.duomobile.ui.restore.InstantRestoreNoAccountsRestoredDialogFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.DeleteAccountBackupDialogFragment;
import com.welsarix.duomobile.ui.reviews.ReviewSoftPromptDialogFragment;
import com.welsarix.duomobile.ui.settings.DeleteEncryptedSecretsDialogFragment;
import com.welsarix.duomobile.ui.settings.LogExportWarningDialogFragment;

import app.review.ReviewFlowCoroutine;
import app.review.ReviewViewModel;
import app.ui.common.ActivityDialog;
import app.ui.push.PushErrorInfo;

import app.tags.f_2;

/**
 * Dialog button handlers for several fragments; the action index selects
 * which handler runs for the given target.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch case in onClick; values 0 to 10 each have a handler, and any other value
     * finishes the target's activity.
     */
    public final int action;
    /**
     * Must be an instance of the type the chosen case casts to, or onClick throws
     * ClassCastException. Casting null succeeds, so in cases 0 to 10 a null target fails the
     * checkNotNullParameter call instead.
     */
    public final Object target;

    public DialogButtonClickListener(int i, Object fragment) {
        this.action = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                int i = DeleteAccountDialogFragment.INITIAL_STATE;
                DeleteAccountDialogFragment deleteAccountDialogFragment = (DeleteAccountDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(deleteAccountDialogFragment, "this$0");
                // Unlike the Boolean cases, this one passes the pkey from the fragment's
                // DeleteAccountDialogArgs under ACCOUNT_DELETED_PKEY_CONFIRMATION.
                f_2.l1(deleteAccountDialogFragment, "ACCOUNT_DELETED_PKEY_CONFIRMATION", ((DeleteAccountDialogArgs) deleteAccountDialogFragment.argsLazy.getValue()).pkey);
                // Dismissing after the call leaves the dialog open if the call throws.
                dialog.dismiss();
                return;
            }
            case 1: {
                int i2 = DisableBackupsDialogFragment.NO_RESULT_CODE;
                DisableBackupsDialogFragment disableBackupsDialogFragment = (DisableBackupsDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(disableBackupsDialogFragment, "this$0");
                // Cases 1, 5, 6, 7 and 10 differ only in the key they pass with Boolean.TRUE.
                // Changing a key string breaks whatever listens for it.
                f_2.l1(disableBackupsDialogFragment, "disable_restore_backups", Boolean.TRUE);
                dialog.dismiss();
                return;
            }
            case 2: {
                int i3 = SimpleErrorDialogFragment.DEFAULT_CODE;
                SimpleErrorDialogFragment simpleErrorDialogFragment = (SimpleErrorDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(simpleErrorDialogFragment, "this$0");
                // The error dialog's button only dismisses; nothing is passed on.
                dialog.dismiss();
                return;
            }
            case 3: {
                int i4 = CancelMoveAccountsDialogFragment.FLAGS;
                CancelMoveAccountsDialogFragment cancelMoveAccountsDialogFragment = (CancelMoveAccountsDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(cancelMoveAccountsDialogFragment, "this$0");
                // Passes the resource id action_nav_move_accounts_to_nav_accounts rather than a
                // result key, so renaming that id in resources must be mirrored here.
                t2.b_2.n(cancelMoveAccountsDialogFragment).n(new e4.a_2(R.id.action_nav_move_accounts_to_nav_accounts));
                dialog.dismiss();
                return;
            }
            case 4: {
                int i5 = PushClientResponseErrorDialogFragment.FLAGS;
                PushClientResponseErrorDialogFragment pushClientResponseErrorDialogFragment = (PushClientResponseErrorDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(pushClientResponseErrorDialogFragment, "this$0");
                // Opens the url in the fragment's PushErrorInfo with ACTION_VIEW; if no installed
                // app handles it, startActivity throws ActivityNotFoundException and the dialog
                // stays open.
                Intent newRawUri = new Intent("android.intent.action.VIEW", Uri.parse(((PushErrorInfo) pushClientResponseErrorDialogFragment.viewModelDelegate.getValue()).url));
                pushClientResponseErrorDialogFragment.f0().startActivity(newRawUri);
                dialog.dismiss();
                return;
            }
            case 5: {
                int i6 = InstantRestoreBadQrCodeDialogFragment.DEFAULT_INDEX;
                InstantRestoreBadQrCodeDialogFragment instantRestoreBadQrCodeDialogFragment = (InstantRestoreBadQrCodeDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(instantRestoreBadQrCodeDialogFragment, "this$0");
                // Cases 5 and 6 pass the same key, so a listener for it cannot tell which of the
                // two dialogs answered.
                f_2.l1(instantRestoreBadQrCodeDialogFragment, "error_skip_instant_restore_scan", Boolean.TRUE);
                dialog.dismiss();
                return;
            }
            case 6: {
                int i7 = InstantRestoreNoAccountsRestoredDialogFragment.DEFAULT_INDEX;
                InstantRestoreNoAccountsRestoredDialogFragment instantRestoreNoAccountsRestoredDialogFragment = (InstantRestoreNoAccountsRestoredDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(instantRestoreNoAccountsRestoredDialogFragment, "this$0");
                f_2.l1(instantRestoreNoAccountsRestoredDialogFragment, "error_skip_instant_restore_scan", Boolean.TRUE);
                dialog.dismiss();
                return;
            }
            case 7: {
                int i8 = DeleteAccountBackupDialogFragment.REQUEST_CODE;
                DeleteAccountBackupDialogFragment deleteAccountBackupDialogFragment = (DeleteAccountBackupDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(deleteAccountBackupDialogFragment, "this$0");
                f_2.l1(deleteAccountBackupDialogFragment, "should_delete_backup", Boolean.TRUE);
                dialog.dismiss();
                return;
            }
            case 8: {
                int i9 = ReviewSoftPromptDialogFragment.defaultIndex;
                ReviewSoftPromptDialogFragment reviewSoftPromptDialogFragment = (ReviewSoftPromptDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(reviewSoftPromptDialogFragment, "this$0");
                // The view model comes from viewModelDelegate.a() and the activity from e0(). Both
                // go to f_2.K0 with the view model's scope, its dispatcher and a new
                // ReviewFlowCoroutine.
                ReviewViewModel reviewViewModel = (ReviewViewModel) reviewSoftPromptDialogFragment.viewModelDelegate.a();
                d0_2 activity = reviewSoftPromptDialogFragment.e0();
                f_2.K0(androidx.lifecycle.ViewModelKt.getViewModelScope(reviewViewModel), reviewViewModel.dispatcher, 0, new ReviewFlowCoroutine(reviewViewModel, activity, null), 2);
                dialog.dismiss();
                return;
            }
            case 9: {
                int i10 = DeleteEncryptedSecretsDialogFragment.DEFAULT_RESULT;
                DeleteEncryptedSecretsDialogFragment deleteEncryptedSecretsDialogFragment = (DeleteEncryptedSecretsDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(deleteEncryptedSecretsDialogFragment, "this$0");
                // The only handler that neither dismisses the dialog nor passes anything on; it
                // just sets shouldDeleteSecrets on the fragment.
                deleteEncryptedSecretsDialogFragment.shouldDeleteSecrets = true;
                return;
            }
            case 10: {
                int i11 = LogExportWarningDialogFragment.DEFAULT_RESULT;
                LogExportWarningDialogFragment logExportWarningDialogFragment = (LogExportWarningDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(logExportWarningDialogFragment, "this$0");
                f_2.l1(logExportWarningDialogFragment, "share_diagnostic_logs", Boolean.TRUE);
                dialog.dismiss();
                return;
            }
            // Any action outside 0 to 10 lands here. Target must then be an ActivityDialog, whose
            // activity is finished without dismissing the dialog.
            default:
                ((ActivityDialog) this.target).activity.finish();
                return;
        }
    }
}
