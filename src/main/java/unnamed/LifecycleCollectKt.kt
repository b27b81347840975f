/*
 * Lifecycle helper that suspends until a LifecycleRegistry reaches STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the lifecycle has reached STARTED; the observer is removed however the wait ends.
suspend fun withLifecycleStarted(lifecycle:LifecycleRegistry) {
        // Already started or resumed: return without registering any observer.
        if(lifecycle.currentState >= Lifecycle.State.STARTED) {
            return
        }
        var observer:LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val resumeOnStart:ResumeOnStart=ResumeOnStart(continuation)
                observer = resumeOnStart
                lifecycle.addObserver(resumeOnStart)
            }
        } finally {
            // observer is null only if the suspend block never ran, so no removal is needed then.
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
