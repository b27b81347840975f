package com.welsarix.duomobile.push

import app.push3.PushHandler
import app.push4.PushTransactionRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welsarix.duomobile.DuoMobileApplication

/**
 * Receives what Firebase Cloud Messaging delivers: a new token goes to the push token store (which
 * queues its registration); a message becomes a security alert when it names a deviceChangeNotiId,
 * else a push transaction keyed by its urgid: queued, notified, then fetched in full. A "payload"
 * other than "push" withdraws the transaction instead.
 */
class PushMessagingService : FirebaseMessagingService() {
    private val appComponent
        get() = (application as DuoMobileApplication).appComponent

    override fun onNewToken(token: String) {
        appComponent.pushTokenStore.saveToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val pkey = data["pkey"] ?: return
        val handler = appComponent.`pushHandler$delegate`.value as PushHandler

        val alertId = data["deviceChangeNotiId"]
        if (alertId != null) {
            val content = handler.textProvider.buildContent(data)
            handler.notifySecurityAlert(alertId, pkey, content.title.orEmpty(), content.body.orEmpty(), data["change_type"])
            return
        }

        val urgId = data["urgid"] ?: return
        val payload = data["payload"]
        if (payload != null && payload != "push") {
            handler.notificationManager.cancelNotification(urgId)
            handler.pushTransactionRepo.removeByUrgId(urgId)
            return
        }
        val transaction = handler.parsePushTransaction(urgId, pkey, data)
        (handler.pushTransactionRepo as PushTransactionRepository).addOrUpdate(transaction, false)
        handler.showPushNotification(transaction, data)
        handler.scheduleTransactionFetch(transaction)
    }
}
