/*
 * Receives messages from a paired watch, decodes them from JSON and routes each by type to the
 * WearableManager, which updates its state, launches coroutines on its scope or logs analytics and
 * issues. The parser and manager come from the listener's fields when set, otherwise from the
 * application component. Payloads of the answer, analytics and device-info types are a second JSON
 * layer, decoded with the manager's own parser.
 */
package com.welsarix.duomobile.wearable

import analytics.errors.DevAnalyticsException
import app.wear.WearFeatureGate
import app.wear.WearableManager
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.google.gson.Gson
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.util.WearableAnalytics
import com.welsarix.duokit.util.WearableDeviceInfo
import com.welsarix.duokit.util.WearableMessage
import com.welsarix.duokit.util.WearableMessageType
import com.welsarix.duokit.util.WearableTransactionAnswer
import com.welsarix.duomobile.DuoMobileApplication
import io.Analytics
import kotlinx.coroutines.launch

class HandheldMessageListener : WearableListenerService() {
    /**
     * When these fields are null, onMessageReceived falls back to the application component for
     * the manager and the parser.
     */
    val handler: WearableManager? = null
    val dispatcher: Gson? = null

    /**
     * Messages from Duo Wear on /duo_path: UTF-8 JSON WearableMessages, handed to the
     * WearableManager. With the Wear feature off there is no manager and the message is dropped.
     */
    override fun onMessageReceived(messageEvent: MessageEvent) {
        // Messages on any other path return here before decoding, so they are not logged either.
        if (messageEvent.path != "/duo_path") return
        val text = String(messageEvent.data, Charsets.UTF_8)
        // A parser or manager set on the listener is used first; otherwise they come from the
        // application's component graph.
        val appComponent by lazy { (applicationContext as DuoMobileApplication).appComponent }
        // Because appComponent is lazy, the cast to DuoMobileApplication runs only when one of the
        // fields is null.
        val gson = dispatcher ?: appComponent.baseComponent.gson
        val message = gson.fromJson(text, WearableMessage::class.java)
        val manager = handler
            ?: (appComponent.`appService10$delegate`.value as WearFeatureGate).getEnabledHandler()?.value as WearableManager?
        if (manager != null) {
            manager.asyncLogAnalytics("Received ${message.type} message")
            val managerGson = manager.gson
            when (message.type) {
                // This state is set directly on the calling thread, while the other types that
                // touch the manager's state launch on its scope and dispatcher.
                WearableMessageType.SIMPLE_MESSAGE -> manager.payloadState.value = message.payload
                WearableMessageType.ACCOUNTS -> manager.scope.launch(manager.dispatcher) { manager.accountsState.emit(message) }
                WearableMessageType.OTP -> manager.scope.launch(manager.dispatcher) { manager.sendOtp(message) }
                // When handleLockedDevice returns true, the answer is neither parsed nor applied.
                WearableMessageType.ANSWER_TRANSACTION -> if (!manager.handleLockedDevice(message)) {
                    // A null payload throws here and ends the call before the final debug log.
                    val answer = managerGson.fromJson(message.payload!!, WearableTransactionAnswer::class.java)
                    // The answer is sent only when its urgid matches a stored push transaction and
                    // its pkey matches a stored account. Either miss is only logged.
                    if (manager.pushTransactionRepository.findByUrgId(answer.id) == null) {
                        manager.asyncLogErrorAnalytics("No push transaction for urgid ${answer.id}")
                    } else {
                        val account = manager.accountsRepository.getDuoAccount(answer.pkey)
                        if (account != null) {
                            manager.scope.launch(manager.dispatcher) { manager.answerTransaction(answer, account) }
                        } else {
                            manager.asyncLogErrorAnalytics("Could not answer notification because no account found for pkey ${answer.pkey}")
                        }
                    }
                }
                WearableMessageType.ANALYTICS -> {
                    val analytics = managerGson.fromJson(message.payload!!, WearableAnalytics::class.java)
                    manager.asyncLogErrorAnalytics("Received ${analytics.crashingEvent} from Wrist Companion")
                    val details = mapOf("event" to analytics.crashingEvent, "trace" to analytics.crashingTrace)
                    // The crash event and trace from the watch go into the issue's details map.
                    manager.exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.WEARABLE_ERROR, null, details))
                }
                WearableMessageType.DEVICE_INFO -> {
                    val info = managerGson.fromJson(message.payload!!, WearableDeviceInfo::class.java)
                    manager.asyncLogAnalytics(info.toString())
                    manager.statusState.value = info
                }
                else -> manager.asyncLogErrorAnalytics("Unhandled message type: ${message.type}")
            }
        }
        // This runs whenever the path matched, whether or not a manager was found.
        Analytics.debug("[HANDHELD] Message: $text")
    }
}
