/*
 * Holds the state of the restore settings screen as live data, along with channels for restore,
 * backup, disable and refresh errors. buildState derives Enabled or Disabled from BackupSettings,
 * and refreshState republishes it; disconnecting and required sign-in both end in refreshState.
 * Requests returning BackupBase are routed by result type: SuccessResult runs a callback, and
 * ErrorResult goes to handleError. handleError either enqueues a navigation action or publishes a
 * reauth intent and sets mutableDisabled. Screen analytics calls are passed on to an internal
 * ScreenTrackerImpl.
 */
package restore

import pelrozo.BackupSettings
import pelrozo.ErrorResult
import pelrozo.FormattedTimestamp
import pelrozo.NeedsReauth
import pelrozo.BackupBase
import pelrozo.SignInError
import pelrozo.OtherCause
import pelrozo.SignInUtils
import pelrozo.SuccessResult
import analytics.events.ScreenNavigationEvent
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.store.AccountsRepository
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.core.AppNavigator
import app.labels.AnalyticsLabel
import app.labels.ToggleLabel
import app.ui.support.OwnerScopedLiveData
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.launch

/**
 * View model of the restore settings (landing) screen: Duo Restore on or off, the Drive account
 * and last backup, and third-party restore.
 */
class RestoreViewModel2(
    val app: Application,
    val duoRestoreSettings: BackupSettings,
    val externalActivityLauncher: AppNavigator,
    val signInOptions: GoogleSignInOptions, googleSignIn: SignInUtils,
    scopes: Array<Scope>,
    val userSession: RestoreManager, val accountsRepository: AccountsRepository,
    val backupConnectionManager: RestoreErrorChecker,
) : BaseSignInViewModel(app, googleSignIn, scopes, userSession),
    ScreenTracker {
    // Set once an error asks the user to sign in again.
    var mutableDisabled = false

    /**
     * Receives every ScreenTracker call; trackEvent also reads its screenName to decide whether to
     * emit.
     */
    val screenTracker = ScreenTrackerImpl()

    /**
     * Seeded from buildState during construction, so the settings are read once when the view
     * model is created.
     */
    val mutableState = androidx.lifecycle.MutableLiveData(buildState())

    /**
     * Same object as mutableState, not a copy.
     */
    val currentState = mutableState

    /**
     * Each public name aliases its mutable counterpart; mutableRefreshError has no alias and is
     * filled only through runAndHandleDisable.
     */
    val mutableRestoreStatus = OwnerScopedLiveData()
    val restoreStatus = mutableRestoreStatus
    val mutableBackupStatus = OwnerScopedLiveData()
    val backupStatus = mutableBackupStatus
    val mutableDisableError = OwnerScopedLiveData()
    val disableError = mutableDisableError
    val mutableDisableSequence = OwnerScopedLiveData()
    val disableSequence = mutableDisableSequence
    val mutableRefreshError = OwnerScopedLiveData()

    fun disableBackupSync() {
        // Launched in viewModelScope because disconnectBackup suspends; it is cancelled if the
        // view model is cleared.
        viewModelScope.launch {
            disconnectBackup()
        }
    }

    suspend fun disconnectBackup() {
        // The error state is updated first so that hasError inside buildState sees the new value.
        backupConnectionManager.updateErrorState()
        refreshState()
    }

    /**
     * Runs [request]; on success calls [onSuccess], on error reports it through [liveData].
     */
    suspend fun launchAndHandleResult(
        request: suspend () -> BackupBase,
        liveData: OwnerScopedLiveData,
        onSuccess: () -> Unit,
    ) {
        val result = request()
        // Results that are neither SuccessResult nor ErrorResult are ignored.
        if (result is SuccessResult) {
            onSuccess()
        } else if (result is ErrorResult) {
            handleError(result.errorState, liveData)
        }
    }

    /**
     * Runs [request] and reports an error through [mutableRefreshError].
     */
    suspend fun runAndHandleDisable(request: suspend () -> BackupBase) {
        val result = request()
        // Successful results need no action; only an ErrorResult reaches handleError.
        if (result !is SuccessResult && result is ErrorResult) {
            handleError(result.errorState, mutableRefreshError)
        }
    }

    fun buildState(): RestoreRemoteOperationsClient {
        // Enabled receives the backup account name (empty if null), the getAccountEmail text, the
        // current error flag and the OTP secret flag.
        return if (duoRestoreSettings.isBackupAndRestoreEnabled()) Enabled(
            duoRestoreSettings.getBackupAccountName() ?: "",
            getAccountEmail(),
            backupConnectionManager.hasError(),
            duoRestoreSettings.isOtpSecretEnabled()
        )
        else Disabled.INSTANCE
    }

    fun getAccountEmail(): String {
        // Parses the stored JSON receipt into FormattedTimestamp and returns its formattedDate;
        // yields an empty string if the setting, the parsed object or the date is null.
        return (duoRestoreSettings.backupAndRestoreReceiptSetting.value as String?)
            ?.let { duoRestoreSettings.gson.fromJson(it, FormattedTimestamp::class.java)?.formattedDate }
            ?: ""
    }

    override fun setScreen(screenName: AnalyticsLabel) {
        screenTracker.setScreen(screenName)
    }

    override fun onBackPressed() {
        screenTracker.onBackPressed()
    }

    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) {
        screenTracker.trackButtonClick(viewModel, buttonName, extraProperties)
    }

    override fun onSignInRequired() {
        // Required sign-in only rebuilds and republishes the screen state.
        refreshState()
    }

    fun handleError(error: SignInError, liveData: OwnerScopedLiveData) {
        when (error) {
            is OtherCause -> enqueueAction(NavigateToDestinationAction(error, 0))
            is NeedsReauth -> {
                // The flag is set before the intent is published, so observers reacting to the
                // intent already see it.
                mutableDisabled = true
                liveData.setValue(error.intent)
            }
            else -> throw IllegalStateException("Unknown error state for disable flow: $error")
        }
    }

    /** Analytics */
    fun trackEvent(action: ToggleLabel, otpSecretBackupEnabled: Boolean) {
        val tracker = screenTracker
        // Events are only emitted after setScreen set a screen name; otherwise a developer issue
        // is reported and the event dropped.
        val screenName = tracker.screenName
        if (screenName != null) {
            tracker.trackEvent(this, ScreenNavigationEvent(screenName, action, otpSecretBackupEnabled))
        } else {
            ScreenTrackerImpl.reportDevIssue()
        }
    }

    fun refreshState() {
        // MutableLiveData.setValue updates synchronously and must be called on the main thread.
        mutableState.setValue(buildState())
    }

    /** Third-party restore off (confirmed in the dialog when third-party accounts exist). */
    fun startRestore() {
        // signInRetryCoroutine suspends, so it runs in viewModelScope and stops if the view model
        // is cleared.
        viewModelScope.launch { signInRetryCoroutine() }
    }
}
