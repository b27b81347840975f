/*
 * Drives a sign-in screen by holding a UiState and exposing it, along with several event streams,
 * to the UI. The state is either NotSignedIn or an EnabledState built from the session's email, a
 * decoded account name, the account loader's state and the sync status. Suspend helpers run auth
 * calls, and handleErrorState routes each failure to the inherited error-message stream or to a
 * stream the caller picks. EventSink3 calls are passed straight to a private EventChannel2.
 * publishState rebuilds the state after sign-in or an account load, and initSync resets it to
 * NotSignedIn after access is revoked.
 */
package unnamed

import android.app.Application
import com.google.android.gms.common.api.Scope

class GoogleSignInViewModel3(
    private val application2: Application, private val session: SignInSession, private val authRepository:
    SyncManager, scopes: Array<Scope>, private val signInClient2: SignInClientWrapper?,
    private val signInHelper: SignInHelper, private val accountLoader: AccountLoader,
    private val syncManager: SyncManager2
) :
    GoogleSignInViewModel(application2, scopes, signInClient2, syncManager),
    EventSink3 {
    /**
     * Set only when a failure carried a resolution that was handed to a stream.
     */
    private var hasReportedError = false
    private val analytics = EventChannel2()

    /**
     * Seeded at construction from the session, so the first observed value already reflects
     * whether the session is available.
     */
    private val _state = MutableSelection<UiState>(buildState())
    val state: MutableSelection<UiState> = _state

    private val _signInEvent = ReadStream<Any?>()
    val signInEvent: ReadStream<Any?> = _signInEvent

    private val _errorEvent = ReadStream<Any?>()
    val errorEvent: ReadStream<Any?> = _errorEvent

    private val _navigationEvent = ReadStream<Any?>()
    val navigationEvent: ReadStream<Any?> = _navigationEvent

    private val _messageEvent = ReadStream<Any?>()
    val messageEvent: ReadStream<Any?> = _messageEvent

    /**
     * Receives only the resolutions of ResolvedErrorState failures from runAndReport; other
     * failures go to the error-message stream.
     */
    private val _refreshAlertEvent = ReadStream<Any?>()

    override fun flush() {
        analytics.flush()
    }

    override fun log(data: EventData, name: kotlin.String, map: Map<*, *>) {
        analytics.log(data, name, map)
    }

    override fun logException(actionData: ActionData, map: Map<*, *>) {
        analytics.logException(actionData, map)
    }

    fun refresh() {
        CoroutineLauncher.launch(
            viewModelScope(this@GoogleSignInViewModel3),
            null,
            null,
            RestoreSuspendAction(this@GoogleSignInViewModel3, 2),
            3
        )
    }

    private fun buildState(): UiState {
        val signInSession = session
        if (signInSession.isAvailable()) {
            return EnabledState(
                signInSession.emailState.value ?: "",
                getAccountName(),
                accountLoader.currentState(), signInSession.syncStatus()
            )
        } else {
            return NotSignedIn
        }
    }

    /**
     * Decodes the stored account text into a FormattedDateLabel and takes its formattedDate; if
     * there is no stored value or formattedDate is null, the result is an empty string.
     */
    private fun getAccountName(): String {
        return (session.storedAccount.value?.let {
            session.serializer.decode(
                FormattedDateLabel::class.java,
                it
            )
        } as FormattedDateLabel?)?.formattedDate ?: ""
    }

    suspend fun loadAccount() {
        accountLoader.load(application2)
        publishState()
    }

    private fun handleErrorState(
        error: SignInResult,
        target: ReadStream<Any?>
    ) {
        if (error is NetworkErrorState) {
            // Code 0 marks a network failure and code 1 an unknown one, and both go to the same
            // message stream.
            errorMessageEvent.value = ErrorMessageWrapper(error, 0)
        } else if (error is ResolvedErrorState) {
            hasReportedError = true
            target.value = error.resolution
        } else if (error is UnknownErrorState) {
            errorMessageEvent.value = ErrorMessageWrapper(error, 1)
        } else {
            Log2.reportUnexpected(error, "Unknown error state: ")
        }
    }

    suspend fun handleResult(
        mapper: ErrorMapper,
        target: ReadStream<Any?>,
        onSuccess: EventSource3
    ) {
        var result = mapper.invoke()
        if (result is AuthSuccess) {
            onSuccess.invoke()
        } else if (result is AuthFailure) {
            handleErrorState(result.error, target)
        } else {
            Exceptions.noWhenBranchMatched()
        }
    }

    suspend fun runAndReport(action: FunctionDispatch) {
        var result = action.invoke()
        if (result !is AuthSuccess) {
            if (result is AuthFailure) {
                handleErrorState(result.error, _refreshAlertEvent)
            } else {
                Exceptions.noWhenBranchMatched()
            }
        }
    }

    override fun onSignedIn() {
        publishState()
    }

    /**
     * Unlike buildState, this does not check isAvailable, so it always publishes an EnabledState.
     */
    fun publishState() {
        val s = EnabledState(
            session.emailState.value ?: "", getAccountName(),
            accountLoader.currentState(), session.syncStatus()
        )
        _state.value = s
    }

    suspend fun initSync() {
        // Access is revoked before the state changes, so observers see NotSignedIn only after
        // revocation has returned.
        syncManager.revokeAccess(application2)
        _state.value = NotSignedIn
    }
}
