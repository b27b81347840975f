/*
 * Collects the flow into the produce-state scope through a FlowCollectorAdapter, suspending until
 * the flow completes.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectJob<T>(
    private val flow: Flow<T>,
    private val collector: ProduceStateScope<T>
) {
    suspend operator fun invoke() {
        flow.collect(FlowCollectorAdapter(collector, 1))
    }
}
