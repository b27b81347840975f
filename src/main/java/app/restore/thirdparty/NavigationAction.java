/*
 * Turns a navigation event into a NavController call: each static instance is a one-argument
 * function that, given a NavController, navigates, pops the back stack, or does both. View models
 * post these instances to their eventChannel, as the click listeners do with exitBackupDiscarded,
 * toAccountList and confirmBackupDelete. Applying one to a NavController performs the move.
 * Because invoke reads only the fixed index and its argument, each static instance holds no other
 * state and can be reused for every event.
 */
package app.restore.thirdparty;

import androidx.navigation.ActionOnlyNavDirections;

import app.nav.args.ActionFactoriesKt;
import app.nav.args.ActionShowSimpleErrorDialog;
import app.nav.args.Start3pr;

import com.welsarix.duomobile.R;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationAction extends Lambda implements Function1 {
    /**
     * The nine shared instances cover indices 0 to 8, one for each branch of invoke.
     */
    public static final NavigationAction returnFromBackupDiscarded = new NavigationAction(0);
    public static final NavigationAction exitBackupDiscarded = new NavigationAction(1);
    public static final NavigationAction clearBackStack = new NavigationAction(2);
    public static final NavigationAction reactivationFailed = new NavigationAction(3);
    public static final NavigationAction backupDiscardedDone = new NavigationAction(4);
    public static final NavigationAction toAccountList = new NavigationAction(5);
    public static final NavigationAction confirmBackupDelete = new NavigationAction(6);
    public static final NavigationAction confirmLastPasswordAttempt = new NavigationAction(7);
    public static final NavigationAction returnToCaller = new NavigationAction(8);
    /**
     * Fixed at construction. Values 0 to 7 select a listed case, and 8 or any other value runs the
     * actionTo3prSetPassword branch.
     */
    public final int index;

    public NavigationAction(int i) {
        super(1);
        this.index = i;
    }

    /**
     * Every branch casts the argument to NavController, checks that it is non-null and returns
     * Unit; passing anything other than a NavController fails at the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                NavController withNavigationController = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
                withNavigationController.navigate(new Start3pr(true, false, false));
                return unit;
            case 1:
                NavController withNavigationController2 = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController2, "$this$withNavigationController");
                withNavigationController2.navigate(new ActionOnlyNavDirections(R.id.action_third_party_backup_discarded_exit));
                return unit;
            case 2:
                NavController withNavigationController3 = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController3, "$this$withNavigationController");
                // The boolean popBackStack returns, false when nothing could be popped, is
                // ignored, so an empty back stack makes this a no-op.
                withNavigationController3.popBackStack();
                return unit;
            case 3:
                NavController withNavigationController4 = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController4, "$this$withNavigationController");
                // The title and body both come from fixed string resources, so this dialog always
                // shows the same reactivation-failed text.
                withNavigationController4.navigate(new ActionShowSimpleErrorDialog(R.string.duo_restore_reactivation_failed_title, R.string.duo_restore_reactivation_failed_body));
                return unit;
            case 4:
                NavController withNavigationController5 = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController5, "$this$withNavigationController");
                // Order is fixed: popBackStack() runs first, and only then is action_backup_discarded
                // navigated to. This differs from clearBackStack, which calls popBackStack() alone.
                withNavigationController5.popBackStack();
                withNavigationController5.navigate(new ActionOnlyNavDirections(R.id.action_backup_discarded));
                return unit;
            case 5:
                NavController withNavigationController6 = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController6, "$this$withNavigationController");
                withNavigationController6.navigate(new ActionOnlyNavDirections(R.id.action_to_account_list));
                return unit;
            case 6:
                NavController withNavigationController7 = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController7, "$this$withNavigationController");
                // Navigates straight to a destination ID with no arguments and no NavOptions,
                // unlike the action-based branches above.
                withNavigationController7.navigate(R.id.restore_3pr_confirm_backup_delete_destination, null, null);
                return unit;
            case 7:
                NavController withNavigationController8 = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController8, "$this$withNavigationController");
                // Uses the same direct-destination form as confirmBackupDelete, targeting the
                // last-password-attempt confirmation.
                withNavigationController8.navigate(R.id.confirm_last_pwd_attempt_destination, null, null);
                return unit;
            default:
                NavController withNavigationController9 = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController9, "$this$withNavigationController");
                // The arguments true and 6 are fixed, so every use of this branch requests the
                // same set-password directions.
                withNavigationController9.navigate(ActionFactoriesKt.actionTo3prSetPassword(true, 6));
                return unit;
        }
    }
}
