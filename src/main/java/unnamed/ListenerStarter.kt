/*
 * Invoked with a coroutine scope, it suspends while collecting the bus's event flow and passes
 * each event through a typed collector to a handler that wraps the listener.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Collects one kind of bus event, picked by [variant], and hands it to the listener.
class ListenerStarter(
    val bus: EventBus,
    val listener: EventListener,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 selects the primary handler; every other value, negatives included, selects
        // the secondary one.
        when (variant) {
            0 -> {
                "Listening for events of type: ${PrimaryEvent::class.java.simpleName}"
                LogTrace.info()
                this.bus.events.collect(TypedCollector(EventHandler(this.listener, 0), 11))
            }
            else -> {
                "Listening for events of type: ${SecondaryEvent::class.java.simpleName}"
                LogTrace.info()
                this.bus.events.collect(TypedCollector(EventHandler(this.listener, 1), 12))
            }
        }
    }
}
