package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.UserPropertyLogger;
import app.nav.args.ActionProceedToSetPasswordInstructions;
import app.nav.args.ActionShowSimpleErrorDialog;

import analytics.events.SetupOutcomeEvent;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * With variant = 0 this is a back-press handler that records SetupOutcomeEvent(4). Any other
 * variant navigates after a reconnect failure.
 */
public final class ReconnectFailureLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * The view model is both the source of restore state and the receiver for tracked events.
     */
    public final QrScanViewModel viewModel;
    public final int variant;

    public ReconnectFailureLambda(QrScanViewModel accountSetupViewModel, int variant) {
        super(1);
        this.variant = variant;
        this.viewModel = accountSetupViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        QrScanViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                // The UserPropertyLogger argument is only null-checked; the outcome event is
                // recorded on the view model, which is passed as its own receiver.
                Intrinsics.checkNotNullParameter((UserPropertyLogger) p1, "$this$registerForBackButtonPress");
                viewModel.trackEvent(viewModel, new SetupOutcomeEvent(4));
                return unit;
            default:
                androidx.navigation.NavController $this$reconnectFailed = (androidx.navigation.NavController) p1;
                Intrinsics.checkNotNullParameter($this$reconnectFailed, "$this$withNavigationController");
                // During a restore the user is sent to the set-password instructions for the
                // backup account; otherwise a simple error dialog reports that some accounts
                // failed to reconnect.
                if (viewModel.isRestoreInProgress()) {
                    String restoreKey = viewModel.getDuoRestoreSettings().getBackupAccountName();
                    // A missing backup account name becomes "", so the navigation action always
                    // gets a non-null string.
                    if (restoreKey == null) {
                        restoreKey = "";
                    }
                    $this$reconnectFailed.navigate(new ActionProceedToSetPasswordInstructions(restoreKey, true, false));
                } else {
                    $this$reconnectFailed.navigate(new ActionShowSimpleErrorDialog(R.string.ir_reconnect_some_accounts_failed_title, R.string.ir_reconnect_some_accounts_failed_desc));
                }
                return unit;
        }
    }
}
