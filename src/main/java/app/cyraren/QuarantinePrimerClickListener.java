/*
 * Handles the two buttons of the quarantine information primer. Code 0 records a "valid" click and
 * launches the same valid-report coroutine the details screen uses, with a ViewModelStateAction of
 * variant 0 that calls navigateToResponse(false). Any other code records "check_activity" and
 * posts OPEN_DETAILS_WITH_QUARANTINE to the view model's eventChannel, which opens the details
 * screen with quarantine ability.
 */
package app.cyraren;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.auth_factor_change_details.QuarantineInformationPrimerFragment;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class QuarantinePrimerClickListener implements View.OnClickListener {
    public final int clickAction;
    public final QuarantineInformationPrimerFragment fragment;

    public QuarantinePrimerClickListener(QuarantineInformationPrimerFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        java.util.Map action = MapsKt.emptyMap();
        int clickAction = this.clickAction;
        QuarantineInformationPrimerFragment fragment = this.fragment;
        switch (clickAction) {
            case 0: {
                int i = QuarantineInformationPrimerFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CyraRenViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "valid", action);
                ReportValidCoroutine coroutine = new ReportValidCoroutine(viewModel, null);
                ViewModelStateAction errorCallback = new ViewModelStateAction(viewModel, 0);
                ReportAlertCoroutine reportCoroutine = new ReportAlertCoroutine(viewModel, R.string.reporting_valid, coroutine, errorCallback, null);
                // Launched in the view model's scope, so the report is tied to the view model's
                // lifetime rather than to this fragment's view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reportCoroutine);
                break;
            }
            default: {
                int j = QuarantineInformationPrimerFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CyraRenViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "check_activity", action);
                // A shared instance is enough because the handler holds no per-alert state; only
                // its variant decides the destination.
                NavigationActionHandler openDetails = NavigationActionHandler.OPEN_DETAILS_WITH_QUARANTINE;
                viewModel.eventChannel.setValue(openDetails);
                break;
            }
        }
    }
}
