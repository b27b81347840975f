package pelrozo

import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Writes and restores a backup file. Bits in bitFlags select when the backup is written.
 */
interface BackupFileAccess {
    suspend fun resolveFile(bitFlags: Int): File?
    fun copyFromDescriptor(data: ParcelFileDescriptor, size: Long, targetFile: File): Boolean
}
