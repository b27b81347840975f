/*
 * Handles the two buttons on the access-paused screen, choosing what to do from the clickAction
 * code given at construction. Both paths fetch the screen's CyraRenViewModel from the fragment and
 * record the click through its screen tracker with an empty property map before acting. Code 0
 * opens a help article through the external activity launcher. Any other code posts null to
 * navigationEvents, the same value loadAlert posts when it exits the flow.
 */
package app.cyraren;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenAccessPausedFragment;

import kotlin.collections.MapsKt;

public final class AccessPausedClickListener implements View.OnClickListener {
    public final int clickAction;
    public final CyraRenAccessPausedFragment fragment;

    public AccessPausedClickListener(CyraRenAccessPausedFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        java.util.Map action = MapsKt.emptyMap();
        int clickAction = this.clickAction;
        CyraRenAccessPausedFragment fragment = this.fragment;
        // Only 0 is tested, so every other value, negatives included, takes the "okay" branch.
        switch (clickAction) {
            case 0: {
                int i = CyraRenAccessPausedFragment.initialFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CyraRenViewModel viewModel = (CyraRenViewModel) fragment.viewModel.getValue();
                viewModel.trackButtonClick(viewModel, "learn_more", action);
                viewModel.externalActivityLauncher.openUrl("https://help.vendor.example/s/article/7801");
                break;
            }
            default: {
                int j = CyraRenAccessPausedFragment.initialFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CyraRenViewModel viewModel = (CyraRenViewModel) fragment.viewModel.getValue();
                viewModel.trackButtonClick(viewModel, "okay", action);
                viewModel.navigationEvents.setValue(null);
                break;
            }
        }
    }
}
