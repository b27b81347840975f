/*
 * Drives the add-account scan screen. Codes are handed to the handlers in runScanHandlers, which
 * are tried in order until one accepts the code. addAccount parses a code as an activation URL and
 * shows a progress dialog while the activation task runs on the use case's dispatcher. It then
 * posts either a success navigation or a mapped error. restoreAccounts does the same for
 * instant-restore codes, mapping each outcome to tracked events, analytics and a navigation.
 * Tracked events go through a private EventChannel2, and UI effects leave on streams that are each
 * exposed under two names.
 */
package unnamed

import com.welsarix.duokit.accounts.OtpAccount
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.ScanMode
import com.welsarix.duomobile.ui.error.NavigatableErrorMessage
import kotlinx.coroutines.withContext

class AddAccountViewModel2(
    private val accountRepository: ViewModelContext,
    private val accountCodeParser: ExternalLinkLauncher,
    private val addAccountUseCase: ActivationCreator,
    private val errorMessageMapper: ErrorMapper,
    private val stringProvider: AccountStore,
    private val restoreUseCase: TransactionSubmitter,
    private val deviceIdProvider: PushTokenManager,
    private val navigationTracker: AccountSource,
    timeProvider: ConnectivityChecker,
    private val scanSupport: ScanSupport,
    private val analyticsLogger: Logger5,
    private val connectivityMonitor: ScreenNavigator,
    private val featureFlags: ActivationCodeSource
) : BaseViewModel2(), EventSink3 {
    private var isActive = true
    private val eventBus = EventChannel2()
    
	/**
	 * Each stream is exposed twice: under its Events name and under a shorter alias that refers to
	 * the same object.
	 */
	val navigationEvents = ReadStream()
    val navigation: ReadStream = navigationEvents
    
    val messageEvents = ReadStream()
    val messages: ReadStream =
        messageEvents
    
	val dialogEvents = ReadStream()
    val dialogs: ReadStream = dialogEvents
    
	val toastEvents = ReadStream()
    val toasts: ReadStream = toastEvents
    
	val screenEvents = ReadStream()
    val screens: ReadStream = screenEvents
    
    val scanResultEvents = ValueHolder()
    val scanResults: ValueHolder = scanResultEvents
    
	/**
	 * Created from timeProvider in init; that constructor argument is not kept as a field.
	 */
	val scanConfig : EnrollmentState
    /**
     * In ADD_ACCOUNT mode addAccount passes true to AddAccountTask; any other mode passes false.
     */
    var scanMode = ScanMode.ADD_ACCOUNT
    private var firstRun: Boolean = true

    companion object {
        /**
         * The primary and secondary instructions point to the same string resource.
         */
        val ADD_ACCOUNT_INSTRUCTIONS = InstructionRes(
            R.string.add_account_instructions)
        val ADD_ACCOUNT_INSTRUCTIONS_SECONDARY = InstructionRes(
            R.string.add_account_instructions)
        val RESTORE_ACCOUNTS_INSTRUCTIONS = InstructionRes(
            R.string.restore_accounts_scan_instructions)
    }

    init {
        scanConfig = timeProvider.create()
        // The handler is set during construction, so it is in place before any sendEvent call.
        eventBus.setHandler(RestoreNavAction(this, 0))
    }

    /**
     * This and the two overrides below forward directly to eventBus.
     */
    override fun clearEvents() {
        eventBus.clear()
    }

    override fun log(source: EventData, action: String, value: Map<String, Any>) {
        eventBus.log(source, action, value)
    }

    override fun record(data: ActionData, value: Map<String, Any>) {
        eventBus.record(data, value)
    }

    private var pendingAccountName: String? = null
    private var accountType : OtpAccount.AccountType? = null
    private var pendingPushToken: String? = null

    private var awaitingRestore = false
    /**
     * Set only by a partial restore.
     */
    private var hadPartialRestore = false

    
    /**
     * Returns true whenever it returns normally, whether parsing fails, activation fails or
     * activation succeeds; failures show up as navigation, not in the return value.
     */
    suspend fun addAccount(code: String, source: ScanSource): Boolean {
        val activationUrl = try {
            // ActivationUrlException is the only failure caught here; any other exception
            // propagates to the caller.
            ActivationUrl.parseWithFallback(
                featureFlags.isAttestationEnabled(), code)
        } catch (e: ActivationUrlException) {
            val nextStackEntry: ScanSource = source
            // Only barcode scans report a scan-result event, while every parse failure still posts
            // a scan-error navigation.
            if (nextStackEntry == ScanSource.BARCODE) {
                // Instant restore codes carry an "ir:" prefix
                var irCode: String? = null
                if (code.startsWith("ir:")) {
                    // The text after the three-character prefix must be 32 to 63 characters long;
                    // for example, 40 characters counts as an IR code and 64 does not.
                    irCode = code.substring(3)

                    if (irCode.length < 32 || irCode.length >= 64) {
                        irCode = null
                    }
                }
                val irType = if (irCode != null) ScanResultType.IR_CODE_SCANNED else ScanResultType.OTHER
                sendEvent(this, ScanResultEvent(irType))
            }
            navigationCommands.post(ScanErrorNavAction(source, 0))
            return true
        }

        // The dialog stays up while the task runs and is hidden once it returns a result.
        showDialog(R.string.adding_account_dialog_title)
        val result = withContext(addAccountUseCase.dispatcher,
            AddAccountTask(addAccountUseCase, activationUrl,
                scanMode == ScanMode.ADD_ACCOUNT, source, null))
        BaseViewModel2.hideDialog(this)
        when (result) {
            is OperationSuccess -> {
                navigationCommands.post(NavigationAction(this@AddAccountViewModel2, 17, result.value))
            }
            else -> {
                // Any result that is not OperationSuccess is cast to OperationFailure, and its
                // error is mapped to a NavigatableErrorMessage carried by the error navigation.
                val error = (result as OperationFailure).error
                error.message
                DebugLog.error()
                val message: NavigatableErrorMessage = errorMessageMapper.map(error)
                navigationCommands.post(ErrorNavAction(message, 0))
            }
        }
        return true
    }

    internal suspend fun restoreAccounts(code: String) {
        showDialog(R.string.instant_restore_reconnecting_accounts_dialog_message)
        // The restore uses the scanned code together with the current value from deviceIdProvider.
        val restoreResult =
            restoreUseCase.restore(code, deviceIdProvider.current())
        // Each outcome sends its own restore event plus an outcome event, hides the dialog and
        // navigates. Every outcome except SUCCESS also reports an analytics issue, and
        // PARTIAL_SUCCESS also sets hadPartialRestore.
        when (restoreResult) {
            InstantRestoreResult.SUCCESS -> {
                DebugLog.info()
                sendEvent(this, IrRestoreSuccess)
                sendEvent(this, RestoreOutcomeEvent(RestoreOutcome.SUCCESS))
                BaseViewModel2.hideDialog(this@AddAccountViewModel2)
                navigationCommands.post(RestoreNavAction(this@AddAccountViewModel2, 1))
            }
            InstantRestoreResult.PARTIAL_SUCCESS -> {
                DebugLog.info()
                sendEvent(this, IrRestorePartialSuccess)
                sendEvent(this, RestoreOutcomeEvent(RestoreOutcome.PARTIAL_SUCCESS))
                analyticsLogger.report(AnalyticsIssueEvent(
                    DevAnalyticsIssue.IR_FAILED_RECONNECTING_SOME_ACCOUNTS, null))
                BaseViewModel2.hideDialog(this@AddAccountViewModel2)
                hadPartialRestore = true
                navigationCommands.post(RestoreNavAction(this@AddAccountViewModel2, 2))
            }
            InstantRestoreResult.FAILURE -> {
                DebugLog.warn()
                sendEvent(this, IrRestoreFailure)
                sendEvent(this, RestoreOutcomeEvent(RestoreOutcome.FAIL))
                analyticsLogger.report(AnalyticsIssueEvent(
                    DevAnalyticsIssue.IR_FAILED_RECONNECTING_ALL_ACCOUNTS, null))
                BaseViewModel2.hideDialog(this@AddAccountViewModel2)
                navigationCommands.post(NavDirection(24))
            }
            InstantRestoreResult.WRONG_CODE -> {
                DebugLog.warn()
                sendEvent(this, IrRestoreWrongCode)
                sendEvent(this, RestoreOutcomeEvent(RestoreOutcome.WRONG_CODE))
                analyticsLogger.report(AnalyticsIssueEvent(
                    DevAnalyticsIssue.IR_ERROR_READING_QR_CODE, null))
                BaseViewModel2.hideDialog(this@AddAccountViewModel2)
                navigationCommands.post(NavDirection(25))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Every event is passed to eventBus with this view model as the source.
     */
    private fun sendEvent(source: EventData, event: TrackedEvent) {
        eventBus.emit(source, event)
    }

    /**
     * The three handlers run in the listed order, and the Boolean telling whether any accepted the
     * code is not returned.
     */
    suspend fun runScanHandlers(code: String, requiresConfirmation: ScanSource) {
        val callbackList = arrayOf<suspend () -> Boolean>(
            CodeSourceTask(this, code,requiresConfirmation,null, 3),
            CodeTask(this, code,null, 5),
            ScanSourceTask(this, code,requiresConfirmation,null, 5)
        )
        runUntilSuccess(callbackList)
    }

    // Stops at the first handler that accepts the code
    private suspend fun runUntilSuccess(callbackList: Array<suspend () -> Boolean>): Boolean {
        // Handlers run one at a time, so a later handler starts only after every earlier one has
        // returned false.
        for (callback in callbackList) {
            if (callback()) return true
        }
        // False only when every handler rejected the code.
        return false
    }
}
