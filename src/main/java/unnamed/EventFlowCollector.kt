/*
 * Runs a long-lived collection for an InquiryViewModel. Kind 0 collects the broadcast manager's
 * eventFlow through a BroadcastEventCollector, and any other kind collects owner.events through a
 * ViewModelEventCollector. create clones the instance for a new continuation, and invoke starts
 * that clone and always reports suspension. label records that collection has started, so a later
 * resume can be told apart from a resume without invoke.
 */
package unnamed

import com.jalrador.sdk2.inquiry.InquiryActivityBroadcastManager

import kotlin.coroutines.Continuation

/** Collects broadcast events (kind 0) or the view model's own events (other kinds) into [owner]. */
class EventFlowCollector(
    @JvmField val owner: InquiryViewModel,
    continuation: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendableContinuation(2, continuation), TwoArgFunction {
    @JvmField var label: Int = 0

    override fun create(o: Any?, continuation: Continuation<*>?): Continuation<*> {
        // Any kind other than 0 becomes 1, and invokeSuspend treats 1 the same as every other
        // non-zero kind.
        when (kind) {
            0 -> return EventFlowCollector(owner, continuation, 0)
            else -> return EventFlowCollector(owner, continuation, 1)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val unit = UnitResult.INSTANCE
        val scope = o as CoroutineScope2
        val continuation = o1 as Continuation<*>
        when (kind) {
            0 -> {
                (create(scope, continuation) as EventFlowCollector).invokeSuspend(unit)
                return suspended
            }
            else -> {
                (create(scope, continuation) as EventFlowCollector).invokeSuspend(unit)
                return suspended
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var suspended: Any? = CoroutineMarkers.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // At label 1 the result is only checked for failure; reaching the code below
                    // afterwards is then reported as unreachable.
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val eventFlow = InquiryActivityBroadcastManager.eventFlow
                    val collector = BroadcastEventCollector(owner)
                    this.label = 1
                    if (eventFlow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Collecting never completes normally.
                Assertions.unreachable()
                return null
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        // Any resume at label 1 throws: the events collection must not finish, and
                        // the error is built from the resumed result.
                        throw ResumeErrors.unreachableAfter(o)
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultChecks.throwOnFailure(o)
                    val events = owner.events
                    val collector = ViewModelEventCollector(owner)
                    this.label = 1
                    // The collect result is not checked; this branch returns the suspension marker
                    // either way, and the coroutine stays parked until the collection resumes it.
                    events.collect(collector, this)
                }
                return suspended
            }
        }
    }
}
