package unnamed;

import android.os.Bundle;

import com.welsarix.duomobile.R;

/**
 * One class serves two callbacks, chosen by kind. Kind 0 posts a cancel event, and any other value
 * navigates.
 */
public final class NavigationAction implements jf3 {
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
                ((EventLogger) obj).getClass();
                PasswordRestoreViewModel passwordRestoreViewModel = this.viewModel;
                passwordRestoreViewModel.eventRelay.post(passwordRestoreViewModel, new FlowActionEvent(FlowAction.CANCEL));
                return c69.a;
            default:
                ro5 navController = (ro5) obj;
                PasswordRestoreViewModel passwordRestoreViewModel2 = this.viewModel;
                boolean autoRestoreEnabled = passwordRestoreViewModel2.isAutoRestoreEnabled;
                // Branch order matters. Retry allowed wins over debug mode, and both apply only
                // when auto-restore is on.
                if (autoRestoreEnabled && passwordRestoreViewModel2.isRetryAllowed) {
                    navController.h(R.id.nav_accounts, false);
                } else if (autoRestoreEnabled && passwordRestoreViewModel2.isDebugMode) {
                    navController.c(R.id.enrollment_third_party_linked, new ThirdPartyLinkedArgs().toBundle(), null);
                } else if (autoRestoreEnabled) {
                    navController.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putInt("titleStringId", R.string.title_password_set);
                    bundle.putInt("descriptionStringId", R.string.description_password_set);
                    bundle.putInt("illustrationDrawableId", R.drawable.ill_password_set);
                    bundle.putInt("buttonLabelStringId", R.string.restore_button_next);
                    navController.c(R.id.action_set_password_successfully, bundle, null);
                } else {
                    try {
                        // If looking up or popping to this destination throws, the user is sent
                        // back to the set-password screen instead.
                        navController.b.g(R.id.backup_found_destination);
                        navController.h(R.id.backup_found_destination, true);
                    } catch (Exception e) {
                        navController.h(R.id.nav_3pr_set_password, true);
                    }
                }
                return c69.a;
        }
    }
}
