/*
 * Turns callback-driven CallHandle calls into suspend functions. The two await variants differ
 * only in the callback class they enqueue, which receives the continuation and resumes it.
 * dispatchFailure throws a failure into the caller from a Default-dispatcher task.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CallHandle.awaitCallHandle(): Any? =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }

        enqueue(HandleCallback(continuation))
    }

suspend fun CallHandle.awaitCallHandleAlt(): Any? =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }

        enqueue(ResponseCallback(continuation))
    }

// Suspends and rethrows the failure after a dispatch on the default dispatcher
suspend fun dispatchFailure(throwable: Throwable): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(throwable)
        })
        // Returning COROUTINE_SUSPENDED makes the caller wait, and it resumes only from the
        // dispatched Runnable with the exception, so this function never returns normally.
        COROUTINE_SUSPENDED
    }
}
