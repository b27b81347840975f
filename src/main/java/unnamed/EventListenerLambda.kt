/*
 * Collects the transaction store's events and calls onPushReceived with the same four captured
 * arguments for each PushTransactionEvent, never reading the event itself.
 */
package unnamed

import com.welsarix.duokit.model.DeviceInfo
import com.welsarix.duokit.model.PushTransaction
import kotlinx.coroutines.flow.filterIsInstance

suspend fun PushNotificationManager.listenForPushEvents(
    pushTransaction: PushTransaction,
    signature: String,
    nonce: String,
    registeredDevice: DeviceInfo
) {
    val store = transactionStore
    // The message is built, but the logging call takes no arguments
    "Listening for events of type: ".plus(PushTransactionEvent::class.java.simpleName)
    CiStaticFacade.debug()
    // collect suspends until the flow ends or the coroutine is cancelled, and events of other
    // types are dropped by the filter.
    store.events.filterIsInstance<PushTransactionEvent>().collect {
        onPushReceived(
            pushTransaction,
            signature,
            nonce,
            registeredDevice
        )
    }
}
