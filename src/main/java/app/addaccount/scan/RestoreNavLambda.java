/*
 * Picks the next screen once accounts are linked during a restore, reading the view model at
 * navigation time.
 */
package app.addaccount.scan;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment;

import app.nav.args.ActionProceedToSetPasswordInstructions;
import app.restore2.Action3prAlmostThere;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestoreNavLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final QrScanViewModel viewModel;

    public RestoreNavLambda(QrScanViewModel accountSetupViewModel) {
        super(1);
        this.viewModel = accountSetupViewModel;
    }

    /**
     * The checks run in a fixed order. If a scan is in progress, the third-party almost-there
     * screen wins even when a restore is also running. Otherwise a restore in progress leads to
     * set-password instructions. Any other state opens the accounts-linked screen in
     * INSTANT_RESTORE mode.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.navigation.NavController navigationController = (androidx.navigation.NavController) obj;
        Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
        QrScanViewModel accountSetupViewModel = this.viewModel;
        if (accountSetupViewModel.getScanInProgress()) {
            navigationController.navigate(new Action3prAlmostThere(R.string.title_third_party_almost_there, R.string.body_third_party_almost_there, R.string.connect_third_party_accounts, R.drawable.ill_set_password));
        } else if (accountSetupViewModel.isRestoreInProgress()) {
            String value = accountSetupViewModel.getDuoRestoreSettings().getBackupAccountName();
            if (value == null) {
                // A missing backup account name becomes an empty string, so the action always gets
                // a non-null name.
                value = "";
            }
            navigationController.navigate(new ActionProceedToSetPasswordInstructions(value, true, false));
        } else {
            RestoreAccountsLinkedFragment.RestoreMode restoreMode = RestoreAccountsLinkedFragment.RestoreMode.INSTANT_RESTORE;
            Intrinsics.checkNotNullParameter(restoreMode, "restoreMode");
            android.os.Bundle arguments = new android.os.Bundle();
            // The mode goes into the Bundle as a Serializable under the key "restoreMode", so the
            // destination must read it by that key.
            arguments.putSerializable("restoreMode", restoreMode);
            navigationController.navigate(R.id.action_accounts_linked, arguments);
        }
        return Unit.INSTANCE;
    }
}
