/*
 * Builds push-transaction notifications whose phone buttons and wearable buttons come from
 * subclasses. Services are taken from the application component at construction, but the account
 * is looked up from the transaction's pkey on every build. The content intent carries the
 * transaction and a start destination. Phone actions go on the builder and wearable actions on a
 * separate extender. The notification is made local-only before the extender is attached, but only
 * when a wearable is known to be connected and the transaction does not require a second auth.
 */
package notification

import android.app.Notification
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duomobile.R
import app.accountselect.AccountCardBitmapFactory
import app.push.PushActionNotifier
import app.push3.WearableNodeHolder
import com.welsarix.duomobile.DuoMobileApplication
import kotlinx.coroutines.withContext

abstract class WearableNotificationBuilder(
    context: Context,
    @JvmField val title: String,
    @JvmField val message: String,
    pushTransaction: PushTransaction
) : NotificationTextSource {

    @JvmField val pushTransaction: PushTransaction = pushTransaction
    private val accountsRepository = (context.applicationContext as DuoMobileApplication).appComponent.baseComponent.accountsRepository
    private val logoLoader = (context.applicationContext as DuoMobileApplication).appComponent.notificationLogoLoader.value as AccountCardBitmapFactory
    private val settings = (context.applicationContext as DuoMobileApplication).appComponent.notificationSound
    private val actionAndIntentCreator = (context.applicationContext as DuoMobileApplication).appComponent.`pushActionNotifier$delegate`.value as PushActionNotifier
    private val wearableNotificationUpdater = (context.applicationContext as DuoMobileApplication).appComponent.`wearableNodeHolder$delegate`.value as WearableNodeHolder

    private val builderFactory: (String) -> NotificationCompat.Builder = { NotificationCompat.Builder(context, it) }
    private val wearActionFactory: () -> NotificationCompat.WearableExtender = { NotificationCompat.WearableExtender() }

    private suspend fun buildNotification(notificationChannelId: String): Notification {
        val account = accountsRepository.getDuoAccount(pushTransaction.pkey)
        val logo = if (account == null) {
            null
        } else {
            withContext(logoLoader.dispatcher) {
                logoLoader.createCardBitmap(account)
            }
        }
        val soundUri = settings.notificationSoundUri

        val wearableExtender = wearActionFactory()
        val builder = builderFactory(notificationChannelId)
                .setContentIntent(actionAndIntentCreator.createActivityIntent(Bundle().apply {
                    actionAndIntentCreator.putTransaction(this, pushTransaction)
                    // The step-up screen is chosen only when the transaction carries a code and is
                    // not a passwordless OS logon. For example, containsStepUpCode true with a
                    // passwordless logon still routes to the push check screen.
                    val containsCode = pushTransaction.containsStepUpCode && !pushTransaction.isPasswordlessOSLogon(actionAndIntentCreator.passwordlessOsLogonFeature)
                    putInt("push_flow_entry_point", if (containsCode) R.id.step_up_auth_destination else R.id.push_check_destination)
                }))
                .setSmallIcon(R.drawable.ic_stat_notify_duo)
                .setLargeIcon(logo)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(message)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSound(soundUri)
                .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)

        // Both lists are turned into actions by the same creator, with this builder passed as the
        // source.
        getActions().forEach {
            builder.addAction(actionAndIntentCreator.buildAction(it, this))
        }

        getWearableActions().forEach {
            wearableExtender.addAction(actionAndIntentCreator.buildAction(it, this))
        }

        val wearConnectionChecker = wearableNotificationUpdater.wearableNodeManager
        // Live connection state wins; otherwise the stored setting is used. With neither, the
        // value is "unknown", which never matches "true" below.
        val wearConnected = wearConnectionChecker.hasConnectedWearable?.toString()
                ?: wearConnectionChecker.connectedWearableSetting.value?.toString()
                ?: "unknown"

        // with a wear device connected, keep this notification on the phone only
        if (wearConnected == "true" && pushTransaction.requireSecondAuth == false) {
            // Only an explicit false for requireSecondAuth passes the check, so a null value
            // leaves bridging enabled.
            wearableExtender.setBridgeTag("doNotBridge")
            builder.setLocalOnly(true)
        }

        // The extender is applied last, so it carries the wearable actions and any bridge tag set
        // above. Changes made to it after extend would not reach the built notification.
        with(builder) {
            extend(wearableExtender)
        }

        return builder.build()
    }

    override suspend fun createNotification(notificationChannelId: String) = buildNotification(notificationChannelId)

    abstract fun getActions(): List<NotificationAction>
    abstract fun getWearableActions(): List<NotificationAction>
}
