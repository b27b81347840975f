package app.cyraren;

import app.lambda.ShowLoadingAction;

import com.welsarix.duomobile.ui.base.BaseViewModel;

/**
 * No-argument action that posts a ShowLoadingAction on the view model's event channel. Variant 0
 * builds it with false; any other variant builds it with true.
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
        // The outer and inner switches test the same variant. The event posted therefore depends
        // only on whether variant is 0.
        switch (variant) {
            case 0:
                int variantInt = variant;
                switch (variantInt) {
                    case 0: {
                        viewModel.getClass();
                        boolean hideProgress = false;
                        ShowLoadingAction event = new ShowLoadingAction(hideProgress, viewModel, 1);
                        viewModel.eventChannel.offer(event);
                        break;
                    }
                    default: {
                        boolean hideProgress = true;
                        viewModel.getClass();
                        ShowLoadingAction event = new ShowLoadingAction(hideProgress, viewModel, 1);
                        viewModel.eventChannel.offer(event);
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
                        ShowLoadingAction event = new ShowLoadingAction(hideProgress, viewModel, 1);
                        viewModel.eventChannel.offer(event);
                        break;
                    }
                    default: {
                        boolean hideProgress = true;
                        viewModel.getClass();
                        ShowLoadingAction event = new ShowLoadingAction(hideProgress, viewModel, 1);
                        viewModel.eventChannel.offer(event);
                        break;
                    }
                }
                return unit;
        }
    }
}
