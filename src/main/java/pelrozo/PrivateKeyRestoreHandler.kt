/*
 * Restores wrapped private keys from a backup file. It reads a JSON object that maps serial
 * numbers to private keys, passes each key for a known account to restoreCredentials, and then
 * deletes the file.
 */
package pelrozo

import android.util.AtomicFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.Logger

class PrivateKeyRestoreHandler(
    private val backupFileProvider: () -> Any?,
    private val gson: Gson,
    private val autoRestoreKeyStore: AutoRestoreKeyStore
) : SuspendableOperation {
    override suspend fun run() {
        class Token : TypeToken<Map<String, String>>()

        var file: AtomicFile? = null
        runCatching {
            file = backupFileProvider() as AtomicFile
            val jsonContents = String(file?.readFully() ?: ByteArray(0))

            if (jsonContents.isNotEmpty()) {
                val keyMap = gson.fromJson<Map<String, String>>(jsonContents, Token().type)
                Logger.info()

                // Entries whose serial number matches no account are skipped; an exception in any
                // entry stops the remaining ones and is logged.
                keyMap.forEach { (serialNumber, privateKey) ->
                    val account = autoRestoreKeyStore.accountStorage.findDuoAccount(serialNumber)
                    account?.let {
                        autoRestoreKeyStore.restoreCredentials(
                            it,
                            privateKey
                        )
                    }
                }
            } else {
                Logger.warn()
            }
        }.onFailure {
            Logger.error()
        }
        // Deletion runs after success or failure, but only if the provider returned a file.
        file?.delete()
    }
}
