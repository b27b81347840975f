/*
 * Adapts one upstream flow to a downstream collector, and the integer state picks a single
 * transformation applied to every value. The transformations filter by event type, unwrap a field,
 * count list elements, map results to fixed outcome objects or derive camera hints from frame
 * light readings. Two states hand off to helper methods: one cancels the collecting coroutine
 * after a terminal event, and the other paces hint updates with a delay. Every cast is unchecked
 * at compile time, so a value of the wrong type for the chosen state throws at runtime.
 */
package unnamed

import androidx.activity.result.ActivityResult
import com.welsarix.duokit.model.CyraRenType
import com.welsarix.duokit.model.PushBarModel
import com.jalrador.sdk2.inquiry.governmentid.live_hint.HoldStillHint
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LowLightHint
import kotlin.coroutines.coroutineContext

// Collector that maps each received value according to [state] and forwards the result to [delegate].
class StepInvoker(
    val delegate: Collector,
    val state: Int,
) : Collector {

    /**
     * The source argument is dropped, so this constructor behaves the same as the primary one.
     */
    constructor(delegate: Collector, source: Any?, state: Int) : this(delegate, state)

    /**
     * A state outside 0 to 24 falls to the final branch, which treats the value as a StoreState
     * and rethrows its read and terminal errors.
     */
    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> delegate.emit((value as List<*>).size)
            1, 2 -> {
                if (value is PageEvent) delegate.emit(value)
            }
            3 -> delegate.emit((value as ValueBox).value)
            4 -> {
                // A null result is treated the same as any non-OK result code and yields the
                // denied outcome.
                val result = value as ActivityResult?
                if (result != null && result.resultCode == android.app.Activity.RESULT_OK) {
                    delegate.emit(PermissionGrantedOutcome)
                } else {
                    delegate.emit(PermissionDeniedOutcome)
                }
            }
            5 -> handleEvent(value as FlowEvent)
            6 -> delegate.emit(CountEvent((value as Number).toInt()))
            7 -> {
                if (value is ExitEvent) delegate.emit(value)
            }
            8 -> {
                if (value != null) delegate.emit(value)
            }
            9 -> hintDelay(value as HintUpdate?)
            10 -> {
                val result = (value as ResultWrapper).value
                // A null failure means the wrapped value is a success, so it can be cast to a
                // FrameResult.
                if (ResultWrapper.failureOf(result) == null) {
                    val outcome = result as FrameResult
                    // Motion is checked first, so a moving frame always gets the hold-still hint
                    // whatever its light readings.
                    val hint = when (outcome) {
                        is MovingFrameResult -> HintUpdate(HoldStillHint)
                        else -> outcome.lightCondition()?.let { condition ->
                            val tooLowContrast = condition.b < 0.2 || condition.c < 0.2
                            val highContrast = condition.b > 0.3 && condition.c > 0.5
                            // Because && binds tighter than ||, this reads as (a < 0.34 and not
                            // high contrast) or (a < 0.45 and too low contrast). For example a =
                            // 0.3, b = 0.25, c = 0.4 gives neither flag and so yields the
                            // low-light hint, while a = 0.3, b = 0.4, c = 0.6 sets the
                            // high-contrast flag and yields null.
                            if (condition.a < 0.34 && !highContrast || condition.a < 0.45 && tooLowContrast) {
                                HintUpdate(LowLightHint)
                            } else {
                                null
                            }
                        }
                    }
                    // A null here comes from a missing light condition or acceptable readings.
                    delegate.emit(hint)
                } else {
                    // A failed result emits null instead of a hint.
                    delegate.emit(null)
                }
            }
            11 -> {
                if (value is ErrorEvent) delegate.emit(value)
            }
            12 -> {
                if (value is SavedEvent) delegate.emit(value)
            }
            13 -> {
                // States 13 and 23 apply the same filter and pass on only sessions that carry a
                // failure.
                if ((value as SessionState).failure != null) delegate.emit(value)
            }
            14 -> delegate.emit((value as ItemsState).items)
            15 -> {
                if (value is SessionState) delegate.emit(value)
            }
            16 -> delegate.emit((value as List<*>).size)
            17 -> delegate.emit((value as List<RequirementItem>).map { it.type })
            18 -> {
                if ((value as SessionState).networkError) delegate.emit(value)
            }
            19 -> {
                val changes = value as List<*>
                // The device-change bucket counts removed and newly added auth devices together,
                // and null is passed along with those two types.
                delegate.emit(
                    BucketCounts(
                        Maps.ofEntries(
                            arrayOf(
                                KeyedValue(
                                    PushBarModel.BypassCodeBucket,
                                    changes.countOfTypes(CyraRenType.BYPASS_CODE_GENERATED),
                                ),
                                KeyedValue(
                                    PushBarModel.DeviceChangeBucket,
                                    changes.countOfTypes(null, CyraRenType.REMOVED_AUTH_DEVICE, CyraRenType.NEW_AUTH_DEVICE),
                                ),
                                KeyedValue(
                                    PushBarModel.PasswordResetBucket,
                                    changes.countOfTypes(CyraRenType.SSO_PASSWORD_RESET),
                                ),
                                KeyedValue(
                                    PushBarModel.IdentityVerificationBucket,
                                    changes.countOfTypes(CyraRenType.IDENTITY_VERIFICATION),
                                ),
                            ),
                        ),
                    ),
                )
            }
            20 -> {
                delegate.emit(if (value as Boolean) EnabledSignal else DisabledSignal)
            }
            21 -> {
                val state = value as ViewState
                if (state is ReadyViewState || state is TargetViewState) delegate.emit(value)
            }
            22 -> {
                val state = value as ViewState
                delegate.emit((state as? TargetViewState)?.target)
            }
            23 -> {
                if ((value as SessionState).failure != null) delegate.emit(value)
            }
            24 -> {
                val prefs = value as PreferenceSnapshot
                // The cast throws if the stored entry is missing or is not a String.
                val phoneNumber = prefs.get(StoredKeys.key) as String
                delegate.emit(StoredTextEvent(phoneNumber))
            }
            else -> when (val envelope = value as StoreState) {
                is DataState -> delegate.emit(envelope.value)
                is ReadErrorState -> throw envelope.error
                is TerminalErrorState -> throw envelope.error
                is InvalidState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    suspend fun handleEvent(event: FlowEvent) {
        delegate.emit(event)
        // The terminal event is emitted before cancellation so the downstream collector still
        // receives it.
        if (event is FinishedEvent || event is AbortedEvent) CoroutineContexts.cancel(coroutineContext, null)
    }

    suspend fun hintDelay(update: HintUpdate?) {
        delegate.emit(update?.hint)
        // Any update holds the next emission for 1000 ms, and a null update falls to the 33 ms
        // floor.
        val delayMs = if (update != null) 1000L else 0L
        // waits at least 33 ms before the next hint
        Delays.delay(if (delayMs >= 33L) delayMs else 33L)
    }
}
