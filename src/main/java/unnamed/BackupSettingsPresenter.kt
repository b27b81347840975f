/*
 * Backs a screen where the user enters a password to restore third-party accounts from a backup.
 * It runs the restore check on ioDispatcher, logs each outcome and exposes an error text and a
 * loading flag for the view. The error text starts filled only when passwordPolicy.getIterations()
 * is between 1 and 3. verifyPassword is a suspend function, so it must run in a coroutine, and its
 * result picks one of four branches. The three tracking overrides forward to subscriptions.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welsarix.duomobile.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackupSettingsPresenter(
    val application: Application,
    val restoreRepository: RestoreRepository,
    val passwordPolicy: CredentialVault,
    val restoreTracker: SharedInstanceHolder,
    val analytics: PageRepository,
    val sessionStore: ConnectivityChecker,
    val eventLogger: EventLogger,
) : BaseViewModel2(), EventSink3 {
    val subscriptions = TrackingDelegate()
    val ioDispatcher: CoroutineDispatcher4 = DispatcherProvider
    val state: ScreenState = EmptyMapState(0)

    /**
     * Seeded once at construction. With getIterations() of 2 it holds the initial-error plural
     * text; with 0 or 4 it stays null.
     */
    val mutableErrorMessage = MutableSelection<String?>(
        if (passwordPolicy.getIterations().let { it > 0 && it <= 3 })
            formatPasswordError(isInitialError = true)
        else null,
    )
    val errorMessage: MutableSelection<String?> = mutableErrorMessage

    val mutableIsLoading = MutableSelection(false)
    val isLoading: MutableSelection<Boolean> = mutableIsLoading

    var enabled: Boolean = false
    var canRetry: Boolean = true

    init {
        subscriptions.setup(SwitchableAction(this, 0))
    }

    val mutableNavigationEvents = ReadStream()
    val navigationEvents: ReadStream = mutableNavigationEvents

    /**
     * Picks the initial or the repeat plural resource. The same getIterations() count is passed
     * both as the quantity that chooses the plural form and as the format argument, so a count of
     * 1 selects the singular form and also prints 1.
     */
    fun formatPasswordError(isInitialError: Boolean): String {
        val resId = if (isInitialError) {
            R.plurals.enter_third_party_restore_password_initial_error
        } else {
            R.plurals.enter_third_party_restore_password_error
        }
        val attempts = passwordPolicy.getIterations()
        return application.resources.getQuantityString(resId, attempts, attempts)
    }

    /**
     * The progress dialog is shown first. StepActionHandler(12) is sent as soon as the repository
     * returns, before any branch runs, whatever the result is.
     */
    suspend fun verifyPassword(password: String) {
        val navCallback = uiEvents
        val logger = eventLogger
        showProgressDialog(R.string.duo_restore_checking_password_dialog_msg)

        when (
            withContext(ioDispatcher) { restoreRepository.execute(password) }.also {
                navCallback.send(StepActionHandler(12))
            }
        ) {
            RestoreResult.SUCCESS -> {
                AttemptTracker.flush()
                logger.log(ThirdPartyRestoreAttemptEvent("success", 0))
                logger.log(ActionData(ActionKind.SUCCESS))
                sessionStore.persistState(true)
                sessionStore.restoredFlag.value = true
                navCallback.send(SwitchableAction(this, 1))
            }
            RestoreResult.WRONG_PASSWORD -> {
                AttemptTracker.flush()
                logger.log(ThirdPartyRestoreAttemptEvent("incorrect_password", 0))
                logger.log(ActionData(ActionKind.WRONG_PASSWORD))
                // A wrong password sends null on navigationEvents and rebuilds the message with
                // the non-initial plural from the current count.
                mutableNavigationEvents.send(null)
                mutableErrorMessage.update(formatPasswordError(isInitialError = false))
            }
            RestoreResult.WRONG_PASSWORD_DESTRUCTION -> {
                AttemptTracker.flush()
                logger.log(ThirdPartyRestoreAttemptEvent("incorrect_password_destruction", 0))
                logger.log(ActionData(ActionKind.WRONG_PASSWORD_DESTRUCTION))
                // The reset is launched in viewModelScope rather than awaited, so verifyPassword
                // returns without waiting for it to finish.
                viewModelScope.launch { MutableAction.reset(resetAll = false) }
            }
            // Unlike the other three branches, this one does not flush AttemptTracker, and its
            // event carries -1 instead of 0.
            RestoreResult.UNKNOWN_ERROR -> {
                logger.log(ThirdPartyRestoreAttemptEvent("unexpected_error", -1))
                logger.log(ActionData(ActionKind.UNEXPECTED_ERROR))
                navCallback.send(StepActionHandler(13))
            }
        }
    }

    override fun release() {
        subscriptions.release()
    }

    /**
     * Caller-supplied params are dropped here and in trackAction; subscriptions always receives an
     * empty map.
     */
    override fun trackScreen(event: EventData, feature: String, params: Map<String, Any?>) {
        subscriptions.trackScreen(event, feature, emptyMap())
    }

    override fun trackAction(action: TrackedAction, params: Map<String, Any?>) {
        subscriptions.trackAction(action, emptyMap())
    }
}
