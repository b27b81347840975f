package app.wear

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.store.AccountsRepository
import app.di.Feature
import app.push2.SuccessResult
import com.welsarix.duokit.util.WearableMessage
import com.welsarix.duokit.util.WearableMessageType
import com.welsarix.duomobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import wearabledata.WearableTesterDataProvider

/**
 * The Wear tester (WearableTesterFragment): runs the checks of the phone-to-watch path one after
 * the other (ConnectionCheckJob) and shows the state of each (WearableTestState) and a log line.
 */
class WearTesterViewModel(
    val dataProvider: WearableTesterDataProvider,
    wearableTesterUiState: WearableTestState,
    val actions: NotificationManagerCompat,
    config: Feature,
    val repository: AccountsRepository,
) : ViewModel() {
    @JvmField val mutableState = MutableStateFlow(wearableTesterUiState)
    val state: StateFlow<WearableTestState> = mutableState.asStateFlow()
    @JvmField val log = MutableLiveData<String?>(null)
    @JvmField val duoWearFeature: Feature = config

    /** Counts the connected watches and looks for the Wear app on them. */
    val session get() = dataProvider.wearableCache

    fun startTest() {
        viewModelScope.launch(Dispatchers.IO) { ConnectionCheckJob(this@WearTesterViewModel)() }
    }

    fun updateState(update: (WearableTestState) -> WearableTestState) {
        mutableState.value = update(mutableState.value)
    }

    fun updateState(step: WearTestStep) {
        when (step) {
            is Wear -> updateState(StateUpdater(this, 1)::updateState)
            is Duo -> updateState(StateUpdater(this, 2)::updateState)
            is DuoWear -> updateState {
                WearableTestState.copy(it, null, if (step.connectedNodes > 0) TestStatus.PASS else TestStatus.FAIL, null, null, null, null, null, null, 253)
            }
            is WearConnected -> updateState(StateUpdater(this, 0)::updateState)
            is DuoWearInstalled -> updateState {
                WearableTestState.copy(it, null, null, if (step.installed) TestStatus.PASS else TestStatus.FAIL, null, null, null, null, null, 251)
            }
            is TestFailed -> updateState { TestStateUpdater.INSTANCE.invoke(it) as WearableTestState }
        }
    }

    /** Asks the watch for its device info; the send is the message check. */
    suspend fun sendDeviceInfoMessage() {
        updateState(StateUpdater(this, 6)::updateState)
        val sent = dataProvider.wearableApi.transmit(WearableMessage(WearableMessageType.DEVICE_INFO)) is SuccessResult<*>
        updateState { WearableTestState.copy(it, null, null, null, if (sent) TestStatus.PASS else TestStatus.FAIL, null, null, null, null, 247) }
        if (!sent) throw Exception("Failed to send message to watch")
    }

    /** Waits for the watch's device info: its notification and passcode settings. */
    suspend fun checkWearReply() {
        updateState(StateUpdater(this, 7)::updateState)
        val info = withTimeoutOrNull(REPLY_TIMEOUT_MS) { dataProvider.wearableApi.statusFlow.filterNotNull().first() }
        if (info == null) {
            updateState(StateUpdater(this, 8)::updateState)
            throw Exception("No reply from watch")
        }
        updateState {
            WearableTestState.copy(
                it, null, null, null, null, TestStatus.PASS,
                if (info.notificationsEnabled) TestStatus.PASS else TestStatus.FAIL,
                if (info.hasPasscode) TestStatus.PASS else TestStatus.FAIL, null, 143,
            )
        }
    }

    /** Posts a test notification, which the watch mirrors. */
    fun sendTestNotification() {
        updateState(StateUpdater(this, 3)::updateState)
        if (!actions.areNotificationsEnabled()) {
            updateState(StateUpdater(this, 4)::updateState)
            return
        }
        actions.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Wear tester", NotificationManager.IMPORTANCE_DEFAULT))
        val notification: Notification = NotificationCompat.Builder(dataProvider.context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_watch)
            .setContentTitle("Wear tester")
            .setContentText("Test notification")
            .build()
        try {
            actions.notify(NOTIFICATION_ID, notification)
            updateState(StateUpdater(this, 5)::updateState)
        } catch (e: SecurityException) {
            updateState(StateUpdater(this, 4)::updateState)
        }
    }

    fun showSetupSuccess() {
        log.postValue("Wear setup works")
    }

    companion object {
        const val REPLY_TIMEOUT_MS = 15_000L
        const val CHANNEL_ID = "wear-tester"
        const val NOTIFICATION_ID = 7001
    }
}

/** The steps of ConnectionCheckJob, each a change of the tester's state (WearTesterViewModel.updateState). */
sealed class WearTestStep

/** Whether the Wear feature is on. */
class Wear : WearTestStep()

/** Looking for connected watches. */
class Duo : WearTestStep()

class DuoWear(val connectedNodes: Int) : WearTestStep()

/** Looking for the Wear app on the connected watches. */
class WearConnected : WearTestStep()

class DuoWearInstalled(val installed: Boolean) : WearTestStep()

/** Every check not finished fails. */
class TestFailed : WearTestStep()
