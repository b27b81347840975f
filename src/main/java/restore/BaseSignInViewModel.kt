/*
 * Abstract view model that runs backup and sign-in actions, logs their outcomes and turns each
 * result into UI state for the screen to observe. runAuthAction and handleSignInResult route error
 * states to one of three owner-scoped live data holders: a sign-in intent, an intent to launch, or
 * a pending navigation action. resultData merges pending actions with the repository's action
 * queue, so observers see both through one stream. Subclasses decide what happens when a
 * successful result carries a simple restore step.
 */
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
import androidx.lifecycle.MediatorLiveData
import app.analytics2.AnalyticsHolder
import app.ui.support.OwnerScopedLiveData
import com.google.android.gms.common.api.Scope
import io.logError

abstract class BaseSignInViewModel(
    app: Application,
    val googleSignIn: SignInUtils,
    val scopes: Array<out Scope>,
    val signInRepository: RestoreManager,
): ViewModel() {
    val eventSink = AnalyticsHolder.getEmitter()
    private val _signInIntent = OwnerScopedLiveData()
    val signInIntent = _signInIntent
    /** Navigation blocks (functions of a NavController) queued for the screen. */
    private val _pendingAction = OwnerScopedLiveData()
    private val _resultMediator = MediatorLiveData<Any?>()
    val resultData = _resultMediator
    private val _launchIntent = OwnerScopedLiveData()
    val launchIntent = _launchIntent

    /**
     * Both sources write straight through, so the mediator always holds whichever of the two
     * changed last.
     */
    init {
        _resultMediator.addSource(_pendingAction) { action: Any? ->
            _resultMediator.value = action
        }

        _resultMediator.addSource(signInRepository.actionQueueAlias) { actionOrErrorState: Any? ->
            _resultMediator.value = actionOrErrorState
        }
    }

    abstract fun onSignInRequired()

    /**
     * The action is awaited first and the result's type picks the branch; a result that is neither
     * a success nor an error logs nothing and changes no state.
     */
    suspend fun runAuthAction(action: suspend () -> BackupBase) {
        when (val result = action()) {
            is SuccessResult -> {
                eventSink.logEvent(SuccessBackupOutcomeEvent.SUCCESS)
                if (result.data is SimpleRestoreStep) {
                    onSignInRequired()
                }
            }
            is ErrorResult -> {
                // Each error state maps to an outcome code; for example, NeedsReauth logs 5, and
                // an unlisted state logs 8 before the second when throws on it.
                eventSink.logEvent(BackupOutcomeEvent(when(result.errorState) {
                    // The outcome codes of EventLabels.restoreErrorName.
                    is NoAccountSignInRequirement -> 2
                    is ThirdPartySignInRequirement -> 3
                    is RequiresPermissionDuringSignIn -> 4
                    is NeedsReauth -> 5
                    is OtherCause -> 6
                    is UnableToUpdateBackup -> 7
                    else -> 8
                }))
                val errorState = result.errorState
                // NoAccountSignInRequirement and ThirdPartySignInRequirement change no UI state;
                // only their outcome event is logged.
                when(errorState) {
                    is NoAccountSignInRequirement -> {}
                    is ThirdPartySignInRequirement -> {}
                    is RequiresPermissionDuringSignIn -> _signInIntent.value = { Intent() }
                    is NeedsReauth -> _launchIntent.value = errorState.intent
                    is OtherCause -> _pendingAction.value = NavigateToDestinationAction(errorState, 0)
                    is UnableToUpdateBackup -> {
                        logError()
                        // OtherCause and UnableToUpdateBackup both queue navigation, differing
                        // only in the second argument, 0 versus 2.
                        _pendingAction.value = NavigateToDestinationAction(errorState, 2)
                    }
                    else -> error("Unknown sign in error state $errorState")
                }
            }
        }
    }

    fun enqueueAction(action: Function1<*, *>) {
        _pendingAction.value = action
    }

    fun handleSignInResult(intent: Intent?) {
        // Only these two error states are handled; any other value ends in error(), which throws
        // IllegalStateException.
        when (val errorState = signInRepository.handleSignInResult(intent).errorState) {
            is DuoSignInRequirement -> {
                logError()
                eventSink.logEvent(AccountChooserOutcomeEvent(2))
                _pendingAction.value = RestoreNavigationAction.WELCOME
            }
            is BackupClientStub -> {
                eventSink.logEvent(AccountChooserOutcomeEvent(3))
                logError()
            }
            else -> error("Unknown sign in error state $errorState")
        }
    }

    /**
     * The sign-in intent goes to launchIntent rather than signInIntent, so it reaches observers
     * through the same holder as a NeedsReauth intent.
     */
    fun emitSignInIntent() {
        val intent = signInRepository.getSignInIntent()
        _launchIntent.value = intent
    }

}
