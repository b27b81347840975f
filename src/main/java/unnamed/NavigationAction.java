/*
 * Kotlin function object with two behaviors chosen by kind. Kind 0 posts a cancel event for the
 * password-restore flow, and any other kind picks the next navigation step after a password is
 * set, based on the view model's flags.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.analytics2.UserPropertyLogger;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function1 {
    public final int kind;
    public final PasswordRestoreViewModel viewModel;

    public NavigationAction(PasswordRestoreViewModel passwordRestoreViewModel, int i) {
        this.kind = i;
        this.viewModel = passwordRestoreViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((UserPropertyLogger) obj).getClass();
                PasswordRestoreViewModel passwordRestoreViewModel = this.viewModel;
                passwordRestoreViewModel.eventRelay.post(passwordRestoreViewModel, new FlowActionEvent(FlowAction.CANCEL));
                return Unit.INSTANCE;
            default:
                NavController navController = (NavController) obj;
                PasswordRestoreViewModel passwordRestoreViewModel2 = this.viewModel;
                boolean autoRestoreEnabled = passwordRestoreViewModel2.isAutoRestoreEnabled;
                // Order matters: retry wins over debug mode, and both apply only with auto-restore
                // on. For example, auto-restore and debug on with retry off leads to the
                // third-party linked screen.
                if (autoRestoreEnabled && passwordRestoreViewModel2.isRetryAllowed) {
                    // Passing false keeps nav_accounts itself on the stack.
                    navController.popBackStack(R.id.nav_accounts, false);
                } else if (autoRestoreEnabled && passwordRestoreViewModel2.isDebugMode) {
                    navController.navigate(R.id.enrollment_third_party_linked, new ThirdPartyLinkedArgs().toBundle(), null);
                } else if (autoRestoreEnabled) {
                    navController.getClass();
                    // Arguments for the success screen: the title, description, illustration and
                    // button resource ids.
                    Bundle bundle = new Bundle();
                    bundle.putInt("titleStringId", R.string.title_password_set);
                    bundle.putInt("descriptionStringId", R.string.description_password_set);
                    bundle.putInt("illustrationDrawableId", R.drawable.ill_password_set);
                    bundle.putInt("buttonLabelStringId", R.string.restore_button_next);
                    navController.navigate(R.id.action_set_password_successfully, bundle, null);
                } else {
                    // getBackStackEntry throws when the destination is absent, so the catch covers
                    // the case with no backup-found screen and pops the set-password screen
                    // instead.
                    try {
                        navController.getBackStackEntry(R.id.backup_found_destination);
                        navController.popBackStack(R.id.backup_found_destination, true);
                    } catch (Exception e) {
                        navController.popBackStack(R.id.nav_3pr_set_password, true);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
