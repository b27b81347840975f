/*
 * Defines seven shared navigation callbacks that take a NavController, one per variant from 0 to
 * 6. Variants 0 and 1 open the QR scanner in ADD_ACCOUNT mode. Variants 2 and 3 open fixed error
 * dialogs by id, and 4 opens the helpdesk action. Variants 5 and 6 show a simple error dialog
 * titled ACT_FAILED_TITLE. Instances carry no other state, so the same singleton can be dispatched
 * more than once.
 */
package app.addaccount.scan;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.ScanMode;

import app.nav.args.ActionShowSimpleErrorDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanNavAction extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * Dispatched by the account-type picker's QR button; headBackToAppAction below is posted by
     * HeadBackToAppClickListener.
     */
    public static final ScanNavAction addAccountAction = new ScanNavAction(0);

    public static final ScanNavAction headBackToAppAction = new ScanNavAction(1);

    public static final ScanNavAction noAccountsRestoredAction = new ScanNavAction(2);

    public static final ScanNavAction badQrAction = new ScanNavAction(3);

    public static final ScanNavAction callHelpdeskAction = new ScanNavAction(4);

    public static final ScanNavAction versionParseErrorAction = new ScanNavAction(5);

    public static final ScanNavAction barcodeErrorAction = new ScanNavAction(6);
    /**
     * Any value outside 0 to 5 takes the default branch, so it behaves like variant 6, the barcode
     * error.
     */
    public final int variant;

    public ScanNavAction(int variant) {
        super(1);
        this.variant = variant;
    }

    public final void navigate(androidx.navigation.NavController navigationController) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                ScanMode scanMode = ScanMode.ADD_ACCOUNT;
                Intrinsics.checkNotNullParameter(scanMode, "scanMode");
                // Navigates by action id and passes only the arguments Bundle built from
                // ActionGoToQrScan, with null for its first and last arguments, false, and
                // ADD_ACCOUNT.
                navigationController.navigate(R.id.action_to_add_account_qr_scan, new ActionGoToQrScan(null, false, scanMode, null).getArguments());
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                ScanMode scanMode = ScanMode.ADD_ACCOUNT;
                Intrinsics.checkNotNullParameter(scanMode, "scanMode");
                // Reaches the same scanner as variant 0, but hands the directions object to
                // navigate instead of an id and a Bundle.
                navigationController.navigate(new ActionGoToQrScan(null, false, scanMode, null));
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // The error dialog opens with null arguments and null navigation options.
                navigationController.navigate(R.id.nav_ir_no_accounts_restored_error_dialog, null, null);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.navigate(R.id.nav_ir_bad_qr_error_dialog, null, null);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // ActionOnlyNavDirections carries only the action id and no arguments.
                navigationController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_to_call_helpdesk));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // Variants 5 and 6 differ only in the message resource: a version parse error
                // here, a barcode failure below.
                navigationController.navigate(new ActionShowSimpleErrorDialog(R.string.ACT_FAILED_TITLE, R.string.offline_activation_code_version_parse_text));
                return;
            default:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.navigate(new ActionShowSimpleErrorDialog(R.string.ACT_FAILED_TITLE, R.string.ACT_FAILED_BARCODE_MSG));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch does the same thing; navigate makes the variant split itself and the
        // callback returns Unit.
        switch (this.variant) {
            case 0:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
            case 1:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
            case 2:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
            case 3:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
            case 4:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
            case 5:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
            default:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
        }
    }
}
