/*
 * Carries a view model and a variant, and on invoke calls navigateToResponse with a fraud flag
 * taken from the variant. Both levels of switch dispatch on the same variant, so there are two
 * outcomes: variant 0 passes false and any other variant passes true. The call only posts a
 * navigation function to eventChannel. The screen is therefore chosen when that function runs,
 * using canQuarantine at that moment.
 */
package app.cyraren;

import com.welsarix.duomobile.ui.base.BaseViewModel;

/**
 * No-argument action run once the alert is answered: it leads to the response screen, with
 * has-reported-fraud false for variant 0 (valid) and true for any other variant (fraud).
 */
public final class ViewModelStateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CyraRenViewModel viewModel;

    public ViewModelStateAction(CyraRenViewModel viewModel, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BaseViewModel viewModel = this.viewModel;
        int variant = this.variant;
        switch (variant) {
            case 0:
                int variantInt = variant;
                switch (variantInt) {
                    case 0: {
                        viewModel.getClass();
                        // hideProgress is the value passed as navigateToResponse's
                        // hasReportedFraud; false here sends the user to the response screen.
                        boolean hideProgress = false;
                        this.viewModel.navigateToResponse(hideProgress);
                        break;
                    }
                    default: {
                        boolean hideProgress = true;
                        viewModel.getClass();
                        this.viewModel.navigateToResponse(hideProgress);
                        break;
                    }
                }
                return unit;
            default:
                variantInt = variant;
                switch (variantInt) {
                    case 0: {
                        viewModel.getClass();
                        boolean hideProgress = false;
                        this.viewModel.navigateToResponse(hideProgress);
                        break;
                    }
                    default: {
                        // true here leads to access-paused when the alert can quarantine, and
                        // otherwise to the response screen with hasReportedFraud set.
                        boolean hideProgress = true;
                        viewModel.getClass();
                        this.viewModel.navigateToResponse(hideProgress);
                        break;
                    }
                }
                return unit;
        }
    }
}
