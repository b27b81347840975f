/*
 * The constructor used fixes kind, and execute casts source and coordinator according to it. With
 * kind 0, a callback on the scheduler's own choreographer joins its shared list under the
 * scheduler's lock, and only the first awaiter of a batch posts the frame callback. With kind 1,
 * the caller suspends until the instance's own latch opens and then delegates to the wrapped
 * clock.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Waits for frames in one of two ways: by posting a callback on a [Choreographer] (sharing the
 * [FrameScheduler]'s queue when it drives the same choreographer), or by waiting for a
 * [FrameLatch] to open before handing off to another clock.
 */
class FrameAwaiter : SuspendingHandler {

    /**
     * kind is 0 for the choreographer constructor and 1 for the clock constructor; source and
     * coordinator hold different types in each case.
     */
    val kind: Int
    val source: Any
    val coordinator: Any

    constructor(choreographer: Choreographer, scheduler: FrameScheduler) {
        kind = 0
        source = choreographer
        coordinator = scheduler
    }

    constructor(clock: SuspendingHandler) {
        kind = 1
        source = clock
        coordinator = FrameLatch()
    }

    override suspend fun <R> execute(onFrame: (Long) -> R): R {
        when (kind) {
            0 -> {
                val scheduler = coordinator as FrameScheduler
                return suspendCancellableCoroutine { continuation ->
                    val callback = FrameResumeCallback(continuation, this, onFrame)
                    // On the shared choreographer, frameScheduled is checked and set under
                    // scheduler.lock, so many awaiters in one frame post scheduler.frameCallback
                    // only once.
                    if (scheduler.choreographer == source) {
                        synchronized(scheduler.lock) {
                            scheduler.frameCallbacks.add(callback)
                            if (!scheduler.frameScheduled) {
                                scheduler.frameScheduled = true
                                scheduler.choreographer.postFrameCallback(scheduler.frameCallback)
                            }
                        }
                        // Cancelling removes the callback from the scheduler's list, so it cannot
                        // resume a cancelled continuation.
                        continuation.invokeOnCancellation { scheduler.removeFrameCallback(callback) }
                    } else {
                        (source as Choreographer).postFrameCallback(callback)
                        // In this branch the callback was posted directly to source, so cancelling
                        // removes it from there.
                        continuation.invokeOnCancellation { (source as Choreographer).removeFrameCallback(callback) }
                    }
                }
            }
            else -> {
                val latch = coordinator as FrameLatch
                // Fast path: no suspension when the latch is already open.
                val isOpen = synchronized(latch.lock) { latch.isOpen }
                if (!isOpen) {
                    // Suspend until the latch is opened.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(latch.lock) {
                            // isOpen is checked again under the lock, because the latch may have
                            // opened since the first check; otherwise the continuation is queued
                            // in awaiters.
                            if (latch.isOpen) continuation.resume(Unit) else latch.awaiters.add(continuation)
                        }
                        continuation.invokeOnCancellation {
                            synchronized(latch.lock) {
                                latch.awaiters.remove(continuation)
                            }
                        }
                    }
                }
                // After the latch opens, both the frame wait and onFrame are handed to the wrapped
                // clock.
                return (source as SuspendingHandler).execute(onFrame)
            }
        }
    }
}
