package restore

import pelrozo.BackupBase
import pelrozo.ErrorResult
import pelrozo.NeedsReauth
import pelrozo.NoAccountSignInRequirement
import pelrozo.OtherCause
import pelrozo.RequiresPermissionDuringSignIn
import pelrozo.SignInUtils
import pelrozo.SimpleRestoreStep
import pelrozo.SuccessResult
import pelrozo.ThirdPartySignInRequirement
import pelrozo.UnableToUpdateBackup
import pelrozo.BackupClientStub
import pelrozo.DuoSignInRequirement
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import analytics.events.AccountChooserOutcomeEvent
import analytics.events.BackupOutcomeEvent
import analytics.events.SuccessBackupOutcomeEvent
import app.analytics2.AnalyticsHolder
import app.ui.support.OneShotLiveData
import app.ui.support.OwnerScopedLiveData
import com.google.android.gms.common.api.Scope
import io.logError

/**
 * Base for sign-in view models. Subclasses decide what a successful SimpleRestoreStep result
 * triggers through onSignInRequired.
 */
internal abstract class BaseSignInViewModel(
    app: Application,
    val googleSignIn: SignInUtils,
    val scopes: Array<out Scope>,
    val signInRepository: RestoreManager,
): ViewModel() {
    val eventSink = AnalyticsHolder.getEventSink()
    private val _signInIntent = OwnerScopedLiveData<(() -> Intent)?>()
    val signInIntent = _signInIntent
    private val _pendingAction = OwnerScopedLiveData<BaseRestoreNavigationAction?>()
    private val _resultMediator = OneShotLiveData<Any?>()
    val resultData = _resultMediator
    private val _launchIntent = OwnerScopedLiveData<Intent?>()
    val launchIntent = _launchIntent

    init {
        // resultData merges queued navigation actions and the repository's action queue, so it
        // holds whichever source emitted last.
        _resultMediator.addSource(_pendingAction) { action ->
            _resultMediator.value = action
        }

        _resultMediator.addSource(signInRepository.actionQueueAlias) { actionOrErrorState ->
            _resultMediator.value = actionOrErrorState
        }
    }

    abstract fun onSignInRequired()

    suspend fun runAuthAction(action: suspend () -> BackupBase) {
        // Every result is logged before the UI reacts. Only SuccessResult and ErrorResult are
        // handled; any other BackupBase is ignored.
        when (val result = action()) {
            is SuccessResult -> {
                eventSink.logEvent(SuccessBackupOutcomeEvent)
                if (result.data is SimpleRestoreStep) {
                    onSignInRequired()
                }
            }
            is ErrorResult -> {
                // An unrecognised error state is logged as UNKNOWN first, then makes the second
                // when throw.
                eventSink.logEvent(BackupOutcomeEvent(when(result.errorState) {
                    is NoAccountSignInRequirement -> BackupOutcomeEvent.BackupSignInError.NO_ACCOUNT
                    is ThirdPartySignInRequirement -> BackupOutcomeEvent.BackupSignInError.THIRD_PARTY
                    is RequiresPermissionDuringSignIn -> BackupOutcomeEvent.BackupSignInError.REQUIRES_PERMISSION
                    is NeedsReauth -> BackupOutcomeEvent.BackupSignInError.NEEDS_REAUTH
                    is OtherCause -> BackupOutcomeEvent.BackupSignInError.OTHER
                    is UnableToUpdateBackup -> BackupOutcomeEvent.BackupSignInError.UNABLE_TO_UPDATE_BACKUP
                    else -> BackupOutcomeEvent.BackupSignInError.UNKNOWN
                }))
                val errorState = result.errorState
                // NoAccount and ThirdParty states are only logged and change no UI state.
                when(errorState) {
                    is NoAccountSignInRequirement -> {}
                    is ThirdPartySignInRequirement -> {}
                    is RequiresPermissionDuringSignIn -> _signInIntent.value = { Intent() }
                    is NeedsReauth -> _launchIntent.value = errorState.intent
                    is OtherCause -> _pendingAction.value = NavigateToDestinationAction(errorState)
                    is UnableToUpdateBackup -> {
                        logError()
                        _pendingAction.value = NavigateToDestinationAction(errorState)
                    }
                    else -> error("Unknown sign in error state $errorState")
                }
            }
        }
    }

    fun enqueueAction(action: BaseRestoreNavigationAction) {
        _pendingAction.value = action
    }

    fun handleSignInResult(intent: Intent) {
        // Only DuoSignInRequirement and BackupClientStub are accepted here; any other state throws
        // IllegalStateException.
        when (val errorState = signInRepository.getSignInResult(intent).errorState) {
            is DuoSignInRequirement -> {
                logError()
                eventSink.logEvent(AccountChooserOutcomeEvent(AccountChooserOutcomeEvent.AccountChooserOutcome.MULTI_ACCOUNT_ERROR))
                // A multi-account error restarts the restore flow instead of continuing.
                _pendingAction.value = RestoreNavigationAction.RESTART
            }
            is BackupClientStub -> {
                eventSink.logEvent(AccountChooserOutcomeEvent(AccountChooserOutcomeEvent.AccountChooserOutcome.SELECTED_BY_USER))
                logError()
            }
            else -> error("Unknown sign in error state $errorState")
        }
    }

    /**
     * This shares launchIntent with the NeedsReauth intent, so an observer of launchIntent
     * receives both.
     */
    fun emitSignInIntent() {
        val intent = signInRepository.getSignInIntent()
        _launchIntent.value = intent
    }

}
