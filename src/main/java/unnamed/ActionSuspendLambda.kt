/*
 * Runs one of three variants of a suspending action, chosen by kind. Each variant emits the
 * payload to the owner's eventSource at most once. The lambda is a two-state machine: invoke
 * builds a fresh copy through create and starts it at label 0, which emits and may suspend. A
 * resume re-enters invokeSuspend with label 1, which only rethrows a failed result. If eventSource
 * is null, nothing is emitted and Unit is returned at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class ActionSuspendLambda(
    private val owner: DeviceViewModel,
    private val payload: DeviceEntry,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation<Any?>, Any?> {
    /**
     * Resume point: 0 before the emit and 1 once the emit has started; any other value falls into
     * the else branch.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspendResult = COROUTINE_SUSPENDED
        // Kind 0 wraps the payload in EntryWrapper, kind 1 emits it unchanged, and any other kind
        // wraps it in EntryHolder.
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val event = owner.eventSource
                        if (event != null) {
                            val payload1 = EntryWrapper(payload)
                            // Set before emitting so that, if emit suspends, the later resume
                            // takes the label-1 branch instead of emitting again.
                            label = 1
                            if (event.emit(payload1, this) === suspendResult) {
                                return suspendResult
                            }
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        DebugLog.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val event = owner.eventSource
                        if (event != null) {
                            label = 1
                            if (event.emit(payload, this) === suspendResult) {
                                return suspendResult
                            }
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        DebugLog.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val event = owner.eventSource
                        if (event != null) {
                            val payload = EntryHolder(payload)
                            label = 1
                            if (event.emit(payload, this) === suspendResult) {
                                return suspendResult
                            }
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        DebugLog.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
        // Reached when emit finished without suspending, after a resume, or when there was no
        // eventSource.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(v: Any?, c: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored and only the completion changes, so each invocation runs
        // on its own copy starting from label 0.
        return ActionSuspendLambda(owner, payload, c as Continuation<Any?>, kind)
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ActionSuspendLambda).invokeSuspend(Unit)
    }
}
