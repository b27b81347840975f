/*
 * Serves a single backup file for the private keys. resolveFile writes every account into the
 * lazily provided AtomicFile and returns its base file. copyFromDescriptor accepts incoming bytes
 * only for that same file and writes them atomically. Both methods share one AtomicFile instance.
 */
package pelrozo

import android.os.ParcelFileDescriptor
import android.util.AtomicFile
import app.account.store.AccountStore
import io.Logger
import java.io.DataInputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException

class PrivateKeyBackupStore(
    private val autoRestoreFeature: AutoRestoreFeature,
    private val accountStorage: AccountStore,
    providerFactory: () -> Any?,
    private val backupRoot: File
) : BackupFileAccess {

    override suspend fun resolveFile(mode: Int): File? {
        if (!autoRestoreFeature.shouldAutoRestore()) {
            Logger.info()
            return null
        }
        // Proceeds only if bit 1 or bit 2 of mode is set: mode 2 or 3 writes the file, while mode
        // 4 returns null.
        if ((mode and 1) == 0 && (mode and 2) == 0) {
            Logger.info()
            return null
        }
        Logger.info()
        privateKeyBackupFile.value.let {
            accountStorage.writeAccountsTo(it)
        }
        return privateKeyBackupFile.value.baseFile
    }

    override fun copyFromDescriptor(data: ParcelFileDescriptor, l: Long, destination: File): Boolean {
        val privateKeyFile = privateKeyBackupFile.value.baseFile.absoluteFile.relativeTo(backupRoot)
        // endsWith compares whole path components, so the destination must end in the backup
        // file's path below backupRoot.
        if (!destination.endsWith(privateKeyFile)) {
            Logger.info()
            return false
        }
        // Reports success once the descriptor has been read, even if writing the backup fails.
        var copied = false
        runCatching {
            // readFully needs exactly l bytes; a shorter stream throws, is logged, and leaves
            // copied false.
            val byteArray = ByteArray(l.toInt())
            DataInputStream(streamFactory.invoke(data.fileDescriptor)).use {
                it.readFully(byteArray)
            }
            copied = true
            backupWriter.invoke(privateKeyBackupFile.value, byteArray)
            Logger.info()
        }.onFailure {
            Logger.error()
        }
        return copied
    }

    private val streamFactory: (FileDescriptor) -> FileInputStream = { fd -> FileInputStream(fd) }

    private val backupWriter: (AtomicFile, ByteArray) -> Unit = { file, bytes ->
        val stream = file.startWrite()
        try {
            stream.write(bytes)
            file.finishWrite(stream)
        } catch (e: IOException) {
            // failWrite discards the partial write before the IOException is rethrown to the
            // caller's runCatching.
            file.failWrite(stream)
            throw e
        }
    }

    /**
     * Created on first use and shared by both methods; the provider's result is cast to AtomicFile
     * at that point.
     */
    private val privateKeyBackupFile = lazy { providerFactory() as AtomicFile }
}
