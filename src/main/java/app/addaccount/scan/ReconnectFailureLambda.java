package app.addaccount.scan;

import app.analytics2.UserPropertyLogger;
import app.nav.args.ActionProceedToSetPasswordInstructions;
import app.nav.args.ActionShowSimpleErrorDialog;

import analytics.events.SetupOutcomeEvent;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * With i = 0 this is a back-press handler that records SetupOutcomeEvent(4). Any other i navigates
 * after a reconnect failure.
 */
public final class ReconnectFailureLambda extends Lambda implements Function1 {
    public final AccountSetupViewModel viewModel;
    public final int i;

    public ReconnectFailureLambda(AccountSetupViewModel accountSetupViewModel, int i) {
        super(1);
        this.i = i;
        this.viewModel = accountSetupViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int i = this.i;
        AccountSetupViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                ah.g_2.G((UserPropertyLogger) p1, "$this$registerForBackButtonPress");
                viewModel.trackEvent(viewModel, new SetupOutcomeEvent(4));
                return unit;
            default:
                e4.v_2 $this$reconnectFailed = (e4.v_2) p1;
                ah.g_2.G($this$reconnectFailed, "$this$withNavigationController");
                // During a restore the flow still moves on to the set-password instructions.
                // Outside a restore, a dialog reports that some accounts failed.
                if (viewModel.restoreInProgress) {
                    String restoreKey = viewModel.duoRestoreSettings.getRestoreKey();
                    // A missing restore key is passed on as an empty string, so the action never
                    // receives null.
                    if (restoreKey == null) {
                        restoreKey = "";
                    }
                    $this$reconnectFailed.n(new ActionProceedToSetPasswordInstructions(restoreKey, true, false));
                } else {
                    $this$reconnectFailed.n(new ActionShowSimpleErrorDialog(R.string.ir_reconnect_some_accounts_failed_title, R.string.ir_reconnect_some_accounts_failed_desc));
                }
                return unit;
        }
    }
}
