/*
 * Drives the password step of restoring from a third-party backup. checkPassword passes a checking
 * message to navigateToId, restores the cached Drive backup on ioDispatcher, pops the loading
 * dialog, then logs analytics and reacts to the outcome; submitPassword calls it, as does
 * retryPassword for counts 2 to 6. A wrong password rewrites _attemptsMessage from
 * recoveryPasswordClient.getKeyVersion(), and the outcome logged as incorrect_password_destruction
 * hands off to deleteBackup. Navigation leaves through eventChannel and _events, and screen
 * tracking is forwarded to a ScreenTrackerImpl.
 */
package app.restore.thirdparty

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewModel
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.analytics2.UserPropertyLogger
import app.ui.support.OwnerScopedLiveData
import app.restore.Validator
import app.restore.FieldValidator
import app.labels.AnalyticsLabel
import analytics.events.ErrorResultEvent
import analytics.events.VerificationOutcomeEvent
import io.Analytics
import pelrozo.DriveBackupProvider
import restore.RestoreNavigationAction
import android.os.Bundle
import pelrozo.DuoRestoreRepository
import pelrozo.BackupSettings
import pelrozo.RecoveryKeyStore
import pelrozo.RestoreDependencies
import pelrozo.ReactivationOutcome
import pelrozo.NormalizedText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThirdPartyRestoreViewModel(
    private val app: Application,
    private val restoreLocalOperationsClient: RestoreDependencies,
    val recoveryPasswordClient: RecoveryKeyStore,
    private val driveBackupProvider: DriveBackupProvider,
    private val restoreRemoteOperationsClient: DuoRestoreRepository,
    private val duoRestoreSettings: BackupSettings,
    private val analyticsEmitter: UserPropertyLogger
) : BaseViewModel(), ScreenTracker {

    /**
     * The restore call in checkPassword runs on this dispatcher, off the main thread.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val passwordValidator: Validator = FieldValidator(0)
    @JvmField val screenTracker: ScreenTrackerImpl = ScreenTrackerImpl()

    private val _attemptsMessage: MutableLiveData<String?> =
        MutableLiveData(if (recoveryPasswordClient.getKeyVersion() in 1..3) getAttemptsMessage(true) else null)
    val attemptsMessage = _attemptsMessage
    /**
     * errorMessage and mutableErrorMessage return the same LiveData as attemptsMessage, so a write
     * through one is seen through all three.
     */
    val errorMessage get() = _attemptsMessage
    val mutableErrorMessage get() = _attemptsMessage

    private val _loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading = _loading
    val isLoading get() = _loading

    @JvmField
    var canRetry = true

    @JvmField
    var isBusy = false
    /**
     * Delegated to isBusy, so reading or setting either name touches the same flag.
     */
    var canSetPassOffers by this::isBusy

    init {
        // Leaving the password screen counts as an abandoned verification.
        screenTracker.setBackPressHandler { analyticsEmitter.logEvent(VerificationOutcomeEvent(2)) }
    }

    private val _events: OwnerScopedLiveData =
        OwnerScopedLiveData()
    val events = _events
    /**
     * navigationEvents and events are the same OwnerScopedLiveData as _events.
     */
    val navigationEvents get() = _events

    override fun setScreen(screenName: AnalyticsLabel) {
        screenTracker.setScreen(screenName)
    }

    /**
     * Forwards to screenTracker, which holds the back-press handler set in init.
     */
    override fun onBackPressed() {
        screenTracker.onBackPressed()
    }

    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) {
        screenTracker.trackButtonClick(viewModel, buttonName, extraProperties)
    }

    /**
     * Passes the getKeyVersion() value both as the plural quantity and as the format argument; a
     * value of 2, for example, selects the plural form for 2 and fills in 2.
     */
    fun getAttemptsMessage(isInitialPassword: Boolean): String {
        val resId = when (isInitialPassword) {
            true -> R.plurals.enter_third_party_restore_password_initial_error
            false -> R.plurals.enter_third_party_restore_password_error
        }

        val attemptsLeft = recoveryPasswordClient.getKeyVersion()
        return app.resources.getQuantityString(
            resId,
            attemptsLeft,
            attemptsLeft
        )
    }

    suspend fun checkPassword(password: String) {
        navigateToId(R.string.duo_restore_checking_password_dialog_msg)
        val restoreOutcome = withContext(ioDispatcher) {
            // The cached backup is read under a lock on the DriveBackupProvider class; if none is
            // cached, the result is GENERIC_ERROR without calling restore, the same as a null
            // restore result.
            val backup = synchronized(DriveBackupProvider::class.java) { DriveBackupProvider.cachedBackup }
                ?: return@withContext ReactivationOutcome.GENERIC_ERROR

            restoreLocalOperationsClient.restoreFromBackup(backup, NormalizedText(password))
                ?: ReactivationOutcome.GENERIC_ERROR
        }

        // Popped before branching, so the loading dialog is dismissed whatever the outcome.
        eventChannel.setValue(RestoreNavigationAction.POP_LOADING_DIALOG)

        // Outcomes in order: success, incorrect password, keys destroyed, unexpected error
        when (restoreOutcome.ordinal) {
            0 -> {
                Analytics.log()
                analyticsEmitter.logEvent(ErrorResultEvent("success", 0))
                analyticsEmitter.logEvent(VerificationOutcomeEvent(1))
                duoRestoreSettings.setBackupEnabled(true)
                duoRestoreSettings.silenceThirdPartyRestoreSetting.setValue(true)
                // Turns backup on and silences the third-party restore setting before
                // ThirdPartyOutcomeNavigator takes over navigation.
                eventChannel.setValue(ThirdPartyOutcomeNavigator(this))
            }
            1 -> {
                Analytics.log()
                analyticsEmitter.logEvent(ErrorResultEvent("incorrect_password", 0))
                analyticsEmitter.logEvent(VerificationOutcomeEvent(3))
                // _events is cleared, then the attempts text switches to the repeat wording with
                // the updated count.
                _events.setValue(null)
                _attemptsMessage.setValue(getAttemptsMessage(false))
            }
            2 -> {
                Analytics.log()
                analyticsEmitter.logEvent(ErrorResultEvent("incorrect_password_destruction", 0))
                analyticsEmitter.logEvent(VerificationOutcomeEvent(4))

                // deleteBackup launches its own coroutine, so checkPassword returns without
                // waiting for the deletion.
                deleteBackup()
            }
            // Only this branch logs -1 and skips Analytics.log().
            3 -> {
                analyticsEmitter.logEvent(ErrorResultEvent("unexpected_error", -1))
                analyticsEmitter.logEvent(VerificationOutcomeEvent(6))
                // Sends a navigation lambda that opens the simple error dialog, with the
                // network-error title and message ids passed in a Bundle.
                eventChannel.setValue { navController: NavController ->
                    val bundle = Bundle()
                    bundle.putInt("titleId", R.string.backup_generic_network_error_title)
                    bundle.putInt("messageId", R.string.backup_restore_generic_network_error_description)
                    navController.navigate(R.id.action_show_simple_error_dialog, bundle, null)
                }
            }
        }
    }

    /** Deletes the third-party backup, turns backup off and shows that the backup is gone. */
    fun deleteBackup() {
        // Runs in viewModelScope, so it needs no suspend caller and is cancelled along with the
        // view model.
        viewModelScope.launch {
            Analytics.log()
            navigateToId(R.string.deleting_third_party_backup_loading_message)
            // Backup is turned off only after this call returns.
            restoreRemoteOperationsClient.loadStatusAndCache()
            duoRestoreSettings.setBackupEnabled(false)
            // Pops the loading dialog, then shows that the backup is gone.
            eventChannel.setValue(NavigationAction.backupDiscardedDone)
        }
    }
}
