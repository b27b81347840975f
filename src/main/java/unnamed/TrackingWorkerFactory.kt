/*
 * Worker and task handle that runs tracking as a TaskFlow over a TrackingTask; instances match
 * only when they hold the identical request object.
 */
package unnamed

import android.content.Context
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger
import kotlinx.coroutines.flow.Flow

class TrackingWorkerFactory(
    val services: AppServices,
    val context: Context,
    val request: TrackingRequest,
    val eventsLogger: TrackingEventsLogger,
) : Worker2<TrackingResult>, TaskHandle {
    override fun shouldReplace(fm: Worker2<*>): Boolean {
        // Reference identity: equal but distinct requests make different workers.
        return fm is TrackingWorkerFactory && fm.request === request
    }

    override fun sameAs(fn: TaskHandle): Boolean {
        return fn is TrackingWorkerFactory && fn.request === request
    }

    override fun run(): Flow<TrackingResult> {
        return TaskFlow(TrackingTask(this, null), 7)
    }
}
