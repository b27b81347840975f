package pelrozo

import android.os.ParcelFileDescriptor
import accounts.OtpAccount
import android.util.AtomicFile
import app.account.store.AccountStore2
import app.account.store.AccountsBackupStore
import io.Logger
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * The accounts' part of the Android backup: the accounts backup file, which the account store
 * rewrites on every save, offered while auto restore applies, and restored only into that file's
 * path, from where [accountsBackupStore] reads its accounts into the store.
 */
class AccountsBackupRepository(
    private val accountsBackupFile: AtomicFile,
    private val autoRestoreFeature: AutoRestoreFeature,
    private val backupRoot: File,
    private val accountStorage: AccountStore2,
    val accountsBackupStore: AccountsBackupStore,
) : BackupFileAccess {

    override suspend fun resolveFile(bitFlags: Int): File? {
        // Only a mode with bit 1 or bit 2 set gets a file, as for the other backup files.
        if (!autoRestoreFeature.shouldAutoRestore() || (bitFlags and 3) == 0) {
            Logger.info()
            return null
        }
        // Saving rewrites the backup file, so the returned path points at current contents.
        accountStorage.saveAccounts(false)
        return accountsBackupFile.baseFile
    }

    override fun copyFromDescriptor(data: ParcelFileDescriptor, size: Long, targetFile: File): Boolean {
        val backupFile = accountsBackupFile.baseFile.absoluteFile.relativeTo(backupRoot)
        // Only the accounts backup file may be restored here.
        if (!targetFile.endsWith(backupFile)) {
            Logger.info()
            return false
        }
        // Reports success once the descriptor has been read, even if writing the file fails.
        var copied = false
        runCatching {
            val bytes = ByteArray(size.toInt())
            DataInputStream(FileInputStream(data.fileDescriptor)).use { it.readFully(bytes) }
            copied = true
            val stream = accountsBackupFile.startWrite()
            try {
                stream.write(bytes)
                accountsBackupFile.finishWrite(stream)
            } catch (e: IOException) {
                accountsBackupFile.failWrite(stream)
                throw e
            }
            // The store was loaded before the restore; it takes the restored accounts (and saves
            // them), so the secrets and keys restored after it find their accounts.
            @Suppress("UNCHECKED_CAST")
            accountStorage.addAccounts(accountsBackupStore.loadAccounts() as List<OtpAccount>)
        }.onFailure {
            Logger.error()
        }
        return copied
    }
}
