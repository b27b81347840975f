/*
 * Handles the two buttons on the response screen, doing what the access-paused screen does with
 * the codes swapped. Code 0 records "okay" and posts null to navigationEvents to leave the flow.
 * Any other code records "learn_more" and opens the help article through externalActivityLauncher.
 */
package app.cyraren;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenResponseFragment;

import kotlin.collections.MapsKt;

public final class ResponseClickListener implements View.OnClickListener {
    public final int clickAction;
    public final CyraRenResponseFragment fragment;

    public ResponseClickListener(CyraRenResponseFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        java.util.Map action = MapsKt.emptyMap();
        int clickAction = this.clickAction;
        CyraRenResponseFragment fragment = this.fragment;
        // Each branch tracks the click before acting, so the click is recorded even if the action
        // that follows throws.
        switch (clickAction) {
            case 0: {
                int i = CyraRenResponseFragment.initialState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CyraRenViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "okay", action);
                viewModel.navigationEvents.setValue(null);
                return;
            }
            default: {
                int j = CyraRenResponseFragment.initialState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CyraRenViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "learn_more", action);
                viewModel.externalActivityLauncher.openUrl("https://help.vendor.example/s/article/7801");
                return;
            }
        }
    }
}
