/*
 * Builds an alert notification for one account, identified by the key and server notification id
 * given at construction. The account, logo loader and sound settings are read once from the
 * application's component graph when the object is created. Each createNotification call renders
 * the account's card bitmap, asks the approval intent creator for a content intent carrying both
 * ids, and assembles a notification on the requested channel that is dismissed on tap and alerts
 * only once.
 */
package notification

import accounts.DuoAccount
import app.accountselect.AccountCardBitmapFactory
import android.app.Notification
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import kotlinx.coroutines.withContext

abstract class BaseNotificationBuilder(
    context: Context,
    private val title: String,
    private val tickerText: String,
    private val pkey: String,
    private val serverNotiId: String
) : NotificationTextSource {

    /**
     * The account is looked up once, at construction; if the key matches no account this stays
     * null and every notification is built without a large icon.
     */
    private val account: DuoAccount? = (context.applicationContext as DuoMobileApplication).appComponent.baseComponent.accountsRepository.getDuoAccount(pkey)
    private val logoLoader: AccountCardBitmapFactory = (context.applicationContext as DuoMobileApplication).appComponent.notificationLogoLoader.value as AccountCardBitmapFactory
    private val settings = (context.applicationContext as DuoMobileApplication).appComponent.notificationSound

    /** The notification's tag: its id is the tag's hash, so the server notification id cancels it. */
    @JvmField val tag: String = serverNotiId

    private val builderFactory: (String) -> NotificationCompat.Builder = { NotificationCompat.Builder(context, it) }

    private suspend fun buildNotification(notificationChannelId: String): Notification {
        val logo = if (account == null) {
            null
        } else {
            // The bitmap is rendered on the loader's own dispatcher, and the coroutine resumes on
            // the caller's context before the builder is touched.
            withContext(logoLoader.dispatcher) {
                logoLoader.createCardBitmap(account)
            }
        }
        val soundUri = settings.notificationSoundUri

        // the content intent comes from the subclass's intent creator
        val builder = builderFactory(notificationChannelId)
                .setContentIntent(
                        (this as ApprovalNotificationWithCode).builder.createActivityIntent(Bundle().apply {
                            // These two extras go into the Bundle handed to the intent creator, so
                            // the opened activity can read the server id and the account key.
                            putString("security_alert_id", serverNotiId)
                            putString("pkey", pkey)
                        })
                )
                .setSmallIcon(R.drawable.ic_stat_notify_duo)
                .setContentTitle(title)
                .setContentText(tickerText)
                .setTicker(tickerText)
                .setLargeIcon(logo)
                .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSound(soundUri)

        return builder.build()
    }

    override suspend fun createNotification(notificationChannelId: String) = buildNotification(notificationChannelId)
}
