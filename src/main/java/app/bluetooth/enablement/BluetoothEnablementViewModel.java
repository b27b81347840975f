/*
 * Holds the state of the bluetooth enablement screen: the content to show, a stream of navigation
 * events, and whether the permission settings were already viewed, which is kept in a boolean
 * setting. The constructor publishes the first content at once. onPermissionsResult updates the
 * setting and then either posts a NavigationAction or republishes content, so the labels and the
 * illustration follow the setting. Screen analytics calls go straight to a ScreenTrackerImpl that
 * this object owns.
 */
package app.bluetooth.enablement;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.analytics2.UserPropertyLogger;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.base.BaseUiLambda;

import app.consent.BluetoothPermissionState;

import app.error.ErrorMessageMapper;

import app.di.FeatureImpl;
import app.di.Feature;

import java.util.Map;

import app.labels.AnalyticsLabel;
import app.labels.FeatureLabel;

import app.core.AppNavigator;

import app.ui.support.OwnerScopedLiveData;

import app.prefs.BooleanSetting;
import app.prefs.Setting;

import app.push.ui.GardeLiaViewModel;
import app.push.ui.PushViewModelBase;

import app.push4.TransactionStore;

public final class BluetoothEnablementViewModel extends PushViewModelBase implements ScreenTracker {
    /** The Kotlin companion object; it has no members. */
    public static final Companion FACTORY = new Companion();
    public final BluetoothPermissionState bluetoothStatusReporter;
    public final Feature bluetoothPermsUiFeature;
    public final ScreenTrackerImpl analyticsTracker;
    public final AppNavigator externalActivityLauncher;
    /**
     * Holds the current EnablementUiContent; contentStateExposed points at the same object, so
     * both see every publishContent.
     */
    public final MutableLiveData contentState;
    public final MutableLiveData contentStateExposed;
    /**
     * Carries navigation events. navigationEventsExposed is the same instance, and the click
     * listener also writes null into it directly.
     */
    public final OwnerScopedLiveData navigationEvents;
    public final OwnerScopedLiveData navigationEventsExposed;
    /**
     * Counts as viewed only when its value equals Boolean.TRUE; false and null both count as not
     * viewed.
     */
    public final Setting viewedBluetoothPermissionSetting;
    /**
     * Chooses between the verified push flow and the plain flow for the secondary label, the
     * illustration and where the secondary button leads.
     */
    public final boolean verifiedPushFlow;

    public BluetoothEnablementViewModel(BooleanSetting booleanSetting, FeatureImpl featureImpl, BluetoothPermissionState bluetoothPermissionState, AppNavigator appNavigator, TransactionStore transactionStore, ErrorMessageMapper errorMessageMapper, UserPropertyLogger userPropertyLogger, boolean z, GardeLiaViewModel gardeLiaViewModel) {
        super(transactionStore, errorMessageMapper, gardeLiaViewModel, userPropertyLogger);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(booleanSetting, "viewedBluetoothPermissionSetting");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureImpl, "bluetoothPermsUiFeature");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothPermissionState, "bluetoothStatusReporter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appNavigator, "externalActivityLauncher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionStore, "pushTransactionRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessageMapper, "errorMessageMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPropertyLogger, "analyticsEmitter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gardeLiaViewModel, "pushData");
        // All fields are assigned before publishContent runs, because it reads the setting and
        // verifiedPushFlow and writes contentState.
        this.viewedBluetoothPermissionSetting = booleanSetting;
        this.bluetoothPermsUiFeature = featureImpl;
        this.bluetoothStatusReporter = bluetoothPermissionState;
        this.externalActivityLauncher = appNavigator;
        this.verifiedPushFlow = z;
        this.analyticsTracker = new ScreenTrackerImpl();
        OwnerScopedLiveData ownerScopedLiveData = new OwnerScopedLiveData();
        this.navigationEvents = ownerScopedLiveData;
        this.navigationEventsExposed = ownerScopedLiveData;
        MutableLiveData contentLiveData = new MutableLiveData();
        this.contentState = contentLiveData;
        this.contentStateExposed = contentLiveData;
        // Because content is published here, observers that attach later still receive the latest
        // value from the MutableLiveData without a separate load call.
        publishContent();
        // Runs the inherited checkTransaction only after the content is in place.
        checkTransaction();
    }

    @Override
    public final void setScreen(AnalyticsLabel analyticsLabel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        // Delegates to the owned tracker, as do onBackPressed and trackButtonClick.
        this.analyticsTracker.setScreen(analyticsLabel);
    }

    @Override
    public final void onBackPressed() {
        this.analyticsTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String str, Map map) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "buttonName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "extraProperties");
        this.analyticsTracker.trackButtonClick(viewModel, str, map);
    }

    @Override
    public final Function1 getPendingAction() {
        return BaseUiLambda.popAction;
    }

    @Override
    public final FeatureLabel screenType() {
        return FeatureLabel.BLUETOOTH_FASTER;
    }

    // Picks labels and illustration depending on whether the permission settings were already viewed.
    public final void publishContent() {
        Setting setting = this.viewedBluetoothPermissionSetting;
        // Example: with the setting TRUE, the primary label is the update-later-settings text and
        // the illustration is the settings one, whichever flow is active. With the setting unset
        // and verifiedPushFlow true, the primary is the continue text, the secondary is the
        // verified push deny text and the illustration is the prompt one. The secondary label
        // depends only on verifiedPushFlow.
        this.contentState.setValue(new EnablementUiContent(kotlin.jvm.internal.Intrinsics.areEqual(setting.getValue(), Boolean.TRUE) ? R.string.bluetooth_update_later_settings_button_label : R.string.bluetooth_one_time_permission_continue, this.verifiedPushFlow ? R.string.verified_push_deny_button_label : R.string.bluetooth_deny_permissions_button_label, kotlin.jvm.internal.Intrinsics.areEqual(setting.getValue(), Boolean.TRUE) ? R.drawable.ill_bluetooth_setting : this.verifiedPushFlow ? R.drawable.pwl_os_bluetooth_prompt : R.drawable.ill_bluetooth_verified_push_code));
    }

    /**
     * The answer to the permission request (the grant map is never read). The outcome rests on the
     * feature flag and the connect-permission check, and both branches mark the settings as
     * viewed, which switches later content to the settings label and illustration.
     */
    public final void onPermissionsResult() {
        boolean isEnabled = ((FeatureImpl) this.bluetoothPermsUiFeature).isEnabled();
        Setting setting = this.viewedBluetoothPermissionSetting;
        // With the flag on, a granted connect permission leaves the screen via SETTINGS_ENABLED;
        // without it the screen stays and is redrawn.
        if (isEnabled) {
            // Written before publishContent so the republished content already shows the settings
            // label and illustration.
            setting.setValue(Boolean.TRUE);
            if (this.bluetoothStatusReporter.hasConnectPermissions()) {
                postEvent(NavigationAction.SETTINGS_ENABLED);
            } else {
                publishContent();
            }
        } else {
            setting.setValue(Boolean.TRUE);
            // With the flag off, the screen is left via DENIED_PERMISSIONS, which pops the back
            // stack whatever the grant map held.
            postEvent(NavigationAction.DENIED_PERMISSIONS);
        }
    }

    public static final class Companion {
    }
}
