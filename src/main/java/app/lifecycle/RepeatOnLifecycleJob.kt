/*
 * Runs a ConditionalCollectJob through repeatOnLifecycle. The collection starts each time the
 * lifecycle reaches minState and is cancelled when it drops below.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

internal class RepeatOnLifecycleJob<T>(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val block: CoroutineContext,
    private val flow: Flow<T>
) {
    suspend operator fun invoke(scope: ProduceStateScope<T>) {
        val job = ConditionalCollectJob(block, flow, scope)
        // INITIALIZED is rejected before anything runs. A lifecycle that is already DESTROYED
        // makes the call return without collecting.
        if (minState === Lifecycle.State.INITIALIZED) {
            throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
        }
        if (lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            lifecycle.repeatOnLifecycle(minState) { job() }
        }
    }
}
