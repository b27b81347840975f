/*
 * Handles the answer buttons on the alert details screen. Code 1 records a "valid" click and
 * reports the change as valid. Code 0 and every other code record a "fraud" click, set
 * fraudReported and report the change as fraud. Each report is a ReportAlertCoroutine launched in
 * the view model's scope. It receives a progress message string, the coroutine that sends the
 * report, and a ViewModelStateAction whose variant (1 for fraud, 0 for valid) selects the flag
 * passed to navigateToResponse.
 */
package app.cyraren;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenDetailsFragment;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DetailsClickListener implements View.OnClickListener {
    public final int clickAction;
    public final CyraRenDetailsFragment fragment;

    public DetailsClickListener(CyraRenDetailsFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        java.util.Map action = MapsKt.emptyMap();
        int clickAction = this.clickAction;
        CyraRenDetailsFragment fragment = this.fragment;
        switch (clickAction) {
            case 0: {
                int i = CyraRenDetailsFragment.initialCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CyraRenViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "fraud", action);
                // Set before the report is launched, so getIsUserInSelfReported is already true
                // while the report runs.
                viewModel.fraudReported = true;
                ReportFraudCoroutine coroutine = new ReportFraudCoroutine(viewModel, null);
                // Variant 1 makes the action call navigateToResponse(true). That leads to the
                // access-paused screen when the alert can quarantine.
                ViewModelStateAction errorCallback = new ViewModelStateAction(viewModel, 1);
                ReportAlertCoroutine reportCoroutine = new ReportAlertCoroutine(viewModel, R.string.reporting_push_as_fraud, coroutine, errorCallback, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reportCoroutine);
                break;
            }
            case 1: {
                int j = CyraRenDetailsFragment.initialCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CyraRenViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "valid", action);
                ReportValidCoroutine coroutine = new ReportValidCoroutine(viewModel, null);
                // Variant 0 makes the action call navigateToResponse(false), so a valid answer
                // always leads to the response screen, never to access-paused.
                ViewModelStateAction errorCallback = new ViewModelStateAction(viewModel, 0);
                ReportAlertCoroutine reportCoroutine = new ReportAlertCoroutine(viewModel, R.string.reporting_valid, coroutine, errorCallback, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reportCoroutine);
                break;
            }
            // Any code not listed behaves exactly like code 0.
            default: {
                int k = CyraRenDetailsFragment.initialCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CyraRenViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "fraud", action);
                viewModel.fraudReported = true;
                ReportFraudCoroutine coroutine = new ReportFraudCoroutine(viewModel, null);
                ViewModelStateAction errorCallback = new ViewModelStateAction(viewModel, 1);
                ReportAlertCoroutine reportCoroutine = new ReportAlertCoroutine(viewModel, R.string.reporting_push_as_fraud, coroutine, errorCallback, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reportCoroutine);
                break;
            }
        }
    }
}
