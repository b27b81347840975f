/*
 * Navigation step run after a third-party restore: it reads two flags from the restore view model
 * and goes to one of two screens. When canRetry is true, it opens the accounts-linked screen in
 * third-party mode. Otherwise it opens a result screen with a fixed title, body, OK button and
 * illustration, passing isBusy through as didCreateAccount.
 */
package app.restore.thirdparty;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class ThirdPartyOutcomeNavigator extends Lambda implements Function1 {
    public final ThirdPartyRestoreViewModel viewModel;

    public ThirdPartyOutcomeNavigator(ThirdPartyRestoreViewModel thirdPartyRestoreViewModel) {
        super(1);
        this.viewModel = thirdPartyRestoreViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        NavController withNavigationController = (NavController) obj;
        Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
        ThirdPartyRestoreViewModel thirdPartyRestoreViewModel = this.viewModel;
        // The flags are read when the step runs, not when it was created, so any later change to
        // the view model is seen.
        if (thirdPartyRestoreViewModel.canRetry) {
            RestoreAccountsLinkedFragment.RestoreMode restoreMode = RestoreAccountsLinkedFragment.RestoreMode.THIRD_PARTY;
            Intrinsics.checkNotNullParameter(restoreMode, "restoreMode");
            withNavigationController.navigate(new Action3prSuccessful(restoreMode));
        } else {
            boolean didCreateAccount = thirdPartyRestoreViewModel.isBusy;
            // Argument order follows the ActionIrFailed3prSuccessful constructor: title,
            // description, button label, flag, illustration.
            withNavigationController.navigate(new ActionIrFailed3prSuccessful(R.string.title_restore_ir_fail_3pr_success, R.string.body_restore_ir_fail_3pr_success, R.string.dialog_OK, didCreateAccount, R.drawable.ill_old_phone));
        }
        return Unit.INSTANCE;
    }
}
