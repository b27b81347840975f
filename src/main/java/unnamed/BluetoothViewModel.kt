package unnamed

import androidx.lifecycle.ViewModel
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.consent.BluetoothPermissionState
import app.core.AppNavigator
import app.labels.AnalyticsLabel
import app.ui.support.OwnerScopedLiveData
import com.welsarix.duomobile.ui.requirement_enablement.RequirementEnablementHelperViewModel
import com.welsarix.duomobile.ui.requirement_enablement.RequirementEnablementHelperViewModel.EnablementState

/**
 * Bluetooth requirements of a screen that talks to a nearby computer (the offline scan): the
 * Bluetooth permissions must be granted and the adapter turned on. What the system must show (the
 * enable prompt, the permission request) is posted on [requests] for the fragment to launch.
 */
class BluetoothViewModel(
    @JvmField val bluetoothHelper: BluetoothPermissionState,
    appNavigator: AppNavigator,
) : RequirementEnablementHelperViewModel(appNavigator, bluetoothHelper.viewedSetting), ScreenTracker {

    /** What the fragment launches or does next. */
    enum class Request { ENABLE_BLUETOOTH, REQUEST_PERMISSIONS, DONE }

    private val tracker = ScreenTrackerImpl()

    /** One [Request] per event, delivered once. */
    @JvmField
    val requests = OwnerScopedLiveData()

    override fun fetchEnablementState(): EnablementState = when {
        !hasPermissions() ->
            if (promptedForPermission()) EnablementState.PERMISSION_DENIED else EnablementState.PERMISSION_REQUIRED
        !bluetoothHelper.isBluetoothEnabled() -> EnablementState.ENABLEMENT_REQUIRED
        else -> EnablementState.ENABLED
    }

    /** Both BLUETOOTH_CONNECT and BLUETOOTH_SCAN are granted. */
    fun hasPermissions(): Boolean = bluetoothHelper.hasConnectPermissions()

    /** Checks again (on resume, back from a system prompt): with nothing missing the flow goes on. */
    fun onStart() {
        if (fetchEnablementState() == EnablementState.ENABLED) {
            requests.setValue(Request.DONE)
        }
    }

    fun onEnableClick() {
        trackButtonClick(this, "enable_bluetooth", emptyMap())
        requests.setValue(Request.ENABLE_BLUETOOTH)
    }

    /** Once the system prompt was shown, a denied permission can only be granted in the settings. */
    fun onNeedsPermission() {
        trackButtonClick(this, "allow_permissions", emptyMap())
        if (promptedForPermission()) {
            launchAppSettingsExternally()
        } else {
            requests.setValue(Request.REQUEST_PERMISSIONS)
        }
    }

    override fun setScreen(screenName: AnalyticsLabel) {
        tracker.setScreen(screenName)
    }

    override fun onBackPressed() {
        tracker.onBackPressed()
    }

    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) {
        tracker.trackButtonClick(viewModel, buttonName, extraProperties)
    }
}
