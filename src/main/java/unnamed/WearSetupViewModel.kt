package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.store.AccountsRepository
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.core.AppNavigator
import app.feedback.WearConnectionChecker
import app.labels.AnalyticsLabel
import app.wear.WearFeatureGate
import app.wear.WearableManager
import com.welsarix.duomobile.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Where the Wear OS setup stands. */
sealed interface WearSetupState

/** Not known yet: the watch has not been checked. */
object NotInstalledState : WearSetupState

/**
 * The setup steps: Duo on the watch, a screen lock (PIN) on the watch and, when accounts exist,
 * notifications on the watch. [notificationsComplete] is null when that step does not apply.
 */
data class InstallStepsState(
    val installComplete: Boolean,
    val pinComplete: Boolean,
    val notificationsComplete: Boolean?,
) : WearSetupState

/** Every step is done. */
object ReadyState : WearSetupState

/**
 * The Wear OS setup screen: checks every 5 s whether a reachable watch has the Duo app, then whether
 * the watch reports a screen lock (and notifications, when there are accounts to approve), until
 * everything is set. The buttons open the Play Store listing and the watch's companion settings.
 */
class WearSetupViewModel(
    private val connectionChecker: WearConnectionChecker,
    private val wearFeatureGate: WearFeatureGate,
    private val appNavigator: AppNavigator,
    accountsRepository: AccountsRepository,
) : BaseViewModel(), ScreenTracker {

    private val tracker = ScreenTrackerImpl()

    val passcodeStatusState = MutableStateFlow<WearSetupState>(NotInstalledState)

    /** Set when the watch's state cannot be read (the Wear feature is off): nothing to wait for. */
    val doneState: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Read once at construction. When accounts exist, notifications must also be enabled on the
     * watch for the setup to be complete.
     */
    private val notificationsRequired = accountsRepository.hasAccounts()

    private var job: Job? = null

    /** Restarts the checks, e.g. back from the Play Store or the settings. */
    fun onResume() {
        if (job?.isActive == true || passcodeStatusState.value == ReadyState) return
        // IO within viewModelScope, so the polling stops when the view model is cleared.
        job = viewModelScope.launch(Dispatchers.IO) { poll() }
    }

    private suspend fun poll() {
        while (true) {
            val installed = connectionChecker.hasWearAppCapability()
            val manager = wearFeatureGate.getEnabledHandler()?.value as WearableManager?
            if (manager == null) {
                (doneState as MutableStateFlow).value = true
            }
            val info = manager?.statusFlow?.value
            val pinSet = installed && info?.hasPasscode == true
            val notificationsSet = installed && info?.notificationsEnabled == true
            if (pinSet && (!notificationsRequired || notificationsSet)) {
                passcodeStatusState.value = ReadyState
                return
            }
            passcodeStatusState.value =
                InstallStepsState(installed, pinSet, if (notificationsRequired) notificationsSet else null)
            delay(5000L)
        }
    }

    /** The Duo listing in the Play Store, from which the watch app is installed. */
    fun openPlayStore() {
        trackButtonClick(this, "install_duo_wear", emptyMap())
        appNavigator.openUrl("https://play.google.com/store/apps/details?id=" + appNavigator.app.packageName)
    }

    /** The watch's security settings in the Wear OS companion app. */
    fun openPinSettings() {
        trackButtonClick(this, "set_pin", emptyMap())
        appNavigator.openUrl("wearcompanion://securityactivity")
    }

    /** The watch's notification settings in the Wear OS companion app. */
    fun openNotificationSettings() {
        trackButtonClick(this, "enable_notifications", emptyMap())
        appNavigator.openUrl("wearcompanion://notificationactivity")
    }

    override fun onBackPressed() = tracker.onBackPressed()

    // Extra attributes are not forwarded.
    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) {
        tracker.trackButtonClick(viewModel, buttonName, emptyMap<String, String>())
    }

    override fun setScreen(screenName: AnalyticsLabel) {
        tracker.setScreen(screenName)
    }
}
