package unnamed

import app.keystore.SymmetricUtils

/** Opens a transfer payload sealed with the session key (SymmetricUtils' secret box); null when it does not open. */
class PayloadCipher {
    fun decrypt(payload: String, key: ByteArray): String? =
        try {
            SymmetricUtils.decrypt(payload, key)
        } catch (e: Exception) {
            null
        }
}
