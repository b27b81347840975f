/*
 * Drives the one-time Bluetooth permission prompt. It supplies the base view model with the
 * permission title, body and type, and switches the continue label once the viewed setting is
 * true. Both checkPermissionState and onPermissionsResult funnel into navigateByPermissionState
 * once connect permissions are held. That method either pops back or, with the feature flag on and
 * the adapter off, moves on to the adapter-enablement screen. onPermissionsResult also records the
 * prompt as answered in the boolean setting, whatever the outcome.
 */
package app.bluetooth;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.base.BaseUiLambda;
import com.welsarix.duomobile.ui.push_os_logon.BluetoothPermissionType;

import app.analytics2.UserPropertyLogger;
import app.consent.BluetoothPermissionState;
import app.core.AppNavigator;
import app.di.Feature;
import app.di.FeatureImpl;
import app.error.ErrorMessageMapper;
import app.prefs.BooleanSetting;
import app.prefs.Setting;
import app.push.ui.GardeLiaViewModel;
import app.push4.TransactionStore;
import app.ui.support.OwnerScopedLiveData;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavOptions;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavOptionsBuilderKt;

public final class OneTimeBluetoothPermissionViewModel extends BasePermissionViewModel {
    /**
     * Options shared by the permission-request and adapter-enablement navigations in
     * NavigationAction. They are built once, when this class is initialized.
     */
    public static final NavOptions NAV_OPTIONS = NavOptionsBuilderKt.navOptions(NavigationAction.NAV_OPTIONS_SETUP);
    public final AppNavigator actionProvider;
    public final Feature flagProvider;
    public final OwnerScopedLiveData settingSignal;
    public final OwnerScopedLiveData settingSignalAlias;
    public final BluetoothPermissionState statusReporter;
    /**
     * Boolean setting that onPermissionsResult sets to TRUE; getContinueButtonRes reads it to
     * choose the label.
     */
    public final Setting viewedPermissionSetting;

    @Override // app.bluetooth.BasePermissionViewModel
    public final int getBodyRes() {
        return R.string.bluetooth_one_time_permission_body;
    }

    @Override // app.bluetooth.BasePermissionViewModel
    public final int getContinueButtonRes() {
        // areEqual against true treats null and false alike. Only a stored TRUE switches the
        // button to the later-settings label.
        if (Intrinsics.areEqual(this.viewedPermissionSetting.getValue(), (Object) true)) {
            return R.string.bluetooth_update_later_settings_button_label;
        }
        return R.string.bluetooth_one_time_permission_continue;
    }

    @Override // app.bluetooth.BasePermissionViewModel
    public final int getTitleRes() {
        return R.string.bluetooth_one_time_permission_title;
    }

    @Override // app.bluetooth.BasePermissionViewModel
    public final BluetoothPermissionType getPermissionType() {
        return BluetoothPermissionType.WHY_IS_PERMISSION_REQUIRED_OS_PWL;
    }

    @Override // app.bluetooth.BasePermissionViewModel
    public final void checkPermissionState() {
        // With connect permissions missing nothing is posted, and the prompt stays on screen.
        if (this.statusReporter.hasConnectPermissions()) {
            navigateByPermissionState();
        }
    }

    /**
     * With the flag off, or with the flag on and the adapter on, it posts
     * POP_AFTER_PERMISSION_GRANTED. Only with the flag on and the adapter off does it post
     * NAVIGATE_TO_ADAPTER_ENABLEMENT, which opens the enablement screen with NAV_OPTIONS.
     */
    public final void navigateByPermissionState() {
        if (!((FeatureImpl) this.flagProvider).isEnabled() || this.statusReporter.isBluetoothEnabled()) {
            postEvent(NavigationAction.POP_AFTER_PERMISSION_GRANTED);
        } else {
            postEvent(NavigationAction.NAVIGATE_TO_ADAPTER_ENABLEMENT);
        }
    }

    /**
     * The answer to the permission request (the grant map is never read). Same rule as the
     * enablement screen: granted connect permission navigates by state, a missing one dismisses
     * the flow, and feature off pops to a destination; both mark the settings as viewed.
     */
    public final void onPermissionsResult() {
        // The flag is read once here and again inside navigateByPermissionState. With the flag on,
        // a granted result therefore always goes through the adapter check.
        boolean isEnabled = ((FeatureImpl) this.flagProvider).isEnabled();
        Setting setting = this.viewedPermissionSetting;
        if (isEnabled) {
            // Stored before any event is posted, so getContinueButtonRes returns the
            // later-settings label if the prompt is shown again.
            setting.setValue(Boolean.TRUE);
            if (this.statusReporter.hasConnectPermissions()) {
                navigateByPermissionState();
            } else {
                // Connect permission is still missing after the request, so the prompt is simply
                // popped.
                postEvent(NavigationAction.POP_BACK_STACK);
            }
        } else {
            setting.setValue(Boolean.TRUE);
            // With the feature off the result is not inspected, and the screen pops whatever the
            // user granted.
            postEvent(NavigationAction.POP_BACK_STACK_SECONDARY);
        }
    }

    @Override
    public final Function1 getPendingAction() {
        return BaseUiLambda.DEFAULT_PENDING_ACTION;
    }

    public OneTimeBluetoothPermissionViewModel(BooleanSetting booleanSetting, TransactionStore transactionStore, ErrorMessageMapper errorMessageMapper, AppNavigator appNavigator, BluetoothPermissionState bluetoothPermissionState, FeatureImpl featureImpl, GardeLiaViewModel gardeLiaViewModel, UserPropertyLogger userPropertyLogger) {
        super(transactionStore, errorMessageMapper, gardeLiaViewModel, userPropertyLogger);
        Intrinsics.checkNotNullParameter(booleanSetting, "viewedBluetoothPermissionSetting");
        Intrinsics.checkNotNullParameter(transactionStore, "pushTransactionRepository");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "errorMessageMapper");
        Intrinsics.checkNotNullParameter(appNavigator, "externalActivityLauncher");
        Intrinsics.checkNotNullParameter(bluetoothPermissionState, "bluetoothStatusReporter");
        Intrinsics.checkNotNullParameter(featureImpl, "bluetoothPermsUiFeature");
        Intrinsics.checkNotNullParameter(gardeLiaViewModel, "pushData");
        Intrinsics.checkNotNullParameter(userPropertyLogger, "analyticsEmitter");
        this.viewedPermissionSetting = booleanSetting;
        this.actionProvider = appNavigator;
        this.statusReporter = bluetoothPermissionState;
        this.flagProvider = featureImpl;
        OwnerScopedLiveData ownerScopedLiveData = new OwnerScopedLiveData();
        this.settingSignal = ownerScopedLiveData;
        // Both fields refer to one new OwnerScopedLiveData, so a value set through either name is
        // seen through both.
        this.settingSignalAlias = ownerScopedLiveData;
    }
}
