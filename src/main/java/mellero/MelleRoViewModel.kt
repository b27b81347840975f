package mellero

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.auth.errors.DuoHelpException
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.analytics2.UserPropertyLogger
import app.error.ErrorMessageMapper
import app.labels.AnalyticsLabel
import app.labels.FeatureLabel
import app.push.ui.GardeLiaViewModel
import app.push.ui.PushViewModelBase
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import app.push3.PushNotificationHelper
import app.push4.PushTransactionRepository
import app.push4.TransactionStore
import app.ui.support.OwnerScopedLiveData
import clock.Clock
import com.welsarix.duokit.clock.DefaultClock
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.model.ReplyPushTransaction
import com.welsarix.duomobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import push.PushInfo

/**
 * View model of the step-up (verified push) screen: the user types the code shown where the login
 * started, and approving sends it with the answer as the step-up code. It works on the push that
 * the notification container holds ([pushData]).
 */
class MelleRoViewModel(
    pushTransactionRepository: TransactionStore,
    errorMessageMapper: ErrorMessageMapper,
    pushData: GardeLiaViewModel,
    analyticsEmitter: UserPropertyLogger,
    private val duoPushNotificationManager: PushNotificationHelper,
    @JvmField val clock: Clock = DefaultClock(),
) : PushViewModelBase(pushTransactionRepository, errorMessageMapper, pushData, analyticsEmitter), ScreenTracker {
    private val screenTracker = ScreenTrackerImpl()

    /** The urgId of the transaction whose code is entered. */
    @JvmField val requestIdValue = MutableLiveData<String>()
    @JvmField var loaded = false
    /** True once the transaction's details and code length are shown. */
    @JvmField val loadingState = MutableLiveData(false)
    @JvmField var lastRequestTime: Long? = null
    @JvmField val transactionDetails = MutableLiveData<PushInfo>()
    /** How many digits the code has. */
    @JvmField val codeDigits = MutableLiveData<Int>()
    /** True while the typed code has all its digits. */
    @JvmField val approveEnabled = MutableLiveData(false)
    @JvmField val canApprove: MutableLiveData<Boolean> = approveEnabled
    /** The code typed so far; a recreated view shows it again. */
    @JvmField val verificationCodeData = MutableLiveData<String>()
    /** True once loaded: the field takes the focus and the keyboard opens. */
    @JvmField val focusOnEditText: MutableLiveData<Boolean> = loadingState
    /** Set when the service rejected the typed code: the keyboard goes and the deny button shows. */
    @JvmField val onVerificationCodeEntryError = MutableLiveData<Boolean>()
    /** Re-checks the transaction on the screen (its null value is the event). */
    @JvmField val retryTransactionData = MutableLiveData<Void?>()
    /** The entry was resolved: the container's flow ends. */
    @JvmField val onTransactionEntryResolution = MutableLiveData<Boolean>()
    /** The transaction was resolved: the container's flow ends (its null value is the event). */
    @JvmField val transactionResolved = MutableLiveData<Void?>()

    init {
        pushData.getPushTransaction()?.let { transaction ->
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(block = MelleRoSuspendLambda(this, transaction.urgId, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun screenType(): FeatureLabel = FeatureLabel.TRANSACTION_CODE_ENTRY

    /**
     * Shows the transaction: its notification goes, its details and code length appear. A push that
     * came without them (as a push message does) has its transaction fetched first.
     */
    fun startRequest(requestId: String) {
        duoPushNotificationManager.cancelNotification(requestId)
        val transaction = pushData.getPushTransaction() ?: return
        if (transaction.hasTransaction()) {
            showTransaction(transaction)
            return
        }
        val account = pushData.duoAccount ?: return
        viewModelScope.launch {
            when (val result = pushTransactionRepository.fetchTransaction(account, transaction.urgId, transaction.pushReceived)) {
                is SuccessResult -> showTransaction(
                    PushTransaction(account.pkey, result.data.response.current_time.toLong(), result.data.response.transaction, clock, transaction.fetchMethodUsed)
                )
                is ErrorResult -> handleError(result.throwable)
            }
        }
    }

    private fun showTransaction(transaction: PushTransaction) {
        transaction.getNumDigits()?.let { codeDigits.value = it }
        publishDetails(transaction)
    }

    private fun publishDetails(pushTransaction: PushTransaction) {
        val transaction = pushTransaction.transaction ?: return
        val account = pushData.duoAccount
        transactionDetails.value = PushInfo(
            if (transaction.type.equals("login", true)) "" else transaction.type,
            transaction.getOrganizationAttribute("Integration").orEmpty(),
            account?.getLogoUri(),
            transaction.getOrganizationAttribute("Organization"),
            transaction.getUserAttribute("Username"),
            transaction.getUserAttribute("IP Address"),
            transaction.getUserAttribute("Location"),
            // The "Time" attribute holds seconds since the epoch; shown as the phone's short time.
            transaction.getUserAttribute("Time")?.toDouble()?.toLong()
                ?.let { java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(java.util.Date(it * 1000)) },
            account?.cardAccentColor ?: 0,
            LinkedHashMap<String, String>(),
        )
    }

    /** The typed code changed: approving is possible once it has every digit. */
    fun onCodeChanged(newCode: String) {
        // Written only when it differs, so the field's own echo of it sends nothing again.
        if (verificationCodeData.value != newCode) {
            verificationCodeData.value = newCode
        }
        val complete = codeDigits.value != null && newCode.length == codeDigits.value
        if (approveEnabled.value != complete) {
            approveEnabled.value = complete
        }
    }

    /** Sends the approval with the typed code, then shows the approved screen. */
    fun approve() {
        @Suppress("UNCHECKED_CAST")
        launchWithLoading(
            suspend { submitCode() } as (Any?) -> Any?,
            { navigateTo(ActionOnlyNavDirections(R.id.action_to_push_approved)) },
            R.string.approving_push,
        )
    }

    private suspend fun submitCode(): RegistrationResult<ReplyPushTransaction> {
        val repository = pushTransactionRepository as PushTransactionRepository
        val transaction = pushData.getPushTransaction()!!
        val account = pushData.duoAccount!!
        return repository.executeAndRemove({
            repository.fetchReplyWithSecret(
                account, transaction.urgId, false, transaction.pushReceived, false, pushData.inlineFlag,
                verificationCodeData.value.orEmpty(), false, null, transaction.passwordlessOsLoginId, false,
            )!!
        }, account, transaction.urgId)
    }

    /** A code the service rejected (error 40032) leads to the incorrect-code screen; other errors to the error dialog. */
    override fun toErrorDirections(throwable: Throwable): NavDirections =
        if (throwable is DuoHelpException && throwable.errorCode == 40032) {
            onVerificationCodeEntryError.value = true
            ActionOnlyNavDirections(R.id.action_to_incorrect_verification_code)
        } else {
            super.toErrorDirections(throwable)
        }

    /** Runs [block] on the screen's navigation controller. */
    fun withNavigationController(block: (NavController) -> Unit) {
        postEvent(block)
    }

    /** The screen's view (re)attached: the transaction is checked again (expiry, answered elsewhere). */
    fun attachView(fragment: Any) {
        restartTransactionPolling()
    }

    /** The watch on the transaction (expiry, answered elsewhere) starts again. */
    fun restartTransactionPolling() {
        loadJob?.cancel()
        checkTransaction()
    }

    fun trackClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) =
        trackButtonClick(viewModel, buttonName, extraProperties)

    fun trackEvent(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) =
        trackButtonClick(viewModel, buttonName, extraProperties)

    override fun setScreen(screenName: AnalyticsLabel) = screenTracker.setScreen(screenName)

    override fun onBackPressed() = screenTracker.onBackPressed()

    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) =
        screenTracker.trackButtonClick(viewModel, buttonName, extraProperties)
}
