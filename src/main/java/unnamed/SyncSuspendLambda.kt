/*
 * Runs a press gesture handler as a two-step coroutine state machine. invoke copies the gesture
 * and packed position into a fresh instance and starts it. The first step launches a SuspendTask
 * with the position and suspends on awaitRelease. The second step launches a ReleaseTask with the
 * Boolean release result. The label field records which step a resume continues from.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class SyncSuspendLambda(
    private val scope: LaunchScope,
    private val target: EventSink,
    private val listener: EventSource,
    continuation: Continuation<Any?>
) : DeclarationIterator(3, continuation), ThreeArgFunction {
    private var label = 0
    private lateinit var checker: PressGesture
    /**
     * Holds the packed Offset position passed to invoke, not a time.
     */
    private var elapsedMillis: Long = 0L

    /**
     * The Offset is unpacked to its Long packedValue before the typed invoke.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = invoke(
        p1 as PressGesture,
        (p2 as Offset).packedValue,
        p3 as Continuation<Any?>
    )

    fun invoke(gesture: PressGesture, position: Long, continuation: Continuation<Any?>): Any? {
        val suspendLambda =
            SyncSuspendLambda(scope, target, listener, continuation)
        suspendLambda.checker = gesture
        suspendLambda.elapsedMillis = position
        return suspendLambda.invokeSuspend(Unit)
    }

    /**
     * Label 0 is the first entry and 1 is the resume after awaitRelease; any other label throws.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        var result = obj
        // Resumes after waiting for the release with its result in obj.
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                CoroutineLauncher.launch(scope, null, null, SuspendTask(target, elapsedMillis, listener, null, 5), 3)
                label = 1
                result = checker.awaitRelease(this)
                if (result === CoroutineSignal.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when awaitRelease returns at once and after a resume; in both cases the
        // result must be a Boolean.
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            ReleaseTask(
                target, result as Boolean, listener, null
            ),
            3
        )
        return Unit
    }
}
