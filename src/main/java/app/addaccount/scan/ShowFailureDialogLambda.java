/*
 * Shows a simple error dialog titled ACT_FAILED_TITLE through a NavController, with the message
 * chosen from the reason code and the mode. Reason code 1 picks ACT_CODE_PARSE_FAILED_MSG in mode
 * 0 and ACT_FAILED_BARCODE_MSG in any other mode; every other reason code picks
 * ACT_FAILED_LINK_MSG in both. ParseOtpUriContinuation uses mode 1.
 */
package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import app.nav.args.ActionShowSimpleErrorDialog;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowFailureDialogLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int $reasonCode;
    public final int mode;

    public ShowFailureDialogLambda(int reasonCode, int mode) {
        super(1);
        this.mode = mode;
        this.$reasonCode = reasonCode;
    }

    public final void invoke$showFailure(androidx.navigation.NavController $this$showFailure) {
        int reasonCode = this.$reasonCode;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter($this$showFailure, "$this$withNavigationController");
                // For example, reason 1 in mode 0 gives ACT_CODE_PARSE_FAILED_MSG, while reason 2
                // in mode 0 gives ACT_FAILED_LINK_MSG.
                ActionShowSimpleErrorDialog actionShowSimpleErrorDialog = new ActionShowSimpleErrorDialog(R.string.ACT_FAILED_TITLE, reasonCode == 1 ? R.string.ACT_CODE_PARSE_FAILED_MSG : R.string.ACT_FAILED_LINK_MSG);
                $this$showFailure.navigate(actionShowSimpleErrorDialog);
                return;
            default:
                Intrinsics.checkNotNullParameter($this$showFailure, "$this$withNavigationController");
                ActionShowSimpleErrorDialog actionShowSimpleErrorDialog2 = new ActionShowSimpleErrorDialog(R.string.ACT_FAILED_TITLE, reasonCode == 1 ? R.string.ACT_FAILED_BARCODE_MSG : R.string.ACT_FAILED_LINK_MSG);
                $this$showFailure.navigate(actionShowSimpleErrorDialog2);
                return;
        }
    }
    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        // Both branches call the same helper, which does its own switch on mode; p1 must be a
        // NavController or the cast fails.
        switch (this.mode) {
            case 0:
                invoke$showFailure((androidx.navigation.NavController) p1);
                return unit;
            default:
                invoke$showFailure((androidx.navigation.NavController) p1);
                return unit;
        }
    }
}
