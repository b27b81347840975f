/*
 * Describes restore-flow steps as reusable Function1 values that a caller applies to a
 * NavController; RestoreNavigationLambda's default kind supplies that controller from a fragment.
 * Most steps navigate to a fixed destination or action. Kind 1 clears a graph first, kinds 3 and 9
 * pop only conditionally, and kind 14 or any unlisted kind opens the sign-in failure error dialog.
 */
package restore;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.ScanMode;
import com.welsarix.duomobile.ui.base.LoadingDialogFragmentArgs;

import app.nav.args.ActionFactoriesKt;
import app.nav.args.ActionShowSimpleErrorDialog;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.Analytics;
import kotlin.Unit;
import androidx.navigation.NavBackStackEntry;
import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

/**
 * Each constant is one fixed navigation or analytics step, selected by kind. Kinds 6 and 12 flush
 * analytics and ignore their argument. All other kinds expect a NavController.
 */
public final class RestoreNavigationAction extends Lambda implements Function1 {
    /**
     * The constants cover kinds 0 to 14 once each and hold no state besides kind, so they can be
     * shared freely. A new step needs its own kind handled in navigate or invoke, or it falls to
     * the error-dialog default.
     */
    public static final RestoreNavigationAction CONNECTING_TO_DRIVE = new RestoreNavigationAction(0);
    public static final RestoreNavigationAction WELCOME = new RestoreNavigationAction(1);
    public static final RestoreNavigationAction BACKUP_FOUND_NO_IR_NO_3PR = new RestoreNavigationAction(2);
    public static final RestoreNavigationAction POP_LOADING_DIALOG = new RestoreNavigationAction(3);
    public static final RestoreNavigationAction RESTORE_3PR = new RestoreNavigationAction(4);
    public static final RestoreNavigationAction RESTORE_FLOW = new RestoreNavigationAction(5);
    public static final RestoreNavigationAction ANALYTICS_FLUSH = new RestoreNavigationAction(6);
    public static final RestoreNavigationAction SCAN_INSTANT_RESTORE = new RestoreNavigationAction(7);
    public static final RestoreNavigationAction DISABLE_DUO_RESTORE_DIALOG = new RestoreNavigationAction(8);
    public static final RestoreNavigationAction POP_LOADING_DIALOG_AFTER_DISABLE = new RestoreNavigationAction(9);
    public static final RestoreNavigationAction DISABLE_THIRD_PARTY_RESTORE_DIALOG = new RestoreNavigationAction(10);
    public static final RestoreNavigationAction CONNECTING_TO_DRIVE_DIALOG = new RestoreNavigationAction(11);
    public static final RestoreNavigationAction ANALYTICS_FLUSH_SECOND = new RestoreNavigationAction(12);
    public static final RestoreNavigationAction OLD_PHONE_YES = new RestoreNavigationAction(13);
    public static final RestoreNavigationAction GOOGLE_SIGN_IN_FAILURE = new RestoreNavigationAction(14);
    public final int kind;

    public RestoreNavigationAction(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * Every case repeats the null check on the controller before acting on the current back stack.
     */
    public final void navigate(NavController navigationController) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                // Kind 0 navigates by the action id action_after_no_backup_found, so that action
                // must be reachable from the current destination or navigation throws.
                navigationController.navigate(new ActionOnlyNavDirections(R.id.action_after_no_backup_found));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                // Pops up to and including main_navigation before opening the welcome screen, so
                // going back from welcome does not return into that graph. choose_account_key is
                // set to true in the welcome screen's arguments.
                navigationController.popBackStack(R.id.main_navigation, true);
                Bundle welcomeArgs = new Bundle();
                welcomeArgs.putBoolean("choose_account_key", true);
                navigationController.navigate(R.id.enrollment_welcome_destination, welcomeArgs, null);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.navigate(R.id.backup_found_no_ir_no_3pr_destination, null, null);
                return;
            case 3: {
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                NavBackStackEntry currentBackStackEntry = navigationController.getCurrentBackStackEntry();
                // Kinds 3 and 9 pop only when the top entry is the networking loading dialog.
                // Calling them when the dialog is already gone, or with an empty back stack, does
                // nothing rather than popping an unrelated screen.
                if (currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == R.id.nav_main_networking_loading_dialog) {
                    navigationController.popBackStack();
                }
                return;
            }
            case 4:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.navigate(R.id.restore_3pr_navigation, null, null);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.navigate(ActionFactoriesKt.actionTo3prSetPassword(false, 7));
                return;
            case 7: {
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                ScanMode scanMode = ScanMode.INSTANT_RESTORE;
                Intrinsics.checkNotNullParameter(scanMode, "scanMode");
                // Opens the QR scanner in INSTANT_RESTORE mode, with the first constructor
                // argument passed as false.
                navigationController.navigate(new ActionOldPhoneToScanQr(false, scanMode));
                return;
            }
            case 8:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.navigate(R.id.nav_disable_duo_restore_dialog, null, null);
                return;
            case 9: {
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                NavBackStackEntry currentBackStackEntry = navigationController.getCurrentBackStackEntry();
                if (currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == R.id.nav_main_networking_loading_dialog) {
                    navigationController.popBackStack();
                }
                return;
            }
            case 10:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.navigate(R.id.nav_disable_third_party_restore_dialog, null, null);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                // Opens the loading dialog with connecting_to_drive_message as its argument; kinds
                // 3 and 9 later pop this same destination.
                navigationController.navigate(R.id.nav_main_networking_loading_dialog, new LoadingDialogFragmentArgs(R.string.connecting_to_drive_message).toBundle(), null);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.navigate(new ActionOnlyNavDirections(R.id.action_old_phone_yes));
                return;
            default:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                // Kind 14 and any kind without its own case land here, showing a simple error
                // dialog with the sign-in failure title and description.
                navigationController.navigate(new ActionShowSimpleErrorDialog(R.string.google_sign_in_failure_title, R.string.google_sign_in_failure_desc));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // Every kind except 6 and 12 casts its argument to NavController, so an argument of the
        // wrong type throws ClassCastException before any navigation.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            default:
                navigate((NavController) obj);
                return unit;
            case 6:
            case 12: {
                // The cast to Void accepts only null. The inner switch flushes analytics for both
                // kinds.
                Void ignored = (Void) obj;
                switch (kind) {
                    case 6:
                        Analytics.flush();
                        break;
                    default:
                        Analytics.flush();
                        break;
                }
                return unit;
            }
        }
    }
}
