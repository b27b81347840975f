/*
 * Base view model for the Google Drive sign-in and backup flow. Subclasses supply proceed.
 * runDriveAction, requestSignIn and the activity-result handlers turn each outcome into analytics
 * events and posts on observable values. The init block merges signInResult and the repository's
 * signInResult into one mediator for the UI. intentRequest carries a consent or re-auth request
 * for the UI to launch, and a null authorization request leads through onAccountChosen to proceed.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import com.welsarix.duomobile.R
import com.google.android.gms.common.api.Scope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

abstract class GoogleSignInViewModel(
        application: Application,
        val scopes: Array<Scope>,
        val signInRepository: BackupRestoreController,
        val signInClient: DriveAccountManager
) : ApplicationViewModel(application) {
    val eventQueue: EventLogger =
            Analytics.getEmitter()

    val signInResult =
            MutableValue<Any?>()

    val signInResultMediator =
            MediatorValue<Any?>()

    /**
     * This is the same object as signInResultMediator, so sources registered on it in init post
     * into that mediator.
     */
    val _signInResult: MediatorValue<Any?> =
            signInResultMediator

    val intentRequest =
            MutableValue<IntentSenderRequest?>()

    val intentRequestLiveData: MutableValue<IntentSenderRequest?> =
            intentRequest

    val errorState = MutableValue<Set<Int>?>()

    val errorLiveData: MutableValue<Set<Int>?> = errorState

    abstract fun proceed()

    /**
     * Runs a Drive operation and maps its outcome to posts and events. A thrown error other than
     * cancellation is not propagated: it stops SystemTimeProvider, clears progress and posts
     * message 17. Cancellation is rethrown so the coroutine still ends with its scope.
     */
    suspend fun runDriveAction(action: suspend () -> DriveResult) {
        val result: DriveResult
        try {
            result = action()
        } catch (t: Throwable) {
            if (t is CancellationException) {
                throw t
            }
            SystemTimeProvider.stop()
            signInRepository.clearProgress()
            signInResult.post(UiMessage(17))
            return
        }
        when (result) {
            is DriveSuccess -> {
                eventQueue.track(DriveEvent.SUCCEEDED)
                // A success triggers proceed only when its value is AccountReady; any other
                // success is tracked and nothing else.
                if (result.value is AccountReady) {
                    proceed()
                }
            }
            is DriveFailure -> {
                val error = result.error
                // Every failure is tracked before it is handled, and error types outside the five
                // listed are tracked as ERROR_UNKNOWN.
                eventQueue.track(
                        TrackedEvent(
                                when (error) {
                                    is PermissionsFailure -> DriveErrorType.ERROR_PERMISSIONS_FAILURE
                                    is RequiresPermissions -> DriveErrorType.ERROR_REQUIRES_PERMISSIONS
                                    is NeedsReauth -> DriveErrorType.ERROR_UNABLE_TO_COMM_NEEDS_REAUTH
                                    is CommunicationFailure -> DriveErrorType.ERROR_UNABLE_TO_COMM_OTHER
                                    is BackupUpdateFailure -> DriveErrorType.ERROR_UNABLE_TO_UPDATE_BACKUP
                                    else -> DriveErrorType.ERROR_UNKNOWN
                                }
                        )
                )
                // The first matching branch wins. PermissionsFailure is only tracked,
                // RequiresPermissions restarts authorization in a new coroutine, and NeedsReauth
                // hands its intent to the UI. The other listed errors post numbered messages, and
                // ResetRequired resets the repository's sign-in before posting.
                when (error) {
                    is PermissionsFailure -> {}
                    is RequiresPermissions ->
                            ViewModelScopes.viewModelScope(this).launch {
                                requestSignIn(this@GoogleSignInViewModel)
                            }
                    is CommunicationFailure ->
                            signInResult.post(ErrorMessage(error, 2))
                    is NeedsReauth ->
                            intentRequest.post(error.intentRequest)
                    is BackupUpdateFailure -> {
                        SystemTimeProvider.flush()
                        signInResult.post(ErrorMessage(error, 3))
                    }
                    is ResetRequired -> {
                        signInRepository.resetSignIn()
                        signInResult.post(ErrorMessage(error, 4))
                    }
                    else ->
                            Failures.unexpected(error, "Unknown sign in error state ")
                }
            }
        }
    }

    /**
     * SystemTimeProvider is resumed on any result code. RESULT_OK re-runs requestSignIn, and any
     * other code is tracked as denied or canceled.
     */
    fun onActivityResult(resCode: Int) {
        SystemTimeProvider.resume()
        if (resCode == Activity.RESULT_OK) {
            ViewModelScopes.viewModelScope(this).launch {
                requestSignIn(this@GoogleSignInViewModel)
            }
        } else
                eventQueue.track(
                        TrackedEvent(
                                ConsentEvent.DENIED_OR_CANCELED
                        )
                )
    }

    /**
     * Also reached from requestSignIn when authorization returns no request, which means no
     * consent screen is needed.
     */
    fun onAccountChosen() {
        eventQueue.track(
                TrackedEvent(SignInEvent.ACCOUNT_CHOSEN)
        )
        ViewModelScopes.viewModelScope(this).launch {
            proceed()
        }
    }

    /**
     * Only error outcomes are handled here. NetworkError posts message 18, OtherError is only
     * tracked, and anything else, a null error included, goes to Failures.unexpected.
     */
    fun handleSignInResult(intent: Intent?) {

        when (val signInError = signInRepository.handleSignInResult(intent).error) {
            is NetworkError -> {
                SystemTimeProvider.flush()
                eventQueue.track(
                        TrackedEvent(
                                SignInEvent.NETWORK_ERROR
                        )
                )
                signInResult.post(UiMessage(18))
            }
            is OtherError -> {
                eventQueue.track(
                        TrackedEvent(
                                SignInEvent.OTHER_ERROR
                        )
                )
                SystemTimeProvider.flush()
            }
            else ->
                    Failures.unexpected(signInError, "Unknown sign in error state ")
        }
    }

    companion object {
        @JvmStatic
        suspend fun requestSignIn(viewModel: GoogleSignInViewModel) {
            val signInRepository = viewModel.signInRepository
            val request: IntentSenderRequest?
            try {
                signInRepository.showProgress(
                        R.string.connecting_to_google_drive_message
                )
                request = signInRepository.authClient
                        .authorize(signInRepository.authRequest)
            } catch (t: Throwable) {
                if (t is CancellationException) {
                    throw t
                }
                SystemTimeProvider.stop()
                signInRepository
                        .clearProgress()
                viewModel.signInResult.post(UiMessage(17))

                return
            }
            // With no request the flow goes straight on to the chosen-account path; otherwise the
            // request is posted for the UI to launch.
            if (request == null)
                viewModel.onAccountChosen()
            else
                viewModel.intentRequest.post(request)
        }

        @JvmStatic
        fun launchRecovery(viewModel: GoogleSignInViewModel) {
            val scope = ViewModelScopes.viewModelScope(viewModel)
            scope.launch {
                requestSignIn(viewModel)
            }
        }
    }

    /**
     * Both sources forward each value unchanged into the mediator, so messages from either one
     * reach observers of _signInResult.
     */
    init {
        _signInResult.observeSource(
                signInResult) { value ->
            signInResultMediator.post(value)
        }

        _signInResult.observeSource(
                signInRepository
                        .signInResult) { value ->
            signInResultMediator.post(value)
        }
    }
}
