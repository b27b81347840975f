package notification

import android.app.Notification

interface NotificationTextSource {
    /**
     * Builds the notification to post on the given channel.
     */
    suspend fun createNotification(notificationChannelId: String): Notification
}
