/*
 * Acts as both worker and task handle: running it builds a WorkerFlow on a fresh WorkerState, and
 * flowOn moves that flow's upstream work onto the IO dispatcher.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class BackgroundWorkerFactory(
    val services: AppServices,
    val context: Context,
    val settings: WorkerSettings,
) : Worker2<PermissionEvent>, TaskHandle {
    /**
     * Both overrides defer to the interfaces' default rules.
     */
    override fun shouldReplace(fm: Worker2<*>) = super.shouldReplace(fm)
    override fun sameAs(fn: TaskHandle) = super.sameAs(fn)

    override fun run(): Flow<PermissionEvent> {
        return WorkerFlow(WorkerState(), this, 2).flowOn(Dispatchers.IO)
    }
}
