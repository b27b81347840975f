package unnamed

import kotlinx.coroutines.flow.Flow

/** A [Worker] that runs the given [result] flow and is described by [worker]. */
class TypedWorkerHolder<OutputT>(
    val worker: WorkerType,
    val result: Flow<OutputT>,
) : Worker<OutputT> {
    /**
     * Replacement is decided by equals against the other worker.
     */
    override fun shouldReplace(other: Worker<*>): Boolean =
        this == other

    override fun run(): Flow<OutputT> {
        return result
    }

    override fun toString(): String {
        return "TypedWorker($worker)"
    }
}
