package app.push.ui

import android.app.Application
import android.icu.text.DateFormat
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.analytics2.UserPropertyLogger
import clock.Clock
import app.core.AccountSettings
import app.consent.BluetoothPermissionState
import app.di.FeatureImpl
import app.error.ErrorMessageMapper
import app.feedback.ResourceProviders
import app.feedback.UriColorCache
import app.labels.FeatureLabel
import push.PushInfo
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import app.push3.PushNotificationHelper
import app.push4.TransactionStore
import app.prefs.BooleanSetting
import app.biometric.BiometricPromptHelper
import app.ble.EncryptedCharacteristicReader
import app.report.FieldLabels
import app.ui.support.OwnerScopedLiveData
import accounts.DuoAccount
import com.welsarix.duokit.clock.DefaultClock
import app.auth.errors.DuoHelpException
import app.push4.PushTransactionRepository
import com.welsarix.duokit.model.ReplyPushTransaction
import com.welsarix.duokit.model.DeviceInfo
import com.welsarix.duokit.model.FetchPushTransaction
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.base.BaseUiLambda
import io.Analytics
import java.util.Date
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for the push approval screen.
 *
 * Holds the current push transaction and account, publishes the transaction details for the view,
 * handles the passwordless OS logon checks and sends the user's response.
 */
open class PushApprovalViewModel(
    private val app: Application,
    private val pushTransactionRepository: TransactionStore,
    private val duoPushNotificationManager: PushNotificationHelper,
    private val topColorProvider: UriColorCache,
    private val deviceInfo: DeviceInfo,
    errorMessageMapper: ErrorMessageMapper,
    analyticsEmitter: UserPropertyLogger,
    private val hasShownSmartLockSetting: BooleanSetting,
    val enrollmentSettings: AccountSettings,
    val biometricManager: BiometricPromptHelper,
    val bluetoothRemoteDataExtractor: EncryptedCharacteristicReader,
    private val bluetoothStatusReporter: BluetoothPermissionState,
    private val viewedBluetoothPermissionSetting: BooleanSetting,
    private val passwordlessOsLogonFeature: FeatureImpl,
    private val errorStateHandler: PushDependencies,
    private val bluetoothPermsUiFeature: FeatureImpl,
    pushData: GardeLiaViewModel,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    open val clock: Clock = DefaultClock(),
) : PushViewModelBase(
    pushTransactionRepository, errorMessageMapper, pushData, analyticsEmitter
),
    ScreenTracker by ScreenTrackerImpl() {
    lateinit var duoAccount: DuoAccount
    /**
     * Reading this before handlePushData sets it on a successful validation throws
     * IllegalStateException.
     */
    private var isAutoApproval by Delegates.notNull<Boolean>()
    private val transactionDetails = MutableLiveData<PushInfo>()
    val transactionDetailsLive: MutableLiveData<PushInfo> = transactionDetails
    private val passcodeRequests = OwnerScopedLiveData()
    val passcodeRequestsLive: OwnerScopedLiveData = passcodeRequests
    val approvingState = MutableLiveData(false)
    val approvingStateLive: MutableLiveData<Boolean> = approvingState

    private val clockFormatter = ResourceProviders(app)

    override fun screenType(): FeatureLabel = FeatureLabel.TRANSACTION

    lateinit var pushTransaction: PushTransaction
    /** False when the push failed validation (handlePushData then leaves the screen). */
    val isValidated: Boolean get() = ::pushTransaction.isInitialized
    var osLoginId: String? = null
    var startTimeMillis: Long? = null
    var endTimeMillis: Long? = null
    var approvalStarted = false

    fun handleSecondAuth() {
        // The notification is cancelled on both paths, whether or not a passcode is asked for.
        duoPushNotificationManager.cancelNotification(pushTransaction.urgId)

        // A passcode is requested only when the transaction demands a second factor and the device
        // has one set; otherwise the push is approved straight away.
        if (pushTransaction.requireSecondAuth && deviceInfo.isPasscodeEnabled()) {
            passcodeRequests.setValue(null)
        } else {
            approvePush()
        }
    }

    fun handlePushData() {
        val pushTransactionData = pushData.getPushTransaction()
        val duoAccount = pushData.duoAccount

        // Order matters: a missing transaction is checked first, then a missing account, then the
        // two passwordless OS logon device checks.
        val validationResult = when {
            pushTransactionData == null ->
                PushValidationError(ActionOnlyNavDirections(R.id.action_to_push_not_found))
            duoAccount == null -> {
                // The transaction exists but its account does not, so it can never be resolved:
                // remove it and tell the user.
                errorStateHandler.pushTransactionRepository.removeByUrgId(pushTransactionData.urgId)
                PushValidationError(ActionOnlyNavDirections(R.id.action_to_account_not_found))
            }
            // Passwordless OS logon below Android 12 (API 31) is reported as a failure and routes
            // to the update-required screen.
            pushTransactionData.isPasswordlessOSLogon(errorStateHandler.passwordlessOsLogonFeature) &&
                errorStateHandler.bluetoothStatusReporter.sdkVersion < Build.VERSION_CODES.S -> {
                Analytics.trace()
                // The failure report runs in the handler's own scope, so navigation does not wait
                // for it.
                errorStateHandler.applicationScope.launch(block = SendPushResponse(errorStateHandler, duoAccount, pushTransactionData))

                PushValidationError(ActionOnlyNavDirections(R.id.action_to_update_required))
            }
            // Only when the Bluetooth error feature is on does a device without BLE get routed
            // away.
            pushTransactionData.isPasswordlessOSLogon(errorStateHandler.passwordlessOsLogonFeature) &&
                !errorStateHandler.bluetoothStatusReporter.hasBleFeature &&
                errorStateHandler.bluetoothErrorFeature.isEnabled() -> {
                Analytics.trace()
                errorStateHandler.applicationScope.launch(block = SendPushResponse(errorStateHandler, duoAccount, pushTransactionData))

                PushValidationError(ActionOnlyNavDirections(R.id.action_to_bluetooth_not_available_destination))
            }
            else -> PushValidationSuccess(pushTransactionData, duoAccount)
        }

        when (validationResult) {
            is PushValidationSuccess -> {
                val autoApprove = pushData.autoApprove

                // The lateinit and notNull fields are set here, before any step below reads them.
                isAutoApproval = autoApprove
                this.duoAccount = validationResult.duoAccount
                pushTransaction = validationResult.pushTransaction

                // Without transaction details, fall back to the stored transaction if it has them.
                if (pushTransaction.hasTransaction()) {
                    publishTransactionDetails(pushData)
                } else {
                    pushTransactionRepository.findByUrgId(pushTransaction.urgId)?.let {
                        if (it.hasTransaction()) {
                            Analytics.trace()
                            pushTransaction = it
                            publishTransactionDetails(pushData)
                        }
                    }
                }

                // An expired transaction is only checked, never approved or polled.
                if (pushTransaction.isExpired()) {
                    checkTransaction()
                } else {
                    // At most one branch runs: auto-approval wins, polling happens only without
                    // transaction details, and the OS logon session starts only when no permission
                    // screen was posted.
                    when {
                        autoApprove -> {
                            Analytics.trace()
                            handleSecondAuth()
                        }
                        !pushTransaction.hasTransaction() -> viewModelScope.launch(mainDispatcher, block = StateLoaderCoroutine(this))
                        !ensureOsLogonReady() -> startOsLogonSession()
                    }

                    if (pushData.requiresRetry &&
                        (hasShownSmartLockSetting.value != true && !autoApprove)) {
                        hasShownSmartLockSetting.value = true
                        postEvent(NavigationDestination.pushSmartLockInfo)
                    }

                    checkTransaction()
                }
            }
            is PushValidationError -> navigateTo(validationResult.directions)
        }
    }

    /** Set by the first [onStart]; the screen's later starts (a recreated view) only show it again. */
    private var started = false

    /**
     * Called when the screen's view is created: checks the push and starts its flow once; each view
     * (also the one recreated on the way back from a permission screen) is shown.
     */
    fun onStart() {
        if (!started) {
            started = true
            handlePushData()
        }
        // A failed validation has posted where to go instead; the screen is not shown.
        if (isValidated) onScreenShown()
    }

    /** Runs the approve or deny button's action. */
    fun handleAction(action: PushAction) {
        when (action) {
            PushAction.APPROVE -> handleSecondAuth()
            PushAction.DENY -> {
                duoPushNotificationManager.cancelNotification(pushTransaction.urgId)
                postEvent(NavigationDestination.pushDenying)
            }
        }
    }

    /** Shows the second-factor prompt that a push requiring it asked for. */
    fun showPrompt(fragment: BackHandlingFragment) = showSecondAuthPrompt(fragment)

    /** Checks the shown transaction again, e.g. after a failed biometric prompt. */
    fun refresh() = checkTransaction()

    fun startOsLogonSession() {
        // Several entry points call this, so the flag keeps the login id from being read twice.
        if (approvalStarted) {
            return
        }
        if (!pushTransaction.isPasswordlessOSLogon(passwordlessOsLogonFeature)) {
            return
        }
        // The missing permission or adapter case was already handed to a screen by
        // ensureOsLogonReady.
        if (bluetoothPermsUiFeature.isEnabled() &&
            (!bluetoothStatusReporter.hasConnectPermissions() || !bluetoothStatusReporter.isBluetoothEnabled())) {
            return
        }
        approvalStarted = true
        // Start and end times bracket the login id read; submitApprovalRequest sends their
        // difference.
        startTimeMillis = clock.currentTimeMillis()
        // If the response is sent before this read finishes, osLoginId and endTimeMillis are
        // still null, so no login id and no duration go out.
        // The verified push code is read from the computer over BLE: the transaction's txid names
        // the service, and the code is decrypted with the account's key.
        viewModelScope.launch(ioDispatcher, block = VerifiedPushCodeCoroutine(this))
    }

    /**
     * Without transaction data nothing is published and only a warning is logged.
     */
    open fun publishTransactionDetails(pushData: GardeLiaViewModel) {
        pushTransaction.transaction?.let { transaction ->
            pushData.isFirstLoad = transaction.type.equals("login", true)

            //Build PushInfo to publish to live data for updating view
            val logoUri = duoAccount.getLogoUri()
            // The "Time" attribute holds seconds; whole seconds are kept
            val timestamp = transaction.getUserAttribute("Time")?.toDouble()
                ?.toLong()?.times(1000)
            // formattedTime stays null without a "Time" attribute; for example "12.7" becomes
            // 12000 ms.
            val formattedTime = timestamp?.let { millis ->
                val formatter = DateFormat.getInstanceForSkeleton(
                    if (clockFormatter.storageFactory.invoke() as Boolean) "j:mm z" else "h:mm a z",
                    clockFormatter.localeFactory.invoke() as java.util.Locale
                )
                // The zone comes from the provider, not from the formatter's default.
                formatter.timeZone = clockFormatter.timeZoneFactory.invoke() as android.icu.util.TimeZone
                formatter.format(Date(millis))
            }
            // A "login" type, in any case, shows as an empty string; other types show as sent.
            transactionDetails.setValue(
                PushInfo(
                    if (transaction.type.equals(
                            "login",
                            true
                        )
                    ) "" else transaction.type,
                    transaction.getOrganizationAttribute("Integration").orEmpty(),
                    logoUri,
                    transaction.getOrganizationAttribute("Organization"),
                    transaction.getUserAttribute("Username"),
                    transaction.getUserAttribute("IP Address"),
                    transaction.getUserAttribute("Location"),
                    formattedTime,
                    if (duoAccount.cardAccentColor != null) duoAccount.cardAccentColor!! else topColorProvider.resolveColor(logoUri),
                    LinkedHashMap(FieldLabels.pairsToMap(transaction.organizationAttributes.orEmpty().filterNot {
                        // Labels shown in dedicated fields are left out of the extra details;
                        // it[0] is each pair's label. In Map.plus later maps win, so custom push
                        // info overrides a same-named attribute.
                        FieldLabels.HEADER_LABELS.contains(
                            it[0]
                        )
                    })
                        .plus(FieldLabels.pairsToMap(transaction.userAttributes.orEmpty().filterNot {
                            FieldLabels.DETAIL_LABELS.contains(it[0])
                        }))
                        .plus(FieldLabels.pairsToMap(transaction.customPushInfo.orEmpty())))
                )
            )
        } ?: Analytics.warn()
    }

    fun showSecondAuthPrompt(fragment: BackHandlingFragment) {
        val title = app.getString(R.string.second_auth_prompt_title)
        // The fingerprint text is used only when fingerprint unlock is enabled.
        val description = if (deviceInfo.areBiometricsEnabled()) {
            app.getString(R.string.second_auth_prompt_description_fingerprint)
        } else {
            app.getString(R.string.second_auth_prompt_description)
        }
        val cancel = app.getString(R.string.cancel)
        viewModelScope.launch {
            // A cancelled prompt leaves the push unanswered; a failed one shows why.
            approvePushCoroutine(fragment, title, description, cancel)
        }
    }

    /**
     * The duration is sent only when both times are set, e.g. start 1000 and end 1350 give 350.
     */
    open suspend fun submitApprovalRequest(approved: Boolean): RegistrationResult<ReplyPushTransaction> =
        (pushTransactionRepository as PushTransactionRepository).let { repository -> repository.executeAndRemove({ repository.fetchReplyWithSecret(
        duoAccount,
        pushTransaction.urgId,
        approved,
        pushTransaction.pushReceived,
        false,
        pushData.inlineFlag,
        osLoginId,
        osLoginId != null,
        endTimeMillis?.let { end -> startTimeMillis?.let { start -> end - start } },
        pushTransaction.passwordlessOsLoginId,
        false
    )!! }, duoAccount, pushTransaction.urgId) }

    fun approvePush() {
        // After the response is sent, the approved screen shows.
        @Suppress("UNCHECKED_CAST")
        launchWithLoading(
            PushWindowLoader(this) as (Any?) -> Any?,
            { showApproved() },
            R.string.approving_push
        )
    }

    /**
     * After an approval was sent: the approved screen, or the congrats screen when the user approves
     * a push (not auto-approved) for the first time.
     */
    fun showApproved() = postEvent { controller: NavController ->
        // In auto-approve mode the approved screen is always used. Otherwise a setting that is null
        // or false means no earlier successful approval, so the congrats screen is shown instead.
        val settings = enrollmentSettings
        val destination = if (!isAutoApproval) {
            val value = settings.hasSuccessfullyApprovedPushSetting.value as Boolean?
            if (value == null || !value) {
                R.id.action_to_push_congrats_first_success
            } else {
                R.id.action_to_push_approved
            }
        } else {
            R.id.action_to_push_approved
        }
        controller.navigate(destination, null, null)
        // Set only after navigating, so the check above still sees the earlier value. The
        // congrats screen therefore appears at most once.
        settings.hasSuccessfullyApprovedPushSetting.value = true
    }

    // Fetches the transaction up to three times, stopping early on success or error code 40402.
    private suspend fun pollPushStatus(): RegistrationResult<FetchPushTransaction> {
        var lastStatus: RegistrationResult<FetchPushTransaction>? = null
        repeat(3) {
            // Each of the up to three attempts makes the same request; there is no delay between
            // them.
            val status = pushTransactionRepository.fetchTransaction(
                duoAccount, pushTransaction.urgId, pushTransaction.pushReceived
            )
            if (status is SuccessResult) {
                return status
            }
            lastStatus = status
            val throwable = (status as? ErrorResult)?.throwable
            // Error code 40402 ends the retries at once.
            if (throwable is DuoHelpException && throwable.errorCode == 40402) {
                return status
            }
        }
        // repeat(3) runs at least once and every non-success pass sets lastStatus, so it is
        // non-null here.
        return lastStatus!!
    }

    /** Shows the dialog of a failed second-factor prompt: [PushAuthState.LOCKOUT] after too many tries. */
    fun postAuthState(state: PushAuthState) = postEvent(state.destination)

    open fun onScreenShown() {
        pushData.urgIdMatches = true
        // The check runs as a posted event rather than inline. A request still being fetched is
        // checked once fetched (pollAndPublish), so its OS logon screen is posted once, for it; the
        // details that the fetch kept back for that screen are published once it is passed.
        postEvent {
            if (pushTransaction.hasTransaction() && !ensureOsLogonReady()) {
                startOsLogonSession()
                if (transactionDetails.value == null) publishTransactionDetails(pushData)
            }
        }
    }

    /**
     * Returns true only for passwordless OS logon when a screen was posted for the user to act on;
     * false means no prompt is pending and the session may start.
     */
    open fun ensureOsLogonReady(): Boolean {
        var ensureOsLogonReady = false
        if (pushTransaction.isPasswordlessOSLogon(passwordlessOsLogonFeature)) {
            ensureOsLogonReady = true
            if (bluetoothPermsUiFeature.isEnabled()) {
                if (!bluetoothStatusReporter.hasConnectPermissions()) {
                    Analytics.trace()
                    postEvent(NavigationDestination.bluetoothPermission)
                } else if (!bluetoothStatusReporter.isBluetoothEnabled()) {
                    Analytics.trace()
                    postEvent(NavigationDestination.bluetoothAdapterEnablement)
                } else {
                    Analytics.trace()
                    ensureOsLogonReady = false
                }
            } else if (bluetoothStatusReporter.hasConnectPermissions()) {
                Analytics.trace()
                ensureOsLogonReady = false
            } else if (viewedBluetoothPermissionSetting.value == true) {
                Analytics.trace()
                ensureOsLogonReady = false
            } else {
                Analytics.trace()
                postEvent(NavigationDestination.osPwlLogonPermission)
            }
        }

        return ensureOsLogonReady
    }

    suspend fun pollAndPublish(pushData: GardeLiaViewModel) {
        val result = pollPushStatus()
        if (result is SuccessResult) {
            // The fetched transaction replaces the current one, timed against the server's
            // current_time.
            pushTransaction = PushTransaction(
                duoAccount.pkey,
                result.data.response.current_time.toLong(),
                result.data.response.transaction,
                clock,
                pushTransaction.fetchMethodUsed
            )

            if (!ensureOsLogonReady()) {
                startOsLogonSession()
                publishTransactionDetails(pushData)
            }
        } else if (result is ErrorResult) {
            handleError(result.throwable)
        }
    }
}
