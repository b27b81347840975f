/*
 * With EmptyCoroutineContext, collects the flow into the scope in the caller's context. Any other
 * context is entered through withContext, where FlowCollectJob does the collecting.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class ConditionalCollectJob<T>(
    private val condition: CoroutineContext,
    private val flow: Flow<T>,
    private val scope: ProduceStateScope<T>
) {
    suspend operator fun invoke() {
        if (condition == EmptyCoroutineContext) {
            flow.collect(FlowCollectorAdapter(scope, 0))
        } else {
            withContext(condition) { FlowCollectJob(flow, scope)() }
        }
    }
}
