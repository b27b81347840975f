package app.addaccount.scan

import androidx.lifecycle.MutableLiveData
import accounts.activation.AccountCreator
import activation.ActivationCode
import activation.ParseCodeFunction
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.analytics2.UserPropertyLogger
import app.core.AccountSettings
import app.error.ErrorMessageMapper
import app.push2.ErrorResult
import app.push2.RegistrationResult
import accounts.activation.RefreshCoroutine
import com.welsarix.duomobile.ui.add_account.AddAccountListItem
import com.welsarix.duomobile.ui.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import analytics.errors.DevAnalyticsException
import activation.ActivationException
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.analytics2.FirebaseEvent
import app.account.store.AccountsRepository
import app.core.AppNavigator
import app.exceptions.ExceptionProvider
import app.labels.AnalyticsLabel
import app.lambda.OnAccountAdded
import app.push2.SuccessResult
import app.push3.PushTokenStore
import app.scanner.DecoderFactory
import app.ui.support.OwnerScopedLiveData
import pelrozo.BackupSettings
import pelrozo.InstantRestoreHandler
import pelrozo.InstantRestoreResult
import analytics.events.FailEvent
import analytics.events.FailureReasonEvent
import analytics.events.PartialSuccessEvent
import analytics.events.SetupOutcomeEvent
import analytics.events.SuccessEvent
import analytics.events.WrongCodeEvent
import com.welsarix.duokit.accounts.OtpAccount
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.ScanMode
import io.Analytics

class AddAccountViewModel(
    val addAccountListItem: AddAccountListItem,
    private val accountCreator: AccountCreator,
    private val analyticsEmitter: UserPropertyLogger,
    private val errorMessageMapper: ErrorMessageMapper,
    enrollmentSettings: AccountSettings,
) : BaseViewModel(), ScreenTracker by ScreenTrackerImpl() {

    private val requestHandler = ParseCodeFunction.instance

    val screenKey = "accounts.add.code"

    /**
     * Read once at construction, so later changes to these settings do not update the flags; an
     * unset value counts as false.
     */
    val isEnrollmentEnabled = enrollmentSettings.hasAddedThirdPartyAccountSetting.value ?: false
    val isRestoreEnabled = enrollmentSettings.hasAddedDuoAccountSetting.value ?: false

    /**
     * Starts with the button enabled.
     */
    val uiState = MutableLiveData(
        ButtonState(true)
    )

    /**
     * Never throws: any failure, parsing the code included, comes back as an ErrorResult.
     */
    suspend fun createAccount(code: String, temporary: Boolean): RegistrationResult<*> {
        return try {
            val request: ActivationCode = requestHandler(code)
            val registrationResult: RegistrationResult<*> =
                withContext(accountCreator.ioDispatcher) {
                    RefreshCoroutine(accountCreator, request, temporary).invoke()
                }
            registrationResult
        } catch (exception: Throwable) {
            // Pause briefly before reporting the failure
            @Suppress("MagicNumber") delay(500)

            ErrorResult(exception)
        }
    }
}

/**
 * View model of the QR scan screen: decodes a scanned code and adds, reconnects or restores the
 * accounts it names, for each ScanMode.
 */
class QrScanViewModel(
        private val decoderFactory: DecoderFactory,
        private val externalActivityLauncher: AppNavigator,
        private val accountCreator: AccountCreator,
        private val errorMessageMapper: ErrorMessageMapper,
        private val restoreInstantAccountsFromToken: InstantRestoreHandler,
        private val pushRegistration: PushTokenStore,
        private val accountsRepository: AccountsRepository,
        enrollmentSettings: AccountSettings,
        val duoRestoreSettings: BackupSettings
        ) : BaseViewModel(), ScreenTracker {

    /**
     * Reading ExceptionProvider here makes construction throw unless the exception manager was set
     * first, so set it before building this view model.
     */
    val exceptionManager = ExceptionProvider.exceptionManager
        ?: throw IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.")
    private val analyticsTracker = ScreenTrackerImpl()

    var pendingAccountName: String? = null
    var accountType: OtpAccount.AccountType? = null

    var restoreToken: String? = null
    var isRestoreInProgress = false
    private var isReconnectSomeFailed = false

    /**
     * These three flags are read once at construction, with an unset value counting as false.
     * Later changes to the settings are not seen by this instance.
     */
    val hasAddedOfflineAccount: Boolean = enrollmentSettings.hasAddedOfflineAccountSetting.value ?: false
    val hasAddedThirdPartyAccount: Boolean = enrollmentSettings.hasAddedThirdPartyAccountSetting.value ?: false
    val hasAddedDuoAccount: Boolean = enrollmentSettings.hasAddedDuoAccountSetting.value ?: false
    var scanEnabled = true
    var keepScanning = true
    var scanMode: ScanMode = ScanMode.ADD_ACCOUNT

    private val scanInstructionsLiveData = OwnerScopedLiveData()
    val scanInstructions = scanInstructionsLiveData
    private val errorLiveData = OwnerScopedLiveData()
    val error = errorLiveData
    private val successLiveData = OwnerScopedLiveData()
    val success = successLiveData
    private val restoreLiveData = OwnerScopedLiveData()
    val restore = restoreLiveData
    private val navigationLiveData  = OwnerScopedLiveData()
    val navigation = navigationLiveData
    private val screenLiveData = MutableLiveData<AddAccountUiState>()
    val screen: LiveData<AddAccountUiState> = screenLiveData

    companion object {
        val addAccountInstructions = DisplayConfig(R.string.add_account_instructions)
        val addAccountInstructionsAlt = DisplayConfig(R.string.add_account_instructions)
        val restoreInstructions = DisplayConfig(R.string.restore_accounts_scan_instructions)
    }

    init {
        analyticsTracker.setBackPressHandler(ReconnectFailureLambda(this, 0))
    }

    override fun setScreen(screenName: AnalyticsLabel) {
        analyticsTracker.setScreen(screenName)
    }

    override fun onBackPressed() {
        analyticsTracker.onBackPressed()
    }

    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) {
        analyticsTracker.trackButtonClick(viewModel, buttonName, extraProperties)
    }

    fun ViewModel.trackEvent(analyticsEvent: FirebaseEvent) {
        analyticsTracker.trackEvent(this, analyticsEvent)
    }

    suspend fun addAccountFromQrCode(data: String, viewPadding: Int): Boolean {
        val code = try {
            ActivationCode.parse(data)
        } catch (e: ActivationException) {
            // The failure reason is tracked only when viewPadding is 1. It is 1 when the text
            // looks like an instant restore token and 2 otherwise.
            if (viewPadding == 1) {
                // Instant restore codes are "ir:" followed by a 32 to 63 character token.
                val instantRestoreToken = if (data.startsWith("ir:")) {
                    // This keeps only tokens of 32 to 63 characters after the "ir:" prefix. For
                    // example, "ir:" plus 40 characters gives a 40-character token, while "ir:"
                    // plus 64 characters gives null. The same rule appears in restoreAccounts, so
                    // change both together.
                    data.substring(3).takeIf { it.length >= 32 && it.length < 64 }
                } else {
                    null
                }

                val failureReasonEvent = FailureReasonEvent(
                    if (instantRestoreToken == null) 2
                    else 1
                )

                trackEvent(failureReasonEvent)
            }

            eventChannel.postValue(ShowFailureDialogLambda(viewPadding, 0))
            // A code that fails to parse still returns true, so anyOf treats the scan as handled
            // and tries nothing after this.
            return true
        }

        navigateToId(R.string.adding_account_dialog_title)

        // Existing accounts are checked during enrollment only in ADD_ACCOUNT mode.
        val checkAccountsOnEnrollment = scanMode == ScanMode.ADD_ACCOUNT

        // Account creation runs on the creator's own dispatcher, and this coroutine resumes on its
        // caller's context afterwards.
        val result = withContext(accountCreator.ioDispatcher) {
            accountCreator.createAccount(code, checkAccountsOnEnrollment, viewPadding)
        }

        showLoadingDialog(this)
        if (result is SuccessResult) {
            val account = result.data
            eventChannel.postValue(OnAccountAdded(account, 21, this))
        } else {
            // Any result that is not SuccessResult is cast to ErrorResult, so another result type
            // would throw ClassCastException here.
            val throwable = (result as ErrorResult).throwable
            Analytics.debug(throwable.message)
            val uiEvent = NavigationLambda(
                errorMessageMapper.mapError(throwable), 0
            )
            eventChannel.postValue(uiEvent)
        }
        return true
    }

    suspend fun reconnectInstantAccounts(data: String) {

        navigateToId(R.string.instant_restore_reconnecting_accounts_dialog_message)
        // The stored push token is sent along with the restore token so reconnected accounts can
        // be tied to this device's push registration.
        val pushToken = pushRegistration.getStoredToken()
        val result = restoreInstantAccountsFromToken.parseInstantRestoreQr(
            data,
            pushToken
        )
        when (result) {
            InstantRestoreResult.SUCCESS -> {
                Analytics.info()
                trackEvent(SuccessEvent)
                trackEvent(SetupOutcomeEvent(1))
                showLoadingDialog(this)
                eventChannel.postValue(RestoreNavLambda(this))
            }
            InstantRestoreResult.PARTIAL_SUCCESS -> {
                Analytics.info()
                trackEvent(PartialSuccessEvent)
                trackEvent(SetupOutcomeEvent(2))
                exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.IR_FAILED_RECONNECTING_SOME_ACCOUNTS))
                showLoadingDialog(this)
                // Only the partial success branch sets this flag. The other outcomes leave it
                // unchanged.
                isReconnectSomeFailed = true
                eventChannel.postValue(ReconnectFailureLambda(this, 1))
            }
            InstantRestoreResult.FAILURE -> {
                Analytics.error()
                trackEvent(FailEvent)
                trackEvent(SetupOutcomeEvent(6))
                exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.IR_FAILED_RECONNECTING_ALL_ACCOUNTS))
                showLoadingDialog(this)
                eventChannel.postValue(AddAccountUiState.ALL_ACCOUNTS_FAILED)
            }
            InstantRestoreResult.INVALID_QR_CODE -> {
                Analytics.error()
                trackEvent(WrongCodeEvent)
                trackEvent(SetupOutcomeEvent(5))
                exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.IR_ERROR_READING_QR_CODE))
                showLoadingDialog(this)
                eventChannel.postValue(AddAccountUiState.INVALID_QR_CODE)
            }
        }
    }

    /**
     * The handlers are tried in this order: OTP URI, then instant restore, then activation code.
     * The last one always returns true, so every scan ends up handled and the result of anyOf is
     * not used.
     */
    suspend fun restoreAccounts(data: String, viewPadding: Int) {
        anyOf(
            {
                parseOtpUri(this, data, viewPadding)
            },
            {
                val instantRestoreToken = if (data.startsWith("ir:")) {
                    data.substring(3).takeIf { it.length >= 32 && it.length < 64 }
                } else {
                    null
                }
                if (instantRestoreToken != null) {
                    // Only the token after the "ir:" prefix is passed on, not the full scanned
                    // text.
                    reconnectInstantAccounts(instantRestoreToken)
                    true
                } else {
                    false
                }
            },
            {
                addAccountFromQrCode(data, viewPadding)
            }
        )
    }

    // Runs the blocks in order and returns true once one of them handled the scan input.
    suspend fun anyOf(vararg blocks: suspend () -> Boolean): Boolean {
        for (block in blocks) {
            if (block()) return true
        }
        // With no blocks, or when every block returns false, nothing handled the input.
        return false
    }
}
