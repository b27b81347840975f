/*
 * Builds a plain notification with a fixed title and text and no account logo. The sound URI is
 * read once at construction. Each createNotification call makes a fresh builder on the given
 * channel, attaches a content intent built from an empty Bundle, and sets vibrate and lights
 * defaults, cancel-on-tap and alert-once.
 */
package notification

import android.app.Application
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.welsarix.duomobile.R
import android.os.Bundle
import app.push.CodeBuilder
import com.welsarix.duomobile.DuoMobileApplication

class SimpleNotificationBuilder(
    context: Context,
    private val title: String,
    private val tickerText: String,
    private val serverNotiId: String
) : NotificationTextSource {

    private val soundUri = (context.applicationContext as DuoMobileApplication).appComponent.notificationSound
            .notificationSoundUri

    private val builderFactory: (String) -> NotificationCompat.Builder = { NotificationCompat.Builder(context, it) }

    // creates the content intent; needs the Application
    private val extrasFactory = CodeBuilder((context as Application))

    /**
     * The tickerText value serves as both the collapsed content text and the ticker. A new builder
     * is made on every call, so repeated calls share no builder state.
     */
    override suspend fun createNotification(notificationChannelId: String): Notification {
        val builder = builderFactory(notificationChannelId)
                .setContentIntent(
                        (extrasFactory).createActivityIntent(Bundle())
                )
                .setSmallIcon(R.drawable.ic_stat_notify_duo)
                .setContentTitle(title)
                .setContentText(tickerText)
                .setTicker(tickerText)
                .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSound(soundUri)

        return builder.build()
    }
}
