/*
 * Drives the screen for one push transaction. start runs once per instance: it loads display
 * details into details, auto-approves when launched from the notification's approve action, and
 * launches resolveTransaction in viewModelScope, which records start and end times around a
 * pending resolution. approve either raises an event when second authentication is still needed or
 * calls submitApproval, which passes sendApproval, handleSuccessfulApproval and the approving_push
 * string to runWithProgress. The AnalyticsTracker methods all delegate to analyticsScope.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.icu.text.DateFormat
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsarix.duokit.model.DeviceInfo
import com.welsarix.duokit.model.OfflineBleTransaction
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.model.TransactionData
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.push.UserActionIntoFullScreenTx
import java.util.Date
import kotlinx.coroutines.launch

open class TransactionApprovalViewModel(
    private val application: Application,
    private val pushRepository : TransactionStore,
    private val pushLogger : EventChannel2,
    private val eventHandler : EventSink3,
    private val deviceInfo : DeviceInfo,
    errorReporter : ErrorMapper,
    eventLogger : EventLogger,
    private val biometricsPreference : MutableBondState,
    private val passcodeSetting : AccountsState,
    private val bleManager : ActionData,
    private val pushTransaction : PushTransaction,
    private val launchSource : UserActionIntoFullScreenTx?,
    private val account : DuoAccount,
    private val screenConfig : MutableBondState,
    private val timeSource : Clock2,
    private val transactionResolver : Resolver,
    private val transactionStore : TransactionStore2,
    formatters : ComposeContext
) : Repository(pushRepository, errorReporter, eventLogger, pushTransaction, formatters), AnalyticsTracker {

    private val analyticsScope = DebugLog()
    /**
     * Guards start so its body runs at most once per instance.
     */
    private var fullScreenFlag : Boolean = false
    /**
     * Both timestamps stay null unless resolve returned a PendingResolution; once set,
     * endTimeMillis minus startTimeMillis is the wait time, e.g. 1000 and 1450 give 450 ms.
     */
    var startTimeMillis : Long? = null
    var endTimeMillis : Long? = null
    private val timeSettings = TimeFormatSettings(application)
    /**
     * Fixed at construction; when true and the transaction is not expired, start calls approve
     * without user input.
     */
    private val isApproveAction = launchSource == UserActionIntoFullScreenTx.TAPPED_NOTIFICATION_APPROVE

    private val detailsState = MutableLiveData<PushInfo>()
    val details : LiveData<PushInfo> = detailsState

    private val loadingState = MutableLiveData(false)
    val loading : LiveData<Boolean> = loadingState

    /**
     * approve posts null here when a passcode is required, so observers react to the event itself
     * rather than to a value.
     */
    private val errorState = SingleLiveEvent<Unit?>()
    val error : LiveData<Unit?> = errorState

    private val resultState = MutableLiveData<Boolean>()
    val result : LiveData<Boolean> = resultState

    /**
     * Turns true when resolveTransaction begins waiting on a pending resolution.
     */
    val lastResultState = MutableLiveData(false)

    final override fun flush() {
        analyticsScope.flush()
    }

    /**
     * Any properties passed in are dropped; only an empty map reaches analyticsScope.
     */
    final override fun trackEvent(viewModel: ViewModel, name: String, properties: Map<String, Any?>?) {
        analyticsScope.trackEvent(viewModel, name, emptyMap())
    }

    final override fun trackAction(action: AnalyticsAction, properties: Map<String, Any?>?) {
        analyticsScope.trackAction(action, emptyMap())
    }

    final override fun screenStyle(): ScreenStyle = ScreenStyles.transaction

    override val screen: ScreenLabel
        get() = ScreenLabel.TRANSACTION

    open fun handleSuccessfulApproval() {
        sendAction(ViewModelAction(this, 20))
    }

    open fun showLoading() { loadingState.value = true }

    /**
     * The approval is logged before the checks, so it is logged even when no approval is
     * submitted. The passcode check comes first, so an offline BLE transaction needing second auth
     * with a passcode enabled gets the error event, not ScreenAction(12).
     */
    fun approve() {
        val transaction = pushTransaction
        pushLogger.logApproval(transaction.urgId)

        if(transaction.requireSecondAuth && deviceInfo.isPasscodeEnabled) {
            // The passcode has to be entered before approving.
            errorState.value = null
            return
        } else if(transaction.requireSecondAuth && transaction.transaction is OfflineBleTransaction) {
            sendAction(ScreenAction(12))
            return
        }

        // Also reached when second auth is required but the passcode is disabled and the
        // transaction is not offline BLE.
        submitApproval(false)
    }

    fun start() {
        if(!fullScreenFlag) { // avoids launching multiple times
            fullScreenFlag = true

            val transaction = pushTransaction
            // Offline BLE transactions show loading straight away; nothing in this class sets it
            // back to false.
            if(transaction.transaction is OfflineBleTransaction) loadingState.value = true

            if(transaction.hasTransaction()) loadDetails()

            // An expired transaction gets no auto-approval, no resolution and no prompt.
            if(!transaction.isExpired) {
                if(isApproveAction) {
                    AppLog.logAutoApprove()
                    // Runs before resolveTransaction is launched, so the approval starts first.
                    approve()
                }

                viewModelScope.launch {
                    resolveTransaction(this@TransactionApprovalViewModel)
                }

                // The action 11 screen appears at most once, because biometricsPreference is set
                // to true just before it is sent; a true screenConfig suppresses it entirely.
                if(launchSource == UserActionIntoFullScreenTx.TAPPED_OPEN_ON_HANDHELD) {
                    val screenConfig = screenConfig
                    if(screenConfig.value != true) {
                        val biometricsPref = biometricsPreference
                        if(biometricsPref.value != true) {
                            biometricsPref.value = true
                            sendAction(ScreenAction(11))
                        }
                    }
                }
            }
        }
    }

    fun submitApproval(requiredSecondAuth : Boolean) {
        runWithProgress(
            { sendApproval(requiredSecondAuth) },
            this::handleSuccessfulApproval,
            R.string.approving_push
        )
    }

    open fun loadDetails() {
        val pushInfo = this.pushTransaction
        // With no transaction data the details stay unset and only a log entry is written.
        val transaction : TransactionData = pushInfo.transaction ?: run {
            AppLog.logMissingTransaction()
            return
        }

        val company : Uri = resolveUri(application, account)
        // The "Time" attribute holds seconds; it is shown with millisecond-based dates.
        val timeMs = transaction.getUserAttribute("Time")?.toDouble()?.toLong()?.times(1000L)
        val isLoginTx = transaction.type.equals("login", ignoreCase = true)

        // Login requests show an empty message; other types show the type string itself.
        val requestMessage = if(isLoginTx) {
            ""
        } else transaction.type

        val integrationDisplay = transaction.getOrganizationAttribute("Integration") ?: ""
        val organizationDisplay = transaction.getOrganizationAttribute("Organization")
        val username = transaction.getUserAttribute("Username")
        val location = transaction.getUserAttribute("Location")

        // The skeleton picks a 24-hour or a 12-hour with am/pm layout, and locale and zone come
        // from timeSettings; timeStr is null when timeMs is null.
        val timeStr = timeMs?.let {
            val format = DateFormat.getInstanceForSkeleton(
                if(timeSettings.is24HourClock.invoke()) "j:mm z" else "h:mm a z",
                timeSettings.locale.invoke()
            )
            format.timeZone = timeSettings.timeZone.invoke()
            format.format(Date(it))
        }
        val ipAddress = transaction.getUserAttribute("IP Address")

        // The account's brand colour wins; the handler's colour for the company is used only when
        // it is null.
        val riskLevel = account.brandColor ?: eventHandler.colorFor(company)
        // Each attribute entry is dropped when its first element is in the matching hidden list.
        val civilAttributes = transaction.organizationAttributes.filterNot { AttributeFilters.hiddenOrganizationAttributes.contains(it[0]) }.let { LinkedHashMap(AttributeFilters.toAttributeMap(it)) }
        val okAttrs = transaction.userAttributes.filterNot { AttributeFilters.hiddenUserAttributes.contains(it[0]) }.let { AttributeFilters.toAttributeMap(it) }
        val pushAttrs = transaction.customPushInfo.let { AttributeFilters.toAttributeMap(it) }

        // Later putAll calls overwrite equal keys, so custom push info beats user attributes,
        // which beat organization attributes; an overwritten key keeps its first position in the
        // LinkedHashMap.
        val clientData = LinkedHashMap<String, String>().apply {
            putAll(civilAttributes)
            putAll(okAttrs)
            putAll(pushAttrs)
        }

        detailsState.value = PushInfo(
            requestMessage,
            integrationDisplay,
            company,
            organizationDisplay,
            username,
            ipAddress,
            location,
            timeStr,
            riskLevel,
            clientData,
        )
    }

    /**
     * The description mentions fingerprints only when biometrics are enabled; the prompt itself is
     * shown from a viewModelScope coroutine.
     */
    fun requestSecondAuth(activity : androidx.fragment.app.b?) {
        val context : Context = application
        val title = context.getString(R.string.second_auth_prompt_title)
        val message =
            if(deviceInfo.areBiometricsEnabled()) {
                context.getString(R.string.second_auth_prompt_description_fingerprint)
            } else context.getString(R.string.second_auth_prompt_description)

        val cancel = context.getString(R.string.cancel)

        viewModelScope.launch {
            showSecondAuthPrompt(activity, title, message, cancel)
        }
    }

    companion object {

        // Waits for the pending resolution of the transaction, recording when it started and ended.
        @JvmStatic
        suspend fun resolveTransaction(viewModel: TransactionApprovalViewModel): Result<String>? {
            val clock = viewModel.timeSource
            val resolution = viewModel.transactionStore.resolve(viewModel.pushTransaction)
            // Anything other than a PendingResolution returns null and leaves the timestamps and
            // lastResultState untouched.
            if(resolution !is PendingResolution) {
                return null
            }
            viewModel.lastResultState.value = true
            viewModel.startTimeMillis = clock.currentTimeMillis()
            val result = try {
                // A result that is not a String throws here and is turned into a failure by the
                // catch below.
                Result.success(resolution.pending.await() as String)
            } catch(e : Throwable) {
                AppLog.logResolveFailure()
                Result.failure<String>(e)
            }
            // Recorded on both outcomes, so the end time is always set after the start time.
            viewModel.endTimeMillis = clock.currentTimeMillis()
            return result
        }
    }
}
