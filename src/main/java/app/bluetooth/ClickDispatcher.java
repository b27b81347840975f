package app.bluetooth;

import android.view.View;

import app.push.ui.ActionLambda;
import app.push.ui.PushViewModelBase;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for two buttons. Variant 0 posts ActionLambda(4) to the fragment's view model, and
 * every other variant posts NAVIGATE_TO_PUSH_DENYING.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int variant;
    public final BluetoothPromptFragment fragment;

    public ClickDispatcher(BluetoothPromptFragment bluetoothPromptFragment, int variant) {
        this.variant = variant;
        this.fragment = bluetoothPromptFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        BluetoothPromptFragment bluetoothPromptFragment = this.fragment;
        // Any variant other than 0 falls to the default branch, so only 0 ever takes the first
        // path.
        switch (variant) {
            case 0: {
                // Read only so that the fragment class is initialized.
                int classInit = BluetoothPromptFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(bluetoothPromptFragment, "this$0");
                PushViewModelBase viewModel = bluetoothPromptFragment.getViewModel();
                viewModel.postEvent(new ActionLambda(4, viewModel));
                return;
            }
            default: {
                int classInit = BluetoothPromptFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(bluetoothPromptFragment, "this$0");
                bluetoothPromptFragment.getViewModel().postEvent(NavigationAction.NAVIGATE_TO_PUSH_DENYING);
                return;
            }
        }
    }
}
