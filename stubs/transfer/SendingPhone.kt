// Stand-in for the other phone, the one that sends its accounts in an account transfer. It holds
// the accounts it sends; scanning the receiving phone's QR code (its text, as a camera reads it)
// seals the account list with the session key from the code, as the app's sending side does
// (Gson list of TransferredAccount, SymmetricUtils secret box), and advertises it under the
// code's pairing id over the stand-in link NearbyPhones.
package transfer

import android.util.Base64
import app.keystore.SymmetricUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.UUID
import unnamed.TransferredAccount

class SendingPhone(private val accounts: List<TransferredAccount>) {
    fun scan(qrCode: String) {
        val pairing = Gson().fromJson(qrCode, JsonObject::class.java)
        val key = Base64.decode(pairing.get("encodedKey").asString, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val list = Gson().toJson(accounts, object : TypeToken<List<TransferredAccount>>() {}.type)
        NearbyPhones.advertise(UUID.fromString(pairing.get("pairingId").asString), SymmetricUtils.encrypt(list, key))
    }
}
