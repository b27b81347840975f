/*
 * Callback whose which field picks one of two actions on a shared
 * ThirdPartyRestorePasswordViewModel. Value 0 logs a skip event through the view model's logger;
 * any other value navigates via the passed NavViewModel, to a success destination when canRetry is
 * set and otherwise to an info screen described by resource IDs. Both branches return
 * NoResult.INSTANCE.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment;

import java.io.Serializable;

public final class RestoreFragmentAction implements OneArgFunction {
    /**
     * Only 0 is told apart; every other value takes the navigation branch.
     */
    public final int which;
    public final ThirdPartyRestorePasswordViewModel viewModel;

    public RestoreFragmentAction(ThirdPartyRestorePasswordViewModel thirdPartyRestorePasswordViewModel, int i) {
        this.which = i;
        this.viewModel = thirdPartyRestorePasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                EventLogger eventLogger = (EventLogger) obj;
                // The EventLogger argument is only null-checked; the event goes to the view
                // model's own logger.
                eventLogger.getClass();
                this.viewModel.logger.send(this.viewModel, new ActionEvent(ActionType.SKIP));
                return NoResult.INSTANCE;
            default:
                NavViewModel navViewModel = (NavViewModel) obj;
                navViewModel.getClass();
                ThirdPartyRestorePasswordViewModel thirdPartyRestorePasswordViewModel = this.viewModel;
                if (thirdPartyRestorePasswordViewModel.canRetry) {
                    RestoreAccountsLinkedFragment.RestoreMode restoreMode = RestoreAccountsLinkedFragment.RestoreMode.THIRD_PARTY;
                    restoreMode.getClass();
                    Bundle bundle = new Bundle();
                    // The mode is stored under "restoreMode" as a Parcelable when its class
                    // implements Parcelable, otherwise as a Serializable; if neither applies, the
                    // bundle is sent empty.
                    if (Parcelable.class.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode.class)) {
                        bundle.putParcelable("restoreMode", (Parcelable) (Object) restoreMode);
                    } else if (Serializable.class.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode.class)) {
                        bundle.putSerializable("restoreMode", restoreMode);
                    }
                    navViewModel.navigate(R.id.action_3pr_successful, bundle, null);
                } else {
                    boolean didCreateAccount = thirdPartyRestorePasswordViewModel.didCreateAccount;
                    // Title, body, button label and illustration go as resource IDs, together with
                    // the didCreateAccount flag, for the destination to read.
                    Bundle bundle = new Bundle();
                    bundle.putInt("titleStringId", R.string.title_restore_ir_fail_3pr_success);
                    bundle.putInt("descriptionStringId", R.string.body_restore_ir_fail_3pr_success);
                    bundle.putInt("buttonLabelStringId", R.string.dialog_OK);
                    bundle.putBoolean("didCreateAccount", didCreateAccount);
                    bundle.putInt("illustrationDrawableId", R.drawable.ill_old_phone);
                    navViewModel.navigate(R.id.action_ir_failed_3pr_successful, bundle, null);
                }
                return NoResult.INSTANCE;
        }
    }
}
