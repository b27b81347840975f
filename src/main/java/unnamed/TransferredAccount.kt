package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * One account of the list a sending phone hands over (AccountTransferReceiver reads it with Gson):
 * a Duo account ([ImageAccount]) or a third-party passcode account ([ThirdPartyAccount]). In the
 * JSON each item carries its kind under "type" ("duo" or "third_party").
 */
@JsonAdapter(TransferredAccount.Adapter::class)
sealed class TransferredAccount {

    class ImageAccount(
        val pkey: String,
        private val name: String,
        private val enabled: Boolean,
        private val address: String?,
        val deviceId: String?,
        private val pushHost: String?,
        private val pushPkey: String?,
        private val autoRestoreToken: String?,
    ) : TransferredAccount() {
        fun displayName() = name
        fun isEnabled() = enabled
        fun address() = address
        fun pushHost() = pushHost
        fun pushPkey() = pushPkey
        fun autoRestoreToken() = autoRestoreToken
    }

    /** [counter] is set for counter-based (HOTP) accounts only; [typeName] names the vendor (AccountVendor). */
    class ThirdPartyAccount(
        val pkey: String?,
        private val accountName: String,
        private val secret: String,
        private val typeName: String,
        val counter: Long?,
    ) : TransferredAccount() {
        fun accountName() = accountName
        fun secret() = secret
        fun typeName() = typeName
    }

    class Adapter : JsonSerializer<TransferredAccount>, JsonDeserializer<TransferredAccount> {
        override fun serialize(src: TransferredAccount, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            (context.serialize(src, src.javaClass) as JsonObject).apply {
                addProperty("type", if (src is ImageAccount) "duo" else "third_party")
            }

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransferredAccount =
            when (val type = json.asJsonObject.get("type")?.asString) {
                "duo" -> context.deserialize(json, ImageAccount::class.java)
                "third_party" -> context.deserialize(json, ThirdPartyAccount::class.java)
                else -> throw IllegalArgumentException("Unknown account type: $type")
            }
    }
}
