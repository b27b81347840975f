/*
 * Backs a screen that sets a restore password and then runs the restore. Each keystroke goes
 * through validatePassword, which sets a string resource id that observers read through a
 * deduplicating mediator, and may also set the field's error text to a single space. setPassword
 * runs its block on the I/O dispatcher before checking a second rule set. restore updates the
 * shared loading state and hands either success or a chosen error dialog to blocks on the main
 * dispatcher.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class PasswordRestoreViewModel(
    application: Application,
    private val passwordStore: CredentialVault,
    private val restoreRepository: PageRepository,
    private val loadingState: PageRepository2,
    private val isAutoRestoreEnabled: Boolean,
    private val isRetryAllowed: Boolean,
    private val isDebugMode: Boolean,
    private val dismissOnError: Boolean,
) : BaseViewModel2(), EventSink3 {

    val eventRelay: EventChannel2 = EventChannel2()
    private val ioDispatcher: CoroutineContext = IoDispatcher
    private val uiDispatcher: CoroutineContext = MainDispatcherHolder.dispatcher

    /**
     * validatePassword treats a failure at result 0 as the length error and a failure at result 1
     * as the matching error.
     */
    private val passwordValidator = Converter(arrayListOf(PasswordRule(0), PasswordRule(1)), 7)

    private val passwordRules = Converter(arrayListOf(ApplicationPasswordRule(application), PasswordRule(2)), 7)

    private val errorResId = MutableLiveData<Int?>()
    val resultLiveData: MediatorLiveData<Int?>

    init {
        // Stays true until the first forwarded value, so that value is forwarded even when it
        // equals the mediator's current value, such as a null matching an unset mediator's null.
        var firstTime = true
        // If the source already holds a value, the mediator starts with it and the first-time pass
        // is turned off.
        val mediator =
            if (errorResId.isInitialized) {
                firstTime = false
                MediatorLiveData<Int?>(errorResId.value)
            } else {
                MediatorLiveData<Int?>()
            }
        // Forwards only error messages that differ from the current one.
        mediator.addSource(errorResId) { value ->
            if (firstTime || mediator.value != value) {
                firstTime = false
                mediator.value = value
            }
        }
        resultLiveData = mediator
    }

    /**
     * Holds a single space rather than a message when a rule fails, and is reset to null at the
     * start of each validation that gets past the early return.
     */
    private val passwordErrorText = MutableLiveData<String?>()
    val passwordErrorTextLiveData: LiveData<String?> = passwordErrorText
    private val isSubmitting = MutableLiveData(false)
    val isSubmittingLiveData: LiveData<Boolean> = isSubmitting

    init {
        eventRelay.setListener(RestoreEventListener(this, 0))
    }

    suspend fun restore() {
        when (val result = restoreRepository.restore()) {
            is RestoreSuccess -> {
                eventRelay.dispatch(this, StatusEvent(OperationStatus.SUCCESS))
                RestoreTelemetry.recordSuccess()
                loadingState.restoreCompleted.value = true
                withContext(uiDispatcher, IndexedSuspendBlock(this, null, 20))
            }
            is RestoreFailure -> {
                val error = result.error
                RestoreTelemetry.recordFailure()
                // When dismissOnError is false the restoring flag stays as it is while the error
                // dialog is shown.
                if (dismissOnError) {
                    loadingState.setRestoring(false)
                }
                // Example: UnknownHostException or SocketTimeoutException picks the network
                // dialog, and an IllegalStateException picks the generic one.
                // SocketTimeoutException needs its own check because it is an I/O exception, not a
                // TimeoutException.
                val content: ErrorDialogContent =
                    if (error !is UnknownHostException && error !is TimeoutException && error !is SocketTimeoutException) {
                        ErrorDialogs.generic
                    } else {
                        ErrorDialogs.network
                    }
                withContext(uiDispatcher, ShowErrorBlock(this, content.titleRes, content.messageRes, null))
            }
        }
    }

    suspend fun setPassword(password: String, confirmation: String) {
        // The check below runs only after this block returns, back on the caller's context.
        withContext(ioDispatcher, SetPasswordBlock(password, confirmation, this, null))
        // On failure the common error message replaces any length or matching message already
        // shown.
        if (!passwordRules.valid) {
            passwordErrorText.value = " "
            errorResId.value = R.string.third_party_restore_set_password_error_common
        }
    }

    override fun reset() {
        eventRelay.reset()
    }

    override fun logScreen(screen: AnalyticsScreen, name: String, attributes: Map<String, String>) {
        eventRelay.logScreen(screen, name, attributes)
    }

    override fun logEvent(event: AnalyticsEvent, attributes: Map<String, String>) {
        eventRelay.logEvent(event, attributes)
    }

    fun onPasswordChanged(password: String, confirmation: String) {
        // isSubmitting becomes true once both fields hold at least one character, and validation
        // then runs without force.
        val filled = password.length > 0 && confirmation.length > 0
        isSubmitting.value = filled
        validatePassword(password, confirmation, false)
    }

    fun validatePassword(password: String, confirmation: String, force: Boolean) {
        val results = passwordValidator.validate(PasswordInput(password), PasswordInput(confirmation))
        // Without force, a keystroke only runs the validator while no message is shown. Once a
        // message is visible, each keystroke refreshes or clears it.
        if (!force && resultLiveData.value == null) {
            return
        }
        passwordErrorText.value = null
        var message: Int? = null
        // A length failure takes priority over a mismatch. A mismatch is reported only when the
        // call is forced and the confirmation is non-empty, so a password that passes the first
        // rule with an empty confirmation clears the message.
        if (!results[0]) {
            message = R.string.third_party_restore_set_password_error_length
        } else if (!results[1] && confirmation.length > 0 && force) {
            passwordErrorText.value = " "
            message = R.string.third_party_restore_set_password_error_matching
        }
        errorResId.value = message
    }

    companion object {
        @JvmField
        val loadingPayload = MultiStateLoadingDialogFragment.Payload(
            listOf(
                MultiStateLoadingDialogFragment.LoadingItem(
                    0,
                    R.string.backup_restore_third_party_setting_password_dialog_title,
                    0L,
                ),
                MultiStateLoadingDialogFragment.LoadingItem(
                    R.string.backup_restore_third_party_dialog_title_still_working,
                    R.string.backup_restore_third_party_setting_password_dialog_text,
                    5000L,
                ),
            )
        )

        @JvmField
        val callback = IndexedCallback(29)

        @JvmField
        val provider = IndexedProvider(29)

        @JvmField
        val handler = IndexedHandler(29)

        @JvmField
        val defaultHandler = DefaultHandler()
    }
}
