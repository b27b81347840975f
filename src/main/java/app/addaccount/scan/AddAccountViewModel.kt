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
import exceptions.ExceptionProvider
import app.labels.AnalyticsLabel
import app.nav.args.ActionToEditAccount
import com.journeyapps.barcodescanner.BarcodeResult
import app.push2.SuccessResult
import app.push3.PushTokenStore
import com.journeyapps.barcodescanner.DecoderFactory
import analytics.events.CameraAllowedEvent
import analytics.events.CameraDeniedEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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
    val accountCreator: AccountCreator,
    private val analyticsEmitter: UserPropertyLogger,
    val errorMessageMapper: ErrorMessageMapper,
    val enrollmentSettings: AccountSettings,
) : BaseViewModel(), ScreenTracker by ScreenTrackerImpl() {

    private val requestHandler = ParseCodeFunction.instance

    val screenKey = "accounts.add.code"

    /**
     * Read once at construction, so later changes to these settings do not update the flags; an
     * unset value counts as false.
     */
    val isEnrollmentEnabled = enrollmentSettings.hasAddedThirdPartyAccountSetting.value as Boolean? ?: false
    val isRestoreEnabled = enrollmentSettings.hasAddedDuoAccountSetting.value as Boolean? ?: false

    /**
     * Starts with the button enabled.
     */
    val uiState = MutableLiveData(
        ButtonState(true)
    )

    /** Title of the progress dialog while the account is added; null hides it. */
    val loadingDialog = MutableLiveData<Int?>()

    /** This screen shows the loading dialog itself, from loadingDialog. */
    override fun navigateToId(messageId: Int) {
        loadingDialog.postValue(messageId)
    }

    fun hideProgress() {
        loadingDialog.postValue(null)
    }

    /**
     * Adds the account from the code typed on the activation screen; the button stays disabled
     * while it runs, and the outcome comes as one event on eventChannel.
     */
    fun submit(code: String) {
        uiState.value = ButtonState(false)
        viewModelScope.launch {
            try {
                com.welsarix.duomobile.ui.add_account.AddAccountCoroutine(this@AddAccountViewModel, code.trim()).invoke()
            } finally {
                uiState.value = ButtonState(true)
            }
        }
    }

    /**
     * Never throws: any failure, parsing the code included, comes back as an ErrorResult.
     */
    suspend fun createAccount(code: String, temporary: Boolean): RegistrationResult<*> {
        return try {
            @Suppress("UNCHECKED_CAST")
            val request: ActivationCode = (requestHandler as (String) -> ActivationCode)(code)
            val registrationResult: RegistrationResult<*> =
                withContext(accountCreator.ioDispatcher) {
                    accountCreator.duoAccountActivator.activateAccountSafely(request, accountCreator.pushRegistration.storedToken ?: "")
                }
            registrationResult
        } catch (exception: Throwable) {
            // Pause briefly before reporting the failure
            @Suppress("MagicNumber") delay(500)

            ErrorResult<Any>(exception)
        }
    }
}

/**
 * View model of the QR scan screen: decodes a scanned code and adds, reconnects or restores the
 * accounts it names, for each ScanMode.
 */
class QrScanViewModel(
        val decoderFactory: DecoderFactory,
        private val externalActivityLauncher: AppNavigator,
        val accountCreator: AccountCreator,
        private val errorMessageMapper: ErrorMessageMapper,
        private val restoreInstantAccountsFromToken: InstantRestoreHandler,
        private val pushRegistration: PushTokenStore,
        private val accountsRepository: AccountsRepository,
        private val enrollmentSettings: AccountSettings,
        val duoRestoreSettings: BackupSettings
        ) : BaseViewModel(), ScreenTracker {

    /**
     * Reading ExceptionProvider here makes construction throw unless the exception manager was set
     * first, so set it before building this view model.
     */
    val exceptionManager = ExceptionProvider.manager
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
    val hasAddedOfflineAccount: Boolean = enrollmentSettings.hasAddedOfflineAccountSetting.value as Boolean? ?: false
    val hasAddedThirdPartyAccount: Boolean = enrollmentSettings.hasAddedThirdPartyAccountSetting.value as Boolean? ?: false
    val hasAddedDuoAccount: Boolean = enrollmentSettings.hasAddedDuoAccountSetting.value as Boolean? ?: false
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

    /** The activation link the screen was opened with; while it is handled the camera stays off. */
    var activationCode: String? = null
    /** Set while the camera permission request is out. */
    var permissionRequested = false
    /** Set when the scan belongs to a third-party restore (the 3pr "almost there" screen follows). */
    var scanInProgress = false
    /** The account the scan reconnects (reconnect flows), and its name. */
    var accountId: String? = null
    var accountName: String? = null
    val accounts: AccountsRepository get() = accountsRepository

    /** The instruction text over the camera preview. */
    val instructions = MutableLiveData<DisplayConfig>()
    /** The camera may run: the preview resumes. */
    val startCameraEvent = MutableLiveData<Unit?>()
    /** The camera permission was refused: the preview stops and the permission hint shows. */
    val permissionDeniedEvent = MutableLiveData<Unit?>()
    /** An activation link is being handled instead of a scan. */
    val activationCodeEvent = MutableLiveData<Unit?>()
    /** The camera permission has to be asked for. */
    val requestPermissionEvent = MutableLiveData<Unit?>()
    /** Title of the progress dialog while an account is added or restored; null hides it. */
    val loadingDialog = MutableLiveData<Int?>()

    /** Analytics of the camera permission, and the camera state that follows from it. */
    fun onCameraPermissionResult(granted: Boolean) {
        permissionRequested = false
        trackEvent(if (granted) CameraAllowedEvent.INSTANCE else CameraDeniedEvent.INSTANCE)
        if (granted) startCameraEvent.value = Unit else permissionDeniedEvent.value = Unit
    }

    /** The screen asks for the camera permission. */
    fun requestCameraPermission() {
        permissionRequested = true
        requestPermissionEvent.value = Unit
    }

    /** A code was read by the camera; scanning pauses until it is handled. */
    fun onBarcodeScanned(result: BarcodeResult) {
        scanEnabled = false
        viewModelScope.launch {
            DispatchScannedText(result, this@QrScanViewModel).invoke()
            scanEnabled = keepScanning
        }
    }

    /** An activation link (duo:// or https://) opened the screen: it is handled like a scan. */
    suspend fun activate(hostOrUrl: String) {
        restoreAccounts(hostOrUrl, 2)
    }

    /** Shows the progress dialog with this title: this screen shows it itself, from loadingDialog. */
    override fun navigateToId(messageId: Int) {
        loadingDialog.postValue(messageId)
    }

    /** Hides the progress dialog. */
    private fun hideProgress(viewModel: QrScanViewModel) {
        viewModel.loadingDialog.postValue(null)
    }

    /**
     * An otpauth:// code adds a third-party account right away; any other text is left to the
     * next handler.
     */
    private suspend fun parseOtpUri(viewModel: QrScanViewModel, data: String, viewPadding: Int): Boolean {
        if (!data.startsWith("otpauth://", ignoreCase = true)) return false
        val account = try {
            withContext(accountCreator.ioDispatcher) { accountCreator.addFromActivationUrl(data, accountId) }
        } catch (e: Exception) {
            Analytics.debug(e.message)
            null
        }
        if (account == null) {
            eventChannel.postValue(ShowFailureDialogLambda(viewPadding, 0))
        } else {
            viewModel.onAccountAdded(account)
        }
        return true
    }

    /** After an account is added the user names it (the edit screen in its creating mode). */
    fun onAccountAdded(account: accounts.OtpAccount) {
        val firstOfType = when (account) {
            is accounts.DuoAccount -> !hasAddedDuoAccount
            is accounts.OfflineAccount -> !hasAddedOfflineAccount
            else -> !hasAddedThirdPartyAccount
        }
        // From now on an account of this type is not the first.
        when (account) {
            is accounts.DuoAccount -> enrollmentSettings.hasAddedDuoAccountSetting
            is accounts.OfflineAccount -> enrollmentSettings.hasAddedOfflineAccountSetting
            else -> enrollmentSettings.hasAddedThirdPartyAccountSetting
        }.setValue(true)
        val directions = ActionToEditAccount(account.pkey, firstOfType)
        val toEditAccount: (androidx.navigation.NavController) -> Unit = { navController -> navController.navigate(directions) }
        eventChannel.postValue(toEditAccount)
    }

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
        } catch (e: Exception) {
            // parse rethrows its failure (a UriParseException) unchecked, so it is caught here as
            // any exception, not only as an ActivationException.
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
            accountCreator.duoAccountActivator.activateAccountSafely(code, accountCreator.pushRegistration.storedToken ?: "")
        }

        hideProgress(this)
        if (result is SuccessResult) {
            val account = result.data
            onAccountAdded(account as accounts.OtpAccount)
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
        val pushToken = pushRegistration.storedToken ?: ""
        val result = restoreInstantAccountsFromToken.parseInstantRestoreQr(
            data,
            pushToken
        )
        when (result) {
            InstantRestoreResult.SUCCESS -> {
                Analytics.info()
                trackEvent(SuccessEvent.SUCCESS)
                trackEvent(SetupOutcomeEvent(1))
                hideProgress(this)
                eventChannel.postValue(RestoreNavLambda(this))
            }
            InstantRestoreResult.PARTIAL_SUCCESS -> {
                Analytics.info()
                trackEvent(PartialSuccessEvent.PARTIAL_SUCCESS)
                trackEvent(SetupOutcomeEvent(2))
                exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.IR_FAILED_RECONNECTING_SOME_ACCOUNTS))
                hideProgress(this)
                // Only the partial success branch sets this flag. The other outcomes leave it
                // unchanged.
                isReconnectSomeFailed = true
                eventChannel.postValue(ReconnectFailureLambda(this, 1))
            }
            InstantRestoreResult.FAILURE -> {
                Analytics.error()
                trackEvent(FailEvent.FAIL)
                trackEvent(SetupOutcomeEvent(6))
                exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.IR_FAILED_RECONNECTING_ALL_ACCOUNTS))
                hideProgress(this)
                eventChannel.postValue(AddAccountUiState.ALL_ACCOUNTS_FAILED)
            }
            InstantRestoreResult.INVALID_QR_CODE -> {
                Analytics.error()
                trackEvent(WrongCodeEvent.WRONG_CODE)
                trackEvent(SetupOutcomeEvent(5))
                exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.IR_ERROR_READING_QR_CODE))
                hideProgress(this)
                eventChannel.postValue(AddAccountUiState.INVALID_QR_CODE)
            }
        }
    }

    /**
     * The handlers are tried in this order: OTP URI, then instant restore, then activation code.
     * An offline account's code is tried just before the activation code.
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
                    // The full scanned text is passed on: the handler reads the token after "ir:".
                    reconnectInstantAccounts(data)
                    true
                } else {
                    false
                }
            },
            @Suppress("UNCHECKED_CAST")
            (LoadOtpAccountContinuation(this, data, null) as suspend () -> Boolean),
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
