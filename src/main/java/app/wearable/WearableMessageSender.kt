package app.wearable

import android.content.Context
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.welsarix.duokit.util.WearableMessage
import restore.AppHelpers

/**
 * Sends a [WearableMessage] over the Wear OS message API to the nodes that advertise a capability
 * (see [SendMessageToNodes]). A failure is returned as an [ErrorResult], never thrown.
 */
class WearableMessageSender(context: Context, @JvmField val gson: Gson) {
    @JvmField val capabilityClient: CapabilityClient = Wearable.getCapabilityClient(context)
    @JvmField val messageClient: MessageClient = Wearable.getMessageClient(context)
    @JvmField val helpers = AppHelpers(28)

    suspend fun sendMessage(message: WearableMessage?, capability: String?, isMobileOnly: Boolean): RegistrationResult<Unit> =
        try {
            @Suppress("UNCHECKED_CAST")
            val send = SendMessageToNodes(this, message!!, capability!!, isMobileOnly, null) as suspend () -> Unit
            send()
            SuccessResult(Unit)
        } catch (e: Exception) {
            ErrorResult(e)
        }
}
