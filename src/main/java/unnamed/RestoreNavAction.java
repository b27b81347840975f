/*
 * Callback whose kind selects one of three actions on the shared AddAccountViewModel2. Kind 0
 * sends a SKIP_SCANNING event, kind 1 chooses among three destinations, and any other kind chooses
 * between two. Navigation goes through NavViewModel.c with an action id and a Bundle, whose keys
 * must match what each destination reads. Every branch returns c69.a.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment;

import java.io.Serializable;

public final class RestoreNavAction implements jf3 {
    public final AddAccountViewModel2 viewModel;
    public final int kind;

    public RestoreNavAction(AddAccountViewModel2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        c69 unit = c69.a;
        AddAccountViewModel2 viewModel = this.viewModel;
        switch (kind) {
            case 0:
                EventLogger logEvent = (EventLogger) obj;
                // logEvent is only null-checked, and the event goes out through the view model.
                logEvent.getClass();
                viewModel.sendEvent(viewModel, new m20(k33.SKIP_SCANNING));
                return unit;
            case 1:
                NavViewModel navigateTo = (NavViewModel) obj;
                navigateTo.getClass();
                // Order matters: firstRun wins over awaitingRestore, and the accounts-linked
                // screen is the fallback when neither is set.
                if (viewModel.firstRun) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("titleStringId", R.string.title_third_party_almost_there);
                    bundle.putInt("descriptionStringId", R.string.body_third_party_almost_there);
                    bundle.putInt("buttonLabelStringId", R.string.connect_third_party_accounts);
                    bundle.putInt("illustrationDrawableId", R.drawable.ill_set_password);
                    navigateTo.c(R.id.action_3pr_almost_there, bundle, null);
                } else if (viewModel.awaitingRestore) {
                    // A null email becomes an empty string, so the bundle never carries null under
                    // "email".
                    String email = (String) viewModel.timeProvider.e.getValue();
                    if (email == null) {
                        email = "";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("email", email);
                    bundle.putBoolean("backupAndAccountAlreadyExist", true);
                    bundle.putBoolean("didCreateAccount", false);
                    navigateTo.c(R.id.action_proceed_to_set_password_instructions, bundle, null);
                } else {
                    RestoreAccountsLinkedFragment.RestoreMode restoreMode = RestoreAccountsLinkedFragment.RestoreMode.INSTANT_RESTORE;
                    if (restoreMode == null) throw null;
                    Bundle bundle2 = new Bundle();
                    // RestoreMode is stored as Parcelable if it implements that interface, and as
                    // Serializable otherwise. Java enums are always Serializable, so the second
                    // branch applies unless RestoreMode implements Parcelable.
                    if (Parcelable.class.isAssignableFrom(com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment.RestoreMode.class)) {
                        bundle2.putParcelable("restoreMode", (Parcelable) (Object) restoreMode);
                    } else if (Serializable.class.isAssignableFrom(com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment.RestoreMode.class)) {
                        bundle2.putSerializable("restoreMode", restoreMode);
                    }
                    navigateTo.c(R.id.action_accounts_linked, bundle2, null);
                }
                return unit;
            default:
                NavViewModel navigateTo2 = (NavViewModel) obj;
                navigateTo2.getClass();
                // Unlike kind 1, there is no firstRun check, and the error dialog is shown
                // whenever no restore is awaited.
                if (viewModel.awaitingRestore) {
                    String email2 = (String) viewModel.timeProvider.e.getValue();
                    if (email2 == null) {
                        email2 = "";
                    }
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("email", email2);
                    bundle4.putBoolean("backupAndAccountAlreadyExist", true);
                    bundle4.putBoolean("didCreateAccount", false);
                    navigateTo2.c(R.id.action_proceed_to_set_password_instructions, bundle4, null);
                } else {
                    // The dialog text is passed as string resource ids under titleId and
                    // messageId.
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("titleId", R.string.ir_reconnect_some_accounts_failed_title);
                    bundle3.putInt("messageId", R.string.ir_reconnect_some_accounts_failed_desc);
                    navigateTo2.c(R.id.action_show_simple_error_dialog, bundle3, null);
                }
                return unit;
        }
    }
}
