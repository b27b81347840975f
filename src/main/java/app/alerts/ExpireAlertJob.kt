package app.alerts

import com.welsarix.duokit.model.SecurityAlertInfo
import kotlinx.coroutines.delay

/**
 * Represents a scheduled job that expires a security alert after a certain duration.
 * When expired, the alert is removed from both the repository and system notifications.
 *
 * @property delaySeconds The delay in seconds after which the alert will expire.
 * @property repository The [SecurityAlertRepository] root used to remove the alert.
 * @property alertInfo The [SecurityAlertInfo] object representing the alert to expire.
 */
class ExpireAlertJob(
    private val delaySeconds: Long,
    private val repository: SecurityAlertRepository,
    private val alertInfo: SecurityAlertInfo
) {
    suspend operator fun invoke() {
        // Seconds are converted to milliseconds, so 90 becomes 90000. If the coroutine is
        // cancelled during the wait, removal and cancel are skipped.
        delay(delaySeconds * 1000)
        repository.removeAlert(alertInfo.serverNotificationId)
        // The notification is cancelled by a null tag plus the hashCode of serverNotificationId.
        // Both must match how the notification was posted.
        repository.notificationManager.cancel(
            null, alertInfo.serverNotificationId.hashCode()
        )
    }
}
