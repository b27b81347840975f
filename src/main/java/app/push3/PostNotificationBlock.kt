package app.push3

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope
import notification.NotificationTextSource
import kotlin.coroutines.Continuation

/**
 * Builds [notification] for [channelId] and posts it under [notificationId]. [completion] is not
 * used; it keeps the shape callers build this block with.
 */
class PostNotificationBlock(
    private val notification: NotificationTextSource,
    private val channelId: String,
    private val manager: PushNotificationHelper,
    private val notificationId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @SuppressLint("MissingPermission")
    override suspend fun invoke(scope: CoroutineScope) {
        manager.notificationManager.notify(notificationId, notification.createNotification(channelId))
    }
}
