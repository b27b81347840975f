/*
 * Runs one of two actions from the edit-account screen, chosen by the mode passed at construction.
 * Mode 0 ignores its argument and launches an AccountInfoUpdater coroutine in the view model's
 * scope. Any other mode expects a NavController and navigates to a destination chosen from the
 * account type, the view model's first-account flag and the backup and restore state held in its
 * EditAccountDependencies. Either way it returns Unit, matching the Function1 shape that
 * EditAccountStateObserver mode 1 calls with a NavController.
 */
package app.editaccount;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.welsarix.duokit.accounts.OtpAccount.AccountType;
import com.welsarix.duomobile.R;

import pelrozo.AutoRestoreFeature;
import pelrozo.BackupSettings;

import accounts.OtpAccount;

import app.nav.args.ActionEnrollment3pAccountLinked;
import app.nav.args.ActionFactoriesKt;
import app.nav.args.ActionProceedToSetPasswordInstructions;
import app.nav.args.ActionProceedToSetUpDriveInstructions;

import app.ui.support.PelroZoChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditAccountClickHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int mode;
    public final EditAccountViewModel viewModel;

    public EditAccountClickHandler(EditAccountViewModel viewModel, int mode) {
        // Arity 1 for the Kotlin Lambda base, matching the single parameter of invoke.
        super(1);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NavDirections directions;
        int mode = this.mode;
        EditAccountViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                // Launched on the view model's scope, so the update is cancelled if the view model
                // is cleared; the empty context and default start add nothing to the scope's own
                // context and schedule the coroutine at once.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccountInfoUpdater(viewModel, null));
                break;
            default:
                // Any non-zero mode must receive a NavController; another argument type fails this
                // cast with ClassCastException.
                NavController navController = (NavController) obj;
                EditAccountDependencies editAccountDependencies = viewModel.editAccountSaveRouter;
                OtpAccount otpAccount = viewModel.otpAccount;
                AccountType accountType = otpAccount.getAccountType();
                AccountType thirdPartyAccount = AccountType.THIRD_PARTY_ACCOUNT;
                boolean creatingFirstAccount = viewModel.creatingFirstAccount;
                // Picks the next destination from the account type and the backup/restore state.
                if (accountType != thirdPartyAccount) {
                    // A Duo account made as the first account goes to the enrollment screen whose
                    // two buttons lead to practice-deny and almost-there.
                    if (accountType == AccountType.DUO_ACCOUNT && creatingFirstAccount) {
                        directions = new ActionNameAccountToEnrollment(R.raw.linked, R.string.enrollment_linked_title, R.string.enrollment_linked_description, R.string.enrollment_linked_button_1_label, R.id.enrollment_practice_deny, R.string.enrollment_linked_button_2_label, R.id.enrollment_almost_there, "enrollment.linked.duo", "practice", "skip");
                    } else if (editAccountDependencies.offlineAccountTypes.contains(accountType) && creatingFirstAccount) {
                        // Windows and macOS offline types, on first creation only, let the
                        // enrollment factory decide the destination.
                        directions = editAccountDependencies.analyticsDisclosureRouter.resolveDestination(accountType);
                    } else {
                        // Every remaining non-third-party case, including any account that is not
                        // being created first, returns to the account list with this account's
                        // key.
                        directions = ActionFactoriesKt.actionNavToAccounts(otpAccount.pkey, 2);
                    }
                } else {
                    PelroZoChecker restoreChecker = editAccountDependencies.restoreHelper;
                    BackupSettings backupSettings = restoreChecker.restoreSettings;
                    AutoRestoreFeature autoRestoreFeature = editAccountDependencies.autoRestoreFeature;
                    // The or-group binds before && creatingFirstAccount: backup on with OTP
                    // secrets off and no auto-restore fails even for a first account and falls
                    // through to the checks below.
                    if (((backupSettings.isBackupAndRestoreEnabled() && backupSettings.isOtpSecretEnabled()) || autoRestoreFeature.shouldAutoRestore()) && creatingFirstAccount) {
                        directions = new ActionEnrollment3pAccountLinked(R.raw.linked, R.string.enrollment_linked_title, R.string.enrollment_linked_third_party_description, R.string.enrollment_linked_third_party_next, R.id.action_nav_to_accounts, 0, 0, "enrollment.linked.3p", "next");
                    } else if (autoRestoreFeature.shouldAutoRestore()) {
                        directions = ActionFactoriesKt.actionNavToAccounts(null, 3);
                    } else if (restoreChecker.hasAccountsToRestore()) {
                        String backupAccountName = editAccountDependencies.duoRestoreSettings.getBackupAccountName();
                        if (backupAccountName == null) {
                            backupAccountName = "";
                        }
                        // The second flag is the inverse of isCreatingAccount, true when an
                        // existing account is being edited.
                        directions = new ActionProceedToSetPasswordInstructions(backupAccountName, !viewModel.isCreatingAccount, false);
                    } else if (!editAccountDependencies.duoRestoreSettings.isBackupAndRestoreEnabled()) {
                        directions = new ActionProceedToSetUpDriveInstructions(viewModel.isCreatingAccount);
                    } else {
                        directions = ActionFactoriesKt.actionNavToAccounts(null, 3);
                    }
                }
                // Every branch assigns directions, so exactly one navigate call is made per
                // invocation.
                navController.navigate(directions);
                break;
        }
        return Unit.INSTANCE;
    }
}
