package unnamed

import androidx.lifecycle.viewModelScope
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

class PushChannel(
    val transport: Transport,
    val requestSender: ErrorMapper,
    val deviceInfo: DuoAccount,
    val appId: String,
    val sessionId: String?,
    val store: DuoPushNotifier,
    val encoder: ExternalLinkLauncher,
    val retryPolicy: ActivationCodeSource
) : BaseViewModel2(), EventSink3 {

    val logDelegate = EventChannel2()

    // The passed properties are not forwarded; an empty map is logged instead.
    override fun log(event: EventData, message: String, properties: Map<String, Any>?) {
        logDelegate.log(event, message, emptyMap())
    }

    override fun report(action: ActionData, properties: Map<String, Any>) {
        logDelegate.report(action, properties)
    }

    override fun flush() = logDelegate.flush()

    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * A null akey or pkey becomes "unknown", so the header map always holds both keys.
     */
    val headers: Map<String, String> = mapOf(
        "akey" to (deviceInfo.akey ?: "unknown"),
        "pkey" to (deviceInfo.pkey ?: "unknown")
    )

    val mutableState = MutableStateFlow<Any>(InitialPushState)

    val stateFlow: StateFlow<Any> = mutableState.asStateFlow()

    /**
     * A replay of 1 means a collector that subscribes late still gets the most recent event.
     */
    val mutableEvents = MutableSharedFlow<Any>(1)

    val eventFlow: SharedFlow<Any> = mutableEvents.asSharedFlow()

    init {
        // Runs on the IO dispatcher in viewModelScope, so the job ends when this view model is
        // cleared.
        viewModelScope.launch(dispatcher, block = ErrorDisplayCoroutine(this, null, 0))
    }

    val lazyEvents = lazy(LazyInitializer(this, 5))

    companion object {
        val provider = CipherProvider(21)
        // Applies to each fetchWithTimeout call.
        val requestTimeout: Duration = 30.toDuration(DurationUnit.SECONDS)

        @JvmStatic
        suspend fun fetchWithTimeout(channel: PushChannel): Outcome =
            try {
                // TimeoutCancellationException is a subclass of CancellationException, so it must
                // be caught first. Otherwise a timeout would be rethrown instead of becoming a
                // Failure.
                withTimeout(requestTimeout, ErrorDisplayCoroutine(channel, null, 3)) as Outcome
            } catch (e: TimeoutCancellationException) {
                Failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Failure(e)
            }
    }
}
