/*
 * Routes a dialog button click to one of several screens. The screen is chosen by an integer kind
 * fixed at construction, and the held target is cast to the type that kind expects. Most branches
 * publish a fragment result under a string key and then dismiss the dialog. Others dispatch an
 * action, navigate, finish an activity, set a flag or launch a coroutine. Any kind other than 0 to
 * 10 is treated as the simple error dialog, and a target of the wrong type fails with
 * ClassCastException only when the click happens.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.delete_account.DeleteAccountDialogFragment;
import com.welsarix.duomobile.ui.error.SimpleErrorDialogFragment;
import com.welsarix.duomobile.ui.move_account.CancelMoveAccountsDialogFragment;
import com.welsarix.duomobile.ui.restore.InstantRestoreBadQrCodeDialogFragment;
import com.welsarix.duomobile.ui.restore.InstantRestoreNoAccountsRestoredDialogFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.DeleteAccountBackupDialogFragment;
import com.welsarix.duomobile.ui.reviews.ReviewSoftPromptDialogFragment;
import com.welsarix.duomobile.ui.settings.DeleteEncryptedSecretsDialogFragment;
import com.welsarix.duomobile.ui.settings.LogExportWarningDialogFragment;

import java.util.Arrays;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * The second argument is not stored, so this constructor always yields a kind 0 handler for an
     * alert screen.
     */
    public DialogClickHandler(AlertScreen screen, AlertConfig dismissAction) {
        this.kind = 0;
        this.target = screen;
    }

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;

        // Each branch depends on target having the class its case casts to. Constructing a handler
        // with a mismatched kind compiles but fails when clicked.
        switch (kind) {
            case 0:
                AlertScreen alert = (AlertScreen) target;
                alert.getClass();
                // Sends an action wrapping ActionHandler(7) to the current store reached through
                // the alert's event host. The dialog is not dismissed here.
                alert.onEvent.host.store.current().dispatch(Lambdas.wrap(new ActionHandler(7)));
                break;
            case 1:
                CancelMoveAccountsDialogFragment fragment =
                        (CancelMoveAccountsDialogFragment) target;
                NavViewModel navViewModel = NavHelper.navigatorFor(fragment);
                // Builds an empty argument bundle from a zero-length entry array for the
                // navigation call below.
                Bundle args = Bundles.create(Arrays.copyOf(new BundleEntry[0], 0));
                navViewModel.getClass();
                // Navigates from the move-accounts screen to the accounts screen with no
                // navigation options, then closes the dialog.
                navViewModel.navigate(R.id.action_nav_move_accounts_to_nav_accounts, args, null);
                dialog.dismiss();
                break;
            case 2:
                ActivityHolder loginActivity = (ActivityHolder) target;
                // Closes the held activity. The dialog itself is not dismissed explicitly.
                loginActivity.activity.finish();
                break;
            case 3:
                DeleteAccountBackupDialogFragment deleteFragment =
                        (DeleteAccountBackupDialogFragment) target;
                // Publishes true under should_delete_backup so the fragment's listener learns the
                // user confirmed, then closes the dialog.
                FragmentResults.setResult(deleteFragment, "should_delete_backup", Boolean.TRUE);
                dialog.dismiss();
                break;
            case 4:
                // DeleteAccountDialogFragment: ACCOUNT_DELETED_PKEY_CONFIRMATION result
                DeleteAccountDialogFragment deleteAccountFragment =
                        (DeleteAccountDialogFragment) target;
                // The result value here is the pkey taken from the fragment's argument delegate,
                // not a Boolean.
                FragmentResults.setResult(deleteAccountFragment, "ACCOUNT_DELETED_PKEY_CONFIRMATION",
                        ((DeleteAccountDialogFragmentArgs)
                                        deleteAccountFragment.viewModelDelegate.getValue())
                                .pkey);
                dialog.dismiss();
                break;
            case 5:
                ((DeleteEncryptedSecretsDialogFragment) target).shouldDeleteSecrets = true;
                break;
            case 6:
                InstantRestoreBadQrCodeDialogFragment badQrCodeFragment =
                        (InstantRestoreBadQrCodeDialogFragment) target;
                // Kinds 6 and 7 publish the same key and value, so both restore dialogs report the
                // same skip outcome to whoever listens on that key.
                FragmentResults.setResult(badQrCodeFragment, "error_skip_instant_restore_scan", Boolean.TRUE);
                dialog.dismiss();
                break;
            case 7:
                InstantRestoreNoAccountsRestoredDialogFragment restoredFragment =
                        (InstantRestoreNoAccountsRestoredDialogFragment) target;
                FragmentResults.setResult(restoredFragment, "error_skip_instant_restore_scan", Boolean.TRUE);
                dialog.dismiss();
                break;
            case 8:
                AccountDialogFragment overviewFragment = (AccountDialogFragment) target;
                // Fails fast with NullPointerException on a null dialog. Confirmation runs only
                // when the fragment has an account id, and there is no dismiss call in this
                // branch.
                dialog.getClass();
                String accountUuid = overviewFragment.accountUuid;
                if (accountUuid != null) {
                    overviewFragment.onConfirmed(accountUuid);
                }
                break;
            case 9:
                // LogExportWarningDialogFragment: share diagnostic logs result
                LogExportWarningDialogFragment logFragment =
                        (LogExportWarningDialogFragment) target;
                // Publishes true under share_diagnostic_logs to signal the user chose to go on
                // with the export.
                FragmentResults.setResult(logFragment, "share_diagnostic_logs", Boolean.TRUE);
                dialog.dismiss();
                break;
            case 10:
                ReviewSoftPromptDialogFragment reviewFragment =
                        (ReviewSoftPromptDialogFragment) target;
                // Fetches the review view model and the host activity, then launches a
                // MultiStepCoroutine built from them in the view model's scope on its dispatcher.
                // The dialog is dismissed right away, without waiting for the coroutine.
                ReviewPromptViewModel viewModel = (ReviewPromptViewModel) reviewFragment.viewModelProvider.get();
                HostActivity activity = reviewFragment.requireHost();
                CoroutineLauncher.launch(
                        ViewModelScopes.viewModelScope(viewModel),
                        viewModel.dispatcher,
                        null,
                        new MultiStepCoroutine(viewModel, activity, null, 2),
                        2);
                dialog.dismiss();
                break;
            default:
                // Any unlisted kind lands here and publishes true under error_dismissed.
                SimpleErrorDialogFragment errorFragment = (SimpleErrorDialogFragment) target;
                FragmentResults.setResult(errorFragment, "error_dismissed", Boolean.TRUE);
                dialog.dismiss();
                break;
        }
    }
}
