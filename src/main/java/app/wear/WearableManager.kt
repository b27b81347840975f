/*
 * Bridges the handheld's accounts, OTPs and push transactions to a connected wearable. Each
 * outgoing payload is serialized with Gson into a WearableMessage and sent through transmit, which
 * logs and reports send errors; account logos travel separately as PNG assets in a data item.
 * Requests for accounts or OTPs first pass handleLockedDevice, which replies with DEVICE_LOCKED
 * instead when the handheld is locked and the wearable gave no passcode. Setting accountsState to
 * a non-null message makes the collector started in init call sendAccounts on the IO dispatcher.
 */
package app.wear

import app.account.store.AccountsRepository
import restore.AppHelpers
import android.app.Application
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import app.feedback.UriBitmapLoader
import app.feedback.WearConnectionChecker
import app.wearable.WearableMessageSender
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.DeviceInfo
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.util.WearableMessage
import com.welsarix.duokit.util.WearableMessageType
import com.welsarix.duokit.util.WearableNotificationAction
import com.welsarix.duokit.util.WearableNotificationData
import com.welsarix.duokit.util.WearableOtp
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import app.analytics.AnalyticsLogger
import analytics.errors.DevAnalyticsException
import app.analytics2.LoggingAnalyticsEmitter
import io.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.accounts.OtpProvider
import exceptions.ExceptionProvider
import com.welsarix.duokit.util.WearableDeviceInfo
import app.push4.TransactionStore
import app.push4.PushTransactionRepository
import app.push4.PushFlowContinuation
import app.push4.pushFetchContinuation
import app.push2.SuccessResult
import accounts.DuoAccount
import com.welsarix.duokit.util.WearableTransactionAnswer
import com.welsarix.duokit.util.WearableTransactionResponse

class WearableManager(
        context: Application,
        val gson: Gson,
        val accountsRepository: AccountsRepository,
        private val deviceInfo: DeviceInfo,
        private val otpManager: OtpProvider,
        private val wearableNodeManager: WearConnectionChecker,
        val pushTransactionRepository: TransactionStore,
        private val debugLogEmitter: LoggingAnalyticsEmitter,
        private val messageSender: WearableMessageSender
) {
    /**
     * The SupervisorJob keeps one failed child, such as a logo upload, from cancelling the scope
     * or the accounts collector. Each launch in this class passes dispatcher, so that work runs on
     * IO.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val dispatcher = Dispatchers.IO
    private val dataClient = Wearable.getDataClient(context)
    private val assetLimiter = AppHelpers(28)
    private val bitmapLoader = UriBitmapLoader(context)
    /**
     * Resolved once at construction, so building the manager before ExceptionProvider has a
     * manager throws.
     */
    val exceptionManager: AnalyticsLogger = ExceptionProvider.manager
            ?: throw IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.")
    /**
     * Trigger for account sync: the init collector skips nulls. As a StateFlow, it does not
     * re-emit a value equal by equals to the current one.
     */
    val accountsState = MutableStateFlow<WearableMessage?>(null)
    val statusState = MutableStateFlow<WearableDeviceInfo?>(null)
    val statusFlow: StateFlow<WearableDeviceInfo?> = statusState
    /** The payload of the last SIMPLE_MESSAGE from the wearable. */
    val payloadState = MutableStateFlow<String?>(null)

    init {
        // Collecting a StateFlow never completes, so this coroutine lives as long as the scope.
        scope.launch(dispatcher) {
            accountsState.filterNotNull().collect { message ->
                sendAccounts(message)
            }
        }
    }

    /**
     * Stops early when handleLockedDevice has already queued a DEVICE_LOCKED reply. Otherwise it
     * sends every account that has an OTP generator as a JSON list, then pushes logos.
     */
    suspend fun sendAccounts(message: WearableMessage) {
        if (handleLockedDevice(message)) {
            return
        }
        val accounts = accountsRepository.accounts.filter { !it.hasNoOtpGenerator() }
        // With the raw List type, Gson serializes each element by its runtime class.
        val serialized = gson.toJson(accounts, List::class.java)
        val accountsMessage = WearableMessage(WearableMessageType.ACCOUNTS, serialized)
        transmit(accountsMessage)
        asyncLogAnalytics("Sent ${accounts.size} accounts")
        // Logos are pushed whether or not the accounts send succeeded, because transmit's result
        // is ignored here.
        asyncSendLogo()
    }

    suspend fun sendNotification(transaction: PushTransaction, challenge: String, requested: String) {
        asyncSendLogo()
        // Step-up transactions offer ENTER_CODE in place of APPROVE; DENY is offered in both
        // cases. This path is not gated by handleLockedDevice.
        val actions = if (transaction.containsStepUpCode) {
            listOf(
                WearableNotificationAction.ENTER_CODE,
                WearableNotificationAction.DENY
            )
        } else {
            listOf(
                WearableNotificationAction.APPROVE,
                WearableNotificationAction.DENY
            )
        }
        val data = WearableNotificationData(
                transaction.urgId,
                challenge,
                requested,
                transaction.pkey,
                actions
        )
        val serialized = gson.toJson(data)
        val message = WearableMessage(WearableMessageType.NOTIFICATION, serialized)
        transmit(message)
        asyncLogAnalytics("Sent notification message with actions $actions")
    }

    suspend fun sendOtp(message: WearableMessage) {
        if (handleLockedDevice(message)) {
            return
        }
        // The payload must hold the account pkey. A null payload, an unknown account or a null OTP
        // makes one of these !! operators throw out of this call.
        val pkey = message.payload!!
        val account = accountsRepository.getAccount(pkey)!!
        val otp = otpManager.generate(account, true)!!
        var expDate: Long? = null
        if (account.isTotpGenerator) {
            val clock = otp.clock
            val now = clock.currentTimeMillis()
            val uptime = clock.elapsedRealtime()
            // Converts an expiry on the elapsed-realtime clock to wall-clock time. For example,
            // expirationDate 90,000, uptime 60,000 and now 1,000,000 give 1,030,000, which is 30 s
            // ahead. HOTP accounts leave expDate null.
            expDate = otp.expirationDate - uptime + now
        }
        val otpWrapper = WearableOtp(
                account.isTotpGenerator,
                otp.passcode,
                expDate,
                pkey
        )
        val serialized = gson.toJson(otpWrapper)
        val wearOtpMessage = WearableMessage(WearableMessageType.OTP, serialized)
        transmit(wearOtpMessage)
        asyncLogAnalytics("Sent ${if (account.isTotpGenerator) "TOTP" else "HOTP"} to account with pkey $pkey")
    }

    /**
     * Answers a push from the wearable: approve (from the watch's notification when
     * APPROVE_NOTIFICATION), deny, or deny as fraud, sent as from Duo Wear. The transaction is
     * removed when the answer went through or can't be retried.
     */
    suspend fun answerTransaction(answer: WearableTransactionAnswer, account: DuoAccount) {
        // Requires the injected store to be a PushTransactionRepository; any other
        // TransactionStore fails this cast.
        val repository = pushTransactionRepository as PushTransactionRepository
        val transaction = repository.findByUrgId(answer.id)
        // An unknown urgId is not rejected: pushReceived falls back to false, and the passwordless
        // login id falls back to null.
        val pushReceived = transaction?.pushReceived ?: false
        val fromNotification = answer.response == WearableTransactionResponse.APPROVE_NOTIFICATION
        // This when is used as an expression without an else, so a new WearableTransactionResponse
        // value must be handled here before the code compiles.
        val result = when (answer.response) {
            WearableTransactionResponse.APPROVE, WearableTransactionResponse.APPROVE_NOTIFICATION -> repository.executeAndRemove({
                repository.fetchReplyWithSecret(account, answer.id, fromNotification, pushReceived, true, fromNotification,
                    answer.code, null, null, transaction?.passwordlessOsLoginId, true)!!
            }, account, answer.id)
            WearableTransactionResponse.DENY -> repository.executeAndRemove({
                repository.pushFetchContinuation(account, answer.id, pushReceived, true, false, true)
            }, account, answer.id)
            WearableTransactionResponse.DENY_FRAUD -> repository.executeAndRemove(
                PushFlowContinuation(repository, account, answer.id, pushReceived, false, true, false, true, null), account, answer.id)
        }
        // Only a SuccessResult counts as answered; every other result is logged as a failure.
        asyncLogAnalytics("${if (result is SuccessResult) "Answered tx" else "Failed to answer tx"} ${if (fromNotification) "from notification" else "from app"}")
    }

    /**
     * Runs synchronously on the caller's thread. The prefixed text reaches the log store only
     * while the emitter is enabled.
     */
    fun asyncLogAnalytics(event: String) {
        DebugLog.event()
        val output = "WearableEvent: $event"
        if (debugLogEmitter.enabled) {
            debugLogEmitter.logStore.appendLog(output)
        }
    }

    /**
     * Same as asyncLogAnalytics, but with a WearableException prefix for error lines.
     */
    fun asyncLogErrorAnalytics(event: String) {
        DebugLog.exception()
        val output = "WearableException: $event"
        if (debugLogEmitter.enabled) {
            debugLogEmitter.logStore.appendLog(output)
        }
    }

    // Returns true when the handheld is locked and the wearable did not supply a passcode
    fun handleLockedDevice(message: WearableMessage): Boolean {
        // A passcode from the wearable overrides the lock. A locked handheld plus a passcode
        // returns false, so the caller proceeds; only locked without a passcode returns true.
        val locked = !deviceInfo.isDeviceUnlocked() && !message.wearableProvidedPasscode
        if (locked) {
            asyncLogAnalytics("Locked handheld and/or Duo Wear did not provide passcode")
            // The whole request, serialized, becomes the DEVICE_LOCKED payload. The send is
            // launched, so this returns before it completes.
            val payload = gson.toJson(message)
            scope.launch(dispatcher) {
                transmit(WearableMessage(WearableMessageType.DEVICE_LOCKED, payload))
            }
        }
        return locked
    }

    /**
     * Builds one data item at /logo_transfer holding a PNG asset per account, keyed by pkey.
     * Accounts without a logo URI or a loadable bitmap are left out. Loading and compression run
     * on the calling thread; only awaiting the put is launched.
     */
    private fun asyncSendLogo() {
        val request = PutDataMapRequest.create("/logo_transfer")
        accountsRepository.accounts.map { account ->
            val uri = account.getLogoUri()
            val bitmap = uri?.let(bitmapLoader::loadBitmap)
            val asset = bitmap?.let { image ->
                (bitmapLoader.streamFactory.invoke() as ByteArrayOutputStream).use { byteStream ->
                    image.compress(Bitmap.CompressFormat.PNG, 100, byteStream)
                    bitmapLoader.assetMapper.invoke(byteStream.toByteArray()) as Asset
                }
            }
            asset?.let { request.dataMap.putAsset(account.pkey, it) }
        }

        // putDataItem starts the write at once. The launched coroutine only awaits the Task,
        // sending any failure to both the debug log and the exception manager.
        val task = dataClient.putDataItem(request.asPutDataRequest())
        scope.launch(dispatcher) {
            try {
                task.await()
            } catch (error: Exception) {
                asyncLogErrorAnalytics("Issue setting data item - ${error.message}")
                exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.WEARABLE_ERROR, error))
            }
        }
    }

    /**
     * Logs the send before checking the result, so a failed send produces both a Sent line and a
     * WearableException line. The status is returned, but every caller in this class ignores it.
     */
    suspend fun transmit(message: WearableMessage): RegistrationResult<*> {
        val status = messageSender.sendMessage(message, "transmit_duo_data_wear_app", true)
        asyncLogAnalytics("Sent ${message.type} message to node(s)")
        if (status is ErrorResult<*>) {
            exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.WEARABLE_ERROR, status.throwable))
            // Falls back to a fixed text when the throwable carries no message.
            asyncLogErrorAnalytics(status.throwable.message ?: "Failed to send message to node(s)")
        }
        return status
    }
}
