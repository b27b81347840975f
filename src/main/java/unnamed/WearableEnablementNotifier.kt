/*
 * Schedules a notification keyed "wearable-enablement-notification" with
 * WearableNotificationPublisher and 0L, only when the policy is enabled and checkWearableStatus
 * returns non-null.
 */
package unnamed

import com.welsarix.duomobile.wearable.WearableNotificationPublisher

class WearableEnablementNotifier(
    private val enablementStore: WearableHealthChecker,
    private val notifier: NotificationScheduler,
    private val enablementPolicy: WearableEnablementPolicy,
) {
    suspend fun publishIfEnabled() {
        if (!enablementPolicy.isEnabled()) return
        val status = enablementStore.checkWearableStatus()
        // A null status skips scheduling.
        status?.let {
            it.toString()
            Logging.prepare()
            LogPriority.level
            notifier.schedule(
                "wearable-enablement-notification",
                WearableNotificationPublisher::class.java,
                0L,
            )
        }
    }
}
