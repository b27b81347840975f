/*
 * A single suspending function object carries one of several jobs. Its constructors store a kind
 * code, up to three arguments and a Long, and invoke switches on kind and casts the fields back to
 * the types that branch expects. The backup agent, text classification and scheduler constructors
 * fix kind at 2, 3 and 6, while the generic constructor takes any kind. Kinds 0, 1, 4 and 5 can
 * only come from the generic constructor. Any kind outside 0 to 5 runs the scheduling branch.
 */
package unnamed

import android.os.ParcelFileDescriptor
import android.view.textclassifier.TextClassifier

import com.welsarix.duomobile.restore.DuoBackupAgent

import java.io.File

import kotlin.coroutines.Continuation

import kotlinx.coroutines.delay

// One task type for several suspending jobs; `kind` selects the job to run.
class SuspendTask : suspend (Any?) -> Unit {
    /**
     * The generic constructor accepts any value, so any kind outside 0 to 5 runs the scheduling
     * branch.
     */
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?
    val longValue: Long
    /**
     * Only the backup agent and scheduler constructors set this; every other constructor leaves it
     * null.
     */
    val owner: Any?

    constructor(
        longValue: Long,
        session: TextClassificationSession,
        sequence: CharSequence,
        continuation: Continuation<*>?
    ) {
        kind = 3
        firstArg = session
        secondArg = sequence
        this.longValue = longValue
        owner = null
    }

    constructor(
        agent: DuoBackupAgent,
        descriptor: ParcelFileDescriptor,
        longValue: Long,
        file: File,
        continuation: Continuation<*>?
    ) {
        kind = 2
        owner = agent
        firstArg = descriptor
        this.longValue = longValue
        secondArg = file
    }

    /**
     * The caller must pass arguments whose types match the casts in the branch for this kind, or
     * invoke throws ClassCastException.
     */
    constructor(
        first: Any?,
        longValue: Long,
        second: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) {
        this.kind = kind
        firstArg = first
        this.longValue = longValue
        secondArg = second
        owner = null
    }

    constructor(
        scheduler: WorkScheduler,
        name: String,
        type: Class<*>,
        longValue: Long,
        continuation: Continuation<*>?
    ) {
        kind = 6
        owner = scheduler
        firstArg = name
        secondArg = type
        this.longValue = longValue
    }

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            // The press is emitted before currentPress is updated, after an optional indication
            // delay.
            0 -> {
                val node = firstArg as PressNode
                if (node.shouldDelayPress()) {
                    delay(PressTiming.indicationDelay)
                }
                val press = PressStarted(longValue)
                (secondArg as InteractionSink).emit(press)
                node.currentPress = press
            }

            // Any pending work is awaited first, then a press and a release built from that same
            // press are emitted in that order.
            1 -> {
                val sink = secondArg as InteractionSink
                val pending = (firstArg as TapNode).pendingWork
                if (pending != null) {
                    PendingWorkSupport.awaitPending(pending)
                }
                val press = PressStarted(longValue)
                val release = PressReleased(press)
                sink.emit(press)
                sink.emit(release)
            }

            // The restore uses the stored descriptor, Long value and file, in that order.
            2 -> {
                val restorer = (owner as DuoBackupAgent).fileRestorer.value as BackupFileRestorer
                restorer.restoreFile(firstArg as ParcelFileDescriptor, longValue, secondArg as File)
            }

            // This is the only branch where the receiver must be a TextClassifier.
            3 -> {
                TextClassificationSession.classify(
                    firstArg as TextClassificationSession,
                    secondArg as CharSequence,
                    longValue,
                    receiver as TextClassifier
                )
            }

            // Animates from 0f to the target computed from longValue, with the receiver cast to
            // ScrollReceiver.
            4 -> {
                val animator = firstArg as OffsetAnimator
                val target = animator.targetFor(longValue)
                val step = ScrollStep(secondArg as AnimationTarget, animator, receiver as ScrollReceiver, 13)
                FloatAnimations.animate(0f, target, block = step)
            }

            // A null sink skips the emits, but the holder is still cleared and set to the new
            // press.
            5 -> {
                val sink = secondArg as InteractionSink?
                val holder = firstArg as PressStateHolder
                val current = holder.value as PressStarted?
                // A press still in progress is cancelled before the new one starts.
                if (current != null) {
                    val cancel = PressCancelled(current)
                    sink?.emit(cancel)
                    holder.value = null
                }
                val press = PressStarted(longValue)
                sink?.emit(press)
                holder.value = press
            }

            else -> {
                WorkScheduler.schedule(
                    owner as WorkScheduler,
                    firstArg as String,
                    secondArg as Class<*>,
                    longValue
                )
            }
        }
    }
}
