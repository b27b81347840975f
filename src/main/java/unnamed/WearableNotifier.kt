/*
 * Connects the handheld's accounts and push requests to paired wearable nodes. A
 * WearableConnection carries request and reply messages, and the Wearable DataClient carries logo
 * assets. Construction launches two jobs on the IO dispatcher in the given scope: a device-info
 * request whose result goes to analytics, and a first logo transfer. Account replies go through
 * respondWhenUnlocked, which answers Locked unless the handheld is unlocked or the message carries
 * a wearable passcode. Messages go through sendMessage, which reports failures to analytics and
 * the debug log. Logos are sent again before each notification and after each account reply.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.DeviceInfo
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.util.WearableMessage
import com.welsarix.duokit.util.WearableMessageType
import com.welsarix.duokit.util.WearableNotificationAction
import com.welsarix.duokit.util.WearableNotificationData
import com.welsarix.duokit.util.WearableResponse
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends accounts, push notifications and account logos to paired wearable nodes.
 */
class WearableNotifier(
    context: Context,
    private val serializer: WearableSerializer,
    private val accounts: AccountSource,
    private val deviceInfo: DeviceInfo,
    private val settings: Settings,
    private val nodeRepository: WearNodeRepository,
    private val retryPolicy: RetryPolicy,
    private val logger: WearableLogger,
    private val connection: WearableConnection,
    private val scope: CoroutineScope,
    private val pushStore: PushTransactionStore,
    private val passcodeStore: PasscodeStore,
    private val deviceAnalytics: WearDeviceAnalytics,
    private val accountsState: AccountsState,
    private val exceptionManager: Analytics,
) {
    /**
     * Launched work runs on IO because logo decoding and compression and Tasks.await block the
     * thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val dataClient: DataClient = Wearable.getDataClient(context)
    private val dataStore = ProtoCodes(1)
    private val logos = Logos(context, 21)
    private val pendingJob = MutableStateFlow<Any?>(null)

    /**
     * Both launches return at once, so the device-info request and the first logo transfer run at
     * the same time after construction.
     */
    init {
        scope.launch(dispatcher) { requestDeviceInfo() }
        scope.launch(dispatcher) { transferLogos() }
    }

    /** Sends the active accounts, then the account logos. */
    suspend fun sendAccounts(message: WearableMessage): WearableResponse {
        // Accounts are read before the lock check, so they are fetched even when the reply will be
        // Locked.
        val activeAccounts = getActiveAccounts()
        val response = respondWhenUnlocked(message) { WearableResponse.Accounts(activeAccounts) }
        logEvent("Sent " + activeAccounts.size + " accounts")
        // This runs on every path, including when the reply was Locked.
        transferLogos()
        return response
    }

    /** Sends a push notification with the actions allowed for [transaction]. */
    suspend fun sendNotification(transaction: PushTransaction, title: String, body: String) {
        transferLogos()
        // For example, a transaction with containsStepUpCode true gives [ENTER_CODE, DENY], so the
        // wearer must enter the code instead of approving.
        val actions =
            if (transaction.containsStepUpCode) {
                listOf(WearableNotificationAction.ENTER_CODE, WearableNotificationAction.DENY)
            } else {
                listOf(WearableNotificationAction.APPROVE, WearableNotificationAction.DENY)
            }
        val data = WearableNotificationData(transaction.urgId, title, body, transaction.pkey, actions)
        val message = WearableMessage(WearableMessageType.NOTIFICATION, serializer.encode(data))
        val result = sendMessage(message)
        // Only a Failure outcome is logged as an error; any other outcome counts as sent.
        if (result is Failure) {
            logError("Failed to send notification to node")
        } else {
            logEvent("Sent notification message with actions $actions")
        }
    }

    /** Retrieve the complete list of active accounts for the user.  */
    fun getActiveAccounts(): ArrayList<Account2> {
        // Keep only active accounts
        return (accounts as StoredAccountSource).store
            .current()
            .filterTo(ArrayList()) { account -> account.isActive }
    }

    // Logging helpers
    fun logEvent(event: String) {
        // The event or exception mark in the debug log comes before the prefixed line is written
        // to the logger's output.
        DebugLog.markEvent()
        val message = "WearableEvent: ".plus(event)
        logger.output.log(message)
    }

    fun logError(error: String) {
        DebugLog.markException()
        val message = "WearableException: ".plus(error)
        logger.output.log(message)
    }

    /** Requests device info from the nodes and records the outcome. */
    suspend fun requestDeviceInfo(): WearableResponse.DeviceInfo? {
        var info: WearableResponse.DeviceInfo? = null
        // Node status is queried on the repository's own dispatcher. Only capable nodes get a
        // request, but both flags are recorded afterwards either way.
        val (connected, capable) =
            withContext(nodeRepository.dispatcher) { nodeRepository.nodeStatus() }
        val result =
            if (!capable) {
                null
            } else {
                // Waits up to 60000 ms, that is 60 s, for a reply.
                connection.sendWithTimeout(WearableMessage(WearableMessageType.DEVICE_INFO), 60000L)
            }
        when (result) {
            is Success -> {
                val response = result.value
                logEvent(response.toString())
                // A Success holding any other response type is logged but leaves info null, as do
                // a Failure and an incapable node.
                if (response is WearableResponse.DeviceInfo) {
                    info = response
                }
            }
            is Failure -> logError("Failed to request device info " + result.cause)
            null -> Unit
        }
        // Analytics gets a record on every path, with info null unless a DeviceInfo reply arrived.
        deviceAnalytics.recordDeviceInfo(connected, capable, info)
        return info
    }

    /** Runs [block] only if the handheld is unlocked or the wearable provided a passcode. */
    suspend fun respondWhenUnlocked(
        message: WearableMessage,
        block: suspend () -> WearableResponse,
    ): WearableResponse {
        // Example: a locked handheld with wearableProvidedPasscode false returns Locked(message)
        // and block never runs; if either condition is true, block runs.
        if (!deviceInfo.isDeviceUnlocked() && !message.wearableProvidedPasscode) {
            logEvent("Locked handheld and/or Tessel Watch did not provide passcode")
            return WearableResponse.Locked(message)
        }
        return block()
    }

    /** Send Logo transfers to nodes  */
    fun transferLogos() {
        // One data item at a fixed path holds every logo, keyed by each account's logoKey.
        // Accounts with no logo URI or no decoded bitmap are left out.
        val dataMapRequest = PutDataMapRequest.create("/logo_transfer")
        getActiveAccounts().forEach { account ->
            val bitmap = account.logoUri?.let { uri -> logos.decode(uri) }
            val asset: Asset? =
                bitmap?.let { bmp ->
                    logos.openStream().use { bos ->
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos)
                        // The bitmap is PNG-encoded into the stream and its bytes become the
                        // Asset; use closes the stream afterwards.
                        logos.toAsset(bos.toByteArray())
                    }
                }
            asset?.let { dataMapRequest.dataMap.putAsset(account.logoKey, it) }
        }
        val putDataRequest: PutDataRequest = dataMapRequest.asPutDataRequest()
        val task = dataClient.putDataItem(putDataRequest)
        // Waiting on the task inside a launched job keeps this function non-suspending, so callers
        // continue before the upload finishes.
        scope.launch(dispatcher) { Tasks.await(task) }
    }

    /** Handle sending asynchronous messages  */
    suspend fun sendMessage(message: WearableMessage): Outcome {
        // Uses the same 60 s timeout as the device-info request. The send is logged even when it
        // failed.
        val retVal = connection.sendWithTimeout(message, 60000L)
        logEvent("Sent ".plus(message.type).plus(" message to node(s)"))

        if (retVal is Failure) {
            val cause = retVal.cause
            // A failure is reported as WEARABLE_ERROR with its original cause, then logged with
            // the cause's message, or with the generic text when the message is null.
            exceptionManager.report(
                AnalyticsIssueEvent(
                    type = DevAnalyticsIssue.WEARABLE_ERROR,
                    throwable = cause,
                )
            )
            logError(cause.message ?: "Failed to send message to node(s)")
        }
        // The outcome is returned unchanged so that callers such as sendNotification can branch on
        // it.
        return retVal
    }
}
