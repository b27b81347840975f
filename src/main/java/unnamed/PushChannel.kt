package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accounts.DuoAccount
import app.alerts.SecurityAlertRepository
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.core.AppNavigator
import app.di.FeatureImpl
import app.error.ErrorMessageMapper
import app.labels.AnalyticsLabel
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import app.push3.PushNotificationHelper
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResult
import com.welsarix.duomobile.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The identity verification that a security alert asks for: continue starts the inquiry
 * ([appId]) in the identity-verification SDK, deny dismisses the alert. [sessionId] is the alert's
 * notification id, [identityVerificationFeature] the feature that allows the verification.
 */
class PushChannel(
    val alertRepository: SecurityAlertRepository,
    val errorMessageMapper: ErrorMessageMapper,
    val account: DuoAccount,
    val appId: String,
    val sessionId: String?,
    val notificationHelper: PushNotificationHelper,
    val navigator: AppNavigator,
    val identityVerificationFeature: FeatureImpl
) : BaseViewModel(), ScreenTracker {

    val logDelegate = ScreenTrackerImpl()

    // The passed properties are not forwarded; an empty map is logged instead.
    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) {
        logDelegate.trackButtonClick(viewModel, buttonName, emptyMap<String, String>())
    }

    override fun setScreen(screenName: AnalyticsLabel) {
        logDelegate.setScreen(screenName)
    }

    override fun onBackPressed() = logDelegate.onBackPressed()

    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * The reference fields sent with the inquiry. The main version's account keeps no akey, so
     * it is "unknown"; a null pkey becomes "unknown" too, so the map always holds both keys.
     */
    val headers: Map<String, String> = mapOf(
        "akey" to "unknown",
        "pkey" to (account.pkey ?: "unknown")
    )

    val mutableState = MutableStateFlow<Any>(InitialPushState)

    val stateFlow: StateFlow<Any> = mutableState.asStateFlow()

    /**
     * A replay of 1 means a collector that subscribes late still gets the most recent event. An
     * event leaves the screen.
     */
    val mutableEvents = MutableSharedFlow<Any>(1)

    val eventFlow: SharedFlow<Any> = mutableEvents.asSharedFlow()

    /** The inquiry to start; the screen starts it once and then reports it consumed. */
    val inquiry = MutableStateFlow<Inquiry?>(null)

    init {
        // Runs on the IO dispatcher in viewModelScope, so the job ends when this view model is
        // cleared: a verification without its alert can't be answered, and leaves.
        viewModelScope.launch(dispatcher) {
            if (sessionId == null || alertRepository.findAlert(sessionId) == null) {
                mutableEvents.emit(Unit)
            }
        }
    }

    val lazyEvents = lazy { eventFlow }

    fun logClick(buttonName: String) {
        trackButtonClick(this, buttonName, emptyMap())
    }

    /**
     * Without the feature the notification is cancelled and the screen left instead of starting
     * the inquiry.
     */
    fun onContinueClick() {
        if (!identityVerificationFeature.isEnabled()) {
            sessionId?.let { notificationHelper.cancelNotification(it) }
            mutableEvents.tryEmit(Unit)
        } else {
            // The state is set to Submitting before the notification is cancelled and the
            // inquiry is handed to the screen, so observers see it first.
            mutableState.value = SubmittingState
            sessionId?.let { notificationHelper.cancelNotification(it) }
            inquiry.value = Inquiry(appId, headers)
        }
    }

    fun onPersonaLaunchConsumed() {
        inquiry.value = null
    }

    /** A completed inquiry answers the alert; a cancelled one shows the prompt again. */
    fun onInquiryResult(result: InquiryResult) {
        when (result) {
            is InquiryResult.Completed -> dismissAlert()
            InquiryResult.Cancelled -> mutableState.value = InitialPushState
            is InquiryResult.Failed -> mutableState.value = InquiryFailedState(result.debugMessage)
        }
    }

    fun denyIdv() {
        sessionId?.let { notificationHelper.cancelNotification(it) }
        // The state is Dismissing before the alert is removed.
        mutableState.value = DismissingState
        dismissAlert()
    }

    fun onLearnMoreClick() {
        trackButtonClick(this, "learn_more", emptyMap())
        navigator.openUrl("https://help.jalrador.com/articles/1DfUf0PhctXPDY8s1sbOaI/")
    }

    private fun dismissAlert() {
        sessionId?.let { alertRepository.removeAlert(it) }
        mutableEvents.tryEmit(Unit)
    }

    companion object {
        // Applies to each fetchWithTimeout call.
        val requestTimeout: Duration = 30.toDuration(DurationUnit.SECONDS)

        @JvmStatic
        suspend fun <T> fetchWithTimeout(channel: PushChannel, request: suspend () -> T): RegistrationResult<T> =
            try {
                // TimeoutCancellationException is a subclass of CancellationException, so it must
                // be caught first. Otherwise a timeout would be rethrown instead of becoming a
                // ErrorResult.
                SuccessResult(withTimeout(requestTimeout) { request() })
            } catch (e: TimeoutCancellationException) {
                ErrorResult(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorResult(e)
            }
    }
}
