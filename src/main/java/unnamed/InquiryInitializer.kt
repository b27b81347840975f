package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the watcher's flows; [mode] 0 collects the source's changes, any other value the state holder's flow.
 */
class InquiryInitializer(
    private val watcher: FlowWatcher,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Throws ClassCastException if the source is not a DefaultSource. The two branches
            // pass modes 0 and 1 to WatcherCollector.
            0 -> (watcher.source as DefaultSource).backing.changes.collect(
                PairValueCollector(CollectorState(), 8, WatcherCollector(watcher, 0))
            )
            else -> watcher.state.holder.flow.collect(WatcherCollector(watcher, 1))
        }
    }
}
