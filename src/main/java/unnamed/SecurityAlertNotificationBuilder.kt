/*
 * Looks up the alert's account by pkey and, if one is found, loads its icon bitmap on the image
 * loader's context. It then fills a builder from the per-id factory with a content intent, texts,
 * icon, defaults, flags, sound and an optional timeout before building. When no account is found,
 * the large icon is left unset.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat
import com.welsarix.duomobile.R
import kotlinx.coroutines.withContext

/* Builds a notification to be shown to users upon security alerts. */
class SecurityAlertNotificationBuilder(
    context: Context,
    private val alertStoreProvider: AccountSource,
    private val imageLoader: NotificationIconLoader,
    private val fileProvider: UriProvider,
) {

    private val builderFactory: (String) -> NotificationBuilder =
        NotificationBuilderCreator(context, 0)

    suspend fun createNotification(alert: SecurityAlert, id: String): Notification {
        val account = (alertStoreProvider as AccountSourceImpl).accountStore.findByPkey(alert.pkey)
        val bitmap = account?.let {
            // The result is cast to Bitmap?, so a null result also leaves the large icon unset.
            withContext(imageLoader.workContext, PairSuspendBlock(imageLoader, it, null, 21)) as Bitmap?
        }
        val uri = fileProvider.get()

        val builder =
            builderFactory.invoke(id)
                .apply {
                    val intentFactory = alert.intentFactory
                    val alertId = alert.alertId
                    val pkey = alert.pkey
                    // The alert id and pkey go into the Bundle passed to the alert's own intent
                    // factory, under the keys security_alert_id and pkey.
                    contentIntent = intentFactory.create(
                        Bundle().apply { putString("security_alert_id", alertId); putString("pkey", pkey) }
                    )
                    notification.icon = R.drawable.ic_stat_notify_duo
                    // The title and content text are shortened by limitLength, but the ticker gets
                    // the full body.
                    contentTitle = NotificationBuilder.limitLength(alert.title)
                    val body = alert.body
                    contentText = NotificationBuilder.limitLength(body)
                    setTicker(body)
                    largeIcon = bitmap?.let { IconCompat(1).apply { b = it } }
                    setDefaults(6)
                    setFlag(16, true)
                    setFlag(8, true)
                    setSound(uri)
                    val timeout = alert.timeout
                    // timeoutMs is set only when the alert carries a timeout, with its raw value
                    // converted to milliseconds.
                    if (timeout != null) {
                        timeoutMs = TimeoutsDuration.toMillis(timeout.rawValue)
                    }
                }

        return builder.build()
    }
}
