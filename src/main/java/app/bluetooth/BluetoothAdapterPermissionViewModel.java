/*
 * Drives the screen that asks the user to switch the Bluetooth adapter on. It gives the base view
 * model the enablement title, body, continue label and adapter-enablement permission type. When
 * checkPermissionState finds the adapter enabled, it posts POP_AFTER_ADAPTER_ENABLED, which pops
 * the back stack. While the adapter stays off, the screen is left as it is.
 */
package app.bluetooth;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.base.BaseUiLambda;
import com.welsarix.duomobile.ui.push_os_logon.BluetoothPermissionType;

import app.analytics2.UserPropertyLogger;
import app.consent.BluetoothPermissionState;
import app.error.ErrorMessageMapper;
import app.push.ui.GardeLiaViewModel;
import app.push4.TransactionStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothAdapterPermissionViewModel extends BasePermissionViewModel {
    /**
     * Source of the live adapter state; it is asked again on every checkPermissionState call
     * rather than cached.
     */
    public final BluetoothPermissionState statusReporter;

    @Override // app.bluetooth.BasePermissionViewModel
    public final int getBodyRes() {
        return R.string.bluetooth_adapter_enablement_body;
    }

    @Override // app.bluetooth.BasePermissionViewModel
    public final int getContinueButtonRes() {
        // The same label that the one-time permission screen shows until its viewed setting
        // becomes true.
        return R.string.bluetooth_one_time_permission_continue;
    }

    @Override // app.bluetooth.BasePermissionViewModel
    public final int getTitleRes() {
        // BasePermissionViewModel.screenType compares against this exact id to report
        // BLUETOOTH_ENABLEMENT.
        return R.string.bluetooth_adapter_enablement_title;
    }

    @Override // app.bluetooth.BasePermissionViewModel
    public final BluetoothPermissionType getPermissionType() {
        // ClickDispatcher reads this when the user asks for the explanation, and passes it into
        // the navigation action for the explanation screen.
        return BluetoothPermissionType.WHY_IS_BLUETOOTH_ADAPTER_ENABLEMENT_REQUIRED;
    }

    @Override // app.bluetooth.BasePermissionViewModel
    public final void checkPermissionState() {
        // There is no else branch: with the adapter still off nothing is posted, and calling this
        // again is harmless.
        if (this.statusReporter.isBluetoothEnabled()) {
            postEvent(NavigationAction.POP_AFTER_ADAPTER_ENABLED);
        }
    }

    @Override
    public final Function1 getPendingAction() {
        return BaseUiLambda.DEFAULT_PENDING_ACTION;
    }

    public BluetoothAdapterPermissionViewModel(TransactionStore transactionStore, ErrorMessageMapper errorMessageMapper, BluetoothPermissionState bluetoothPermissionState, GardeLiaViewModel gardeLiaViewModel, UserPropertyLogger userPropertyLogger) {
        super(transactionStore, errorMessageMapper, gardeLiaViewModel, userPropertyLogger);
        Intrinsics.checkNotNullParameter(transactionStore, "pushTransactionRepository");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "errorMessageMapper");
        Intrinsics.checkNotNullParameter(bluetoothPermissionState, "bluetoothStatusReporter");
        Intrinsics.checkNotNullParameter(gardeLiaViewModel, "pushDataViewModel");
        Intrinsics.checkNotNullParameter(userPropertyLogger, "analyticsEmitter");
        // Assigned only after the super constructor returns, so checkTransaction has already run
        // without this field.
        this.statusReporter = bluetoothPermissionState;
    }
}
