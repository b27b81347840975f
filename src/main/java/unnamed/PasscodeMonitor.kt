/*
 * A view model that polls every five seconds on the IO dispatcher until a wearable is available,
 * then polls its device info until the passcode condition holds. Each failed poll publishes a
 * PasscodeCheckStatus and forwards it to statusUpdater. Success sets PasscodeCheckPassed, while a
 * null device info sets doneFlow to true instead. Screen tracking calls are passed to a
 * ScreenTrackerImpl.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.ui.base.BaseViewModel
import com.welsarix.duokit.util.WearableResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PasscodeMonitor(
    accountSource: AccountStoreSource,
    private val tracker: WearableStatusTracker,
    private val notifier: WearableNotifier,
    private val launcher: ExternalLinkLauncher,
    private val statusUpdater: WearableStatusUpdater
) : BaseViewModel(), ScreenTracker {

    private val channel = ScreenTrackerImpl()
    private val dispatcher = Dispatchers.IO

    /**
     * Starts as PasscodeCheckIdle and is typed Any so it can hold the idle, status and passed
     * values in turn.
     */
    private val passcodeStatusState = MutableStateFlow<Any>(PasscodeCheckIdle)
    val passcodeStatus = passcodeStatusState.asStateFlow()

    private val doneState = MutableStateFlow(false)
    val doneFlow = doneState.asStateFlow()
    /**
     * Read once at construction. When true, notifications must also be enabled for the check to
     * pass.
     */
    private val passcodeRequired = (accountSource as AccountRepository2).hasAccounts()
    private var job: Job? = null

    /**
     * Polling starts as soon as the view model is created and is cancelled along with
     * viewModelScope.
     */
    init {
        job = viewModelScope.launch(dispatcher) { runPolling() }
    }

    override fun onBackPressed() = channel.onBackPressed()

    // Extra attributes are not forwarded.
    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) {
        channel.trackButtonClick(viewModel, buttonName, emptyMap())
    }

    /**
     * Like trackButtonClick, nothing extra is forwarded.
     */
    override fun setScreen(screenName: AnalyticsLabel) {
        channel.setScreen(screenName)
    }

    private suspend fun monitorPasscode() {
        CallGuards.beforeCall()
        var info = notifier.requestDeviceInfo()
        while (true) {
            // A null device info ends monitoring without a pass: doneFlow becomes true and
            // passcodeStatus keeps its last value.
            val current = info ?: run {
                doneState.value = true
                return
            }
            // For example, with passcodeRequired true, hasPasscode true and notifications off,
            // neither condition holds, so the status is published and the next poll comes five
            // seconds later.
            val passcodeSet = !passcodeRequired && current.hasPasscode
            val passcodeAndNotificationsSet = passcodeRequired && current.hasPasscode && current.notificationsEnabled
            if (passcodeSet || passcodeAndNotificationsSet) {
                passcodeStatusState.value = PasscodeCheckPassed
                return
            }
            publishStatus(true, current)
            delay(5000L)
            CallGuards.beforeCall()
            info = notifier.requestDeviceInfo()
        }
    }

    // Waits until the wearable is available, then watches its passcode state.
    private suspend fun runPolling() {
        CallGuards.beforeCall()
        var available = tracker.isWearableAvailable()
        while (!available) {
            publishStatus(false, null)
            delay(5000L)
            CallGuards.beforeCall()
            available = tracker.isWearableAvailable()
        }
        monitorPasscode()
    }

    private fun publishStatus(available: Boolean, info: WearableResponse.DeviceInfo?) {
        val hasPasscode = info?.hasPasscode ?: false
        val notificationsEnabled = info?.notificationsEnabled ?: false
        // Notifications are reported as null when no passcode is required. Otherwise a missing
        // info counts as false.
        val reportedNotifications: Boolean? = if (!passcodeRequired) null else notificationsEnabled
        passcodeStatusState.value = PasscodeCheckStatus(available, hasPasscode, reportedNotifications)
        // The first argument is true on every call. Info is null while still waiting for the
        // wearable to become available.
        statusUpdater.updateStatus(true, available, info)
    }
}
