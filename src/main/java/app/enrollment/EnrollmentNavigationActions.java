/*
 * Holds navigation steps for the enrollment flow as reusable one-argument functions on a
 * NavController, with one shared instance per destination. Each constant is built with a distinct
 * action code. invoke casts its argument to NavController and calls navigate, which switches on
 * that code to pick the destination; the return value is always Unit. Callers post a constant as
 * an event, as the analytics disclosure listener does with ANALYTICS_DISABLED_DIALOG.
 */
package app.enrollment;

import androidx.navigation.NavController;

import app.nav.args.ActionNavToAccounts;
import app.nav.args.ActionWelcomeToLinkAccount;
import app.nav.args.ActionWelcomeToNoBackupFound;
import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnrollmentNavigationActions extends Lambda implements Function1 {
    /**
     * The constants below use codes 0 to 5. Any code other than 0 to 4 falls to the default branch
     * of each switch.
     */
    public final int action;
    public static final EnrollmentNavigationActions ANALYTICS_DISABLED_DIALOG = new EnrollmentNavigationActions(0);
    public static final EnrollmentNavigationActions DISABLE_THIRD_PARTY_BACKUP = new EnrollmentNavigationActions(1);
    public static final EnrollmentNavigationActions ENROLLMENT_LINK = new EnrollmentNavigationActions(2);
    public static final EnrollmentNavigationActions NO_BACKUP_FOUND = new EnrollmentNavigationActions(3);
    public static final EnrollmentNavigationActions NAV_TO_ACCOUNTS = new EnrollmentNavigationActions(4);
    public static final EnrollmentNavigationActions DEFAULT_STEP = new EnrollmentNavigationActions(5);

    public final void navigate(NavController $this$withNavigationController) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                // Plain id navigation, with no arguments and no NavOptions.
                $this$withNavigationController.navigate(R.id.analytics_disabled_dialog_destination, null, null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                $this$withNavigationController.navigate(R.id.enrollment_disable_third_party_backup_destination, null, null);
                return;
            case 2:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                // All of the link-account screen's resources, navigation ids and names travel in
                // one directions object. Any change to that screen's arguments has to be matched
                // here.
                $this$withNavigationController.navigate(new ActionWelcomeToLinkAccount(R.raw.link, R.string.enrollment_link_title, R.string.enrollment_link_description, R.string.enrollment_link_button_1_label, R.id.action_enrollment_to_qr_scan, R.string.enrollment_link_button_2_label, R.id.add_account_type_picker_destination, "enrollment.link", "qr_code", "activation_code"));
                return;
            case 3:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                // The no-backup screen receives three string resources and one drawable, all fixed
                // here.
                $this$withNavigationController.navigate(new ActionWelcomeToNoBackupFound(R.string.restore_no_accounts_found, R.string.restore_select_another_acct, R.string.restore_choose_google_account, R.drawable.ill_verified_push_incorrect_code));
                return;
            case 4:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                // Codes 4 and 5 (NAV_TO_ACCOUNTS and DEFAULT_STEP) both open the accounts
                // destination with a null first argument and false.
                $this$withNavigationController.navigate(new ActionNavToAccounts(null, false));
                return;
            default:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                $this$withNavigationController.navigate(new ActionNavToAccounts(null, false));
                return;
        }
    }

    @Override
    public final Object invoke(Object navigationController) {
        // Every branch does the same work and returns Unit. The switch only mirrors the dispatch
        // done in navigate.
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                navigate((NavController) navigationController);
                return unit;
            case 1:
                navigate((NavController) navigationController);
                return unit;
            case 2:
                navigate((NavController) navigationController);
                return unit;
            case 3:
                navigate((NavController) navigationController);
                return unit;
            case 4:
                navigate((NavController) navigationController);
                return unit;
            default:
                navigate((NavController) navigationController);
                return unit;
        }
    }

    public EnrollmentNavigationActions(int action) {
        // super(1) declares arity one for the Kotlin Lambda base.
        super(1);
        this.action = action;
    }
}
