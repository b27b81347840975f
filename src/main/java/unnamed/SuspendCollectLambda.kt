package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that emits [event] to the publisher's event stream. */
fun emitEventBlock(
    publisher: EventPublisher,
    event: PublishedEvent,
): suspend CoroutineScope.() -> Unit = {
    publisher.events.emit(event)
}
