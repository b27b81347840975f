/*
 * Routes clicks from the Bluetooth prompt fragment's buttons into navigation events on that
 * fragment's view model. The variant given to the constructor fixes which button this listener
 * serves. Nothing navigates directly: each branch hands a function to postEvent, and the
 * NavController work runs when the view model's event is consumed.
 */
package app.bluetooth;

import android.view.View;

import androidx.navigation.NavController;

import app.nav.args.ActionToWhyIsBluetoothPermissionRequired;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for two buttons. Variant 0 posts the navigation to the explanation of the view model's permission type, and
 * every other variant posts NAVIGATE_TO_PUSH_DENYING.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 is special; every other value takes the default
     * branch.
     */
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
        switch (variant) {
            case 0: {
                // Read only so that the fragment class is initialized.
                int classInit = BluetoothPromptFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(bluetoothPromptFragment, "this$0");
                // Captured by the lambda below, so getPermissionType is called when the event
                // runs, not at click time.
                BasePermissionViewModel viewModel = bluetoothPromptFragment.getViewModel();
                viewModel.postEvent((Function1<NavController, Unit>) controller -> {
                    // For the adapter view model this carries
                    // WHY_IS_BLUETOOTH_ADAPTER_ENABLEMENT_REQUIRED. For the one-time view model it
                    // carries WHY_IS_PERMISSION_REQUIRED_OS_PWL.
                    controller.navigate(new ActionToWhyIsBluetoothPermissionRequired(viewModel.getPermissionType()));
                    return Unit.INSTANCE;
                });
                return;
            }
            default: {
                int classInit = BluetoothPromptFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(bluetoothPromptFragment, "this$0");
                // NAVIGATE_TO_PUSH_DENYING is variant 0, which navigates to
                // push_denying_destination with a null Bundle and null options.
                bluetoothPromptFragment.getViewModel().postEvent(NavigationAction.NAVIGATE_TO_PUSH_DENYING);
                return;
            }
        }
    }
}
