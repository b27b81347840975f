package unnamed

import androidx.lifecycle.ViewModel
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.consent.BluetoothPermissionState
import app.labels.AnalyticsLabel
import app.labels.FeatureLabel
import app.ui.support.OwnerScopedLiveData

/**
 * The push flow's request to turn Bluetooth on. The dialog host reports what the user did
 * ([handleEvent]); once the answer is in (Bluetooth on, or the request turned down) [launchSetup]
 * carries whether Bluetooth is on, and the screen ends the push flow.
 */
class PushBluetoothEnablementViewModel(
    private val bluetoothStatusReporter: BluetoothPermissionState,
) : ViewModel(), ScreenTracker {
    private val tracker = ScreenTrackerImpl()

    @JvmField
    val launchSetup = OwnerScopedLiveData()

    val enablementScreenLabel: AnalyticsLabel = FeatureLabel.BLUETOOTH_ENABLEMENT

    fun handleEvent(event: BluetoothDialogEvent) {
        when (event) {
            BluetoothDialogEvent.CONTINUE_CLICKED -> trackButtonClick(this, "continue", emptyMap())
            BluetoothDialogEvent.ENABLE_REQUEST_ANSWERED -> launchSetup.setValue(bluetoothStatusReporter.isBluetoothEnabled())
            BluetoothDialogEvent.DENY_CLICKED -> {
                trackButtonClick(this, "deny", emptyMap())
                launchSetup.setValue(false)
            }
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
