/*
 * Requests a permission as a suspend step and logs a "requested" tracking event. If the launcher
 * contract's synchronous result is already true, PermissionGranted is emitted at once. Otherwise
 * the request is launched and the events are forwarded to the collector.
 */
package unnamed

import com.jalrador.sdk2.inquiry.tracking.model.PermissionTrackingEventData

class PermissionRequestLambda(
    private val owner: PermissionOwner,
) {
    suspend fun invoke(collector: Collector) {
        val launcher = this.owner.launcher
        val permission = this.owner.permission
        this.owner.eventsLogger.logPermissionEvent(
            PermissionTrackingEventData(Permissions.manifestName(permission), "requested")
        )

        val result: PermissionCheckResult? = launcher.contract().getSynchronousResult(
            this.owner.sessionKey,
            Permissions.manifestName(permission)
        )

        // A null result counts as not granted.
        val alreadyGranted = result?.value == true

        if (!alreadyGranted) {
            launcher.launch(Permissions.manifestName(permission))

            val t = EventEmitter2()

            val d = ForwardingCollector(collector, 20)

            t.collect(d)
        } else {
            collector.emit(PermissionGranted)
        }
    }

}
