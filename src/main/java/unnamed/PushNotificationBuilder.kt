/*
 * Builds the Android Notification for a push action. It looks up the transaction's account and
 * loads its bitmap on the app dispatcher, then reads the notification sound. Next it fills a
 * NotificationCompat builder with a tap intent, icons, text, alert settings and actions. Finally
 * it attaches a wearable extender that carries secondary actions and, in one case, a no-bridge
 * tag. Builders come from the two factory fields, so each call to buildNotification starts from
 * fresh objects.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.push.UserActionIntoFullScreenTx
import kotlinx.coroutines.withContext

class PushNotificationBuilder(
    context: Context,
    val pushRepository: PushRepository,
    val appScope: AppScope,
    val uriProvider: SoundUriProvider,
    val replyHelper: PushNotificationReplyHelper,
    val settingsHolder: SettingsHolder,
) {

    /**
     * Each call returns a new builder bound to the given channel ID.
     */
    val notificationBuilderFactory: (String) -> NotificationCompat.Builder =
        { channelId -> NotificationCompat.Builder(context, channelId) }
    val wearableBuilderFactory: () -> NotificationCompat.WearableExtender =
        { NotificationCompat.WearableExtender() }

    suspend fun buildNotification(
        duoAction: PushAction,
        notificationChannelId: String,
    ): Notification {
        // Download the account image.
        val account = pushRepository.findAccount(duoAction.transaction.pkey)
        // With no matching account there is no bitmap, and the notification gets no large icon.
        val largeIconImage = account?.let { found ->
            withContext(appScope.dispatcher) { found.getBitmap(appScope) }
        }

        // Look up the notification sound.
        val soundUri = uriProvider.soundUri()

        val wearableExtender = wearableBuilderFactory()
        val notificationBuilder = notificationBuilderFactory(notificationChannelId).apply {
            val dukeTx = duoAction.transaction

            // Tapping the notification fires this pending intent. Its extras carry the transaction
            // and a marker saying the user tapped the notification in the background.
            setContentIntent(
                replyHelper.createPendingIntent(
                    Bundle().apply {
                        replyHelper.addTransaction(this, dukeTx)
                        putParcelable(
                            "from_user_action",
                            UserActionIntoFullScreenTx.TAPPED_NOTIFICATION_BACKGROUND
                        )
                    },
                )
            )
            setSmallIcon(R.drawable.ic_stat_notify_duo)
            mLargeIcon = largeIconImage?.let { IconCompat.createWithBitmap(it) }
            setContentTitle(duoAction.title)
            setContentText(duoAction.body)
            // The body is used both as the main text and as the subtext.
            setSubText(duoAction.body)

            // Vibration and lights use system defaults, while the sound is set on its own below.
            setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)

            // Notification should be automatically removed from the tray when selected.
            setAutoCancel(true)

            // Alert only once.
            setOnlyAlertOnce(true)

            setSound(soundUri)

            // Primary actions appear on the notification itself. Secondary actions are added only
            // to the wearable extender, so they show only on a wearable.
            duoAction.primaryActions().forEach { addAction(replyHelper.createAction(it, duoAction)) }
            duoAction.secondaryActions().forEach {
                wearableExtender.addAction(replyHelper.createAction(it, duoAction))
            }

            val wearNodeRepository = settingsHolder.wearNodeRepository
            // Uses duoMobileEnabled when it is non-null, otherwise the current value of nodeFlow,
            // otherwise "unknown". Only the exact string "true" passes the check below.
            val shouldBridge =
                wearNodeRepository.duoMobileEnabled?.toString()
                    ?: wearNodeRepository.nodeFlow.value?.toString()
                    ?: "unknown"
            if (shouldBridge == "true" && shouldNotBridge(dukeTx)) {
                wearableExtender.setBridgeTag("doNotBridge")
                // Together with the bridge tag, this keeps the notification on this device instead
                // of letting it be bridged to connected devices.
                setLocalOnly(true)
            }
        }

        // Attach the wearable extensions to the notification.
        notificationBuilder.extend(wearableExtender)

        // Built after extend so the wearable actions and bridge settings are part of the result.
        return notificationBuilder.build()
    }
}
