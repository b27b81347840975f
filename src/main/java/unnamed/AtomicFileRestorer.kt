/*
 * Restores one AtomicFile from a backup stream and then merges the provider's accounts into the
 * account repository. getBackupFile offers the base file only while auto-restore is enabled.
 * restoreFromDescriptor first checks that the destination resolves to that same file, then reads
 * the descriptor's bytes, writes them atomically and merges the accounts.
 */
package unnamed

import android.os.ParcelFileDescriptor
import android.util.AtomicFile
import java.io.File
import java.util.Objects

class AtomicFileRestorer(
   @JvmField val file: AtomicFile,
   @JvmField val availability: AutoRestoreSettings,
   @JvmField val relativeRoot: File?,
   @JvmField val sink: AccountRepository,
   @JvmField val provider: AccountsProvider,
   @JvmField val checker: ReceiptRunner
) : BackupRestorer {

   /**
    * When disabled, null is returned, so no backup file is offered.
    */
   override suspend fun getBackupFile(code: Int): BackupFileResult? {
      if (!availability.isEnabled()) {
         CiStaticFacade.resume()
         return null
      }
      val file = this.file
      file.baseFile.absolutePath
      CiStaticFacade.resume()
      return BackupFileResult(Objects.requireNonNull(file.baseFile), false)
   }

   override suspend fun restoreFromDescriptor(input: ParcelFileDescriptor, size: Long, dest: File): Boolean? {
      val absoluteFile = file.baseFile.absoluteFile
      // relativeRoot may be null and is passed to resolveRelative as it is.
      val expected = FileUtils.resolveRelative(absoluteFile, relativeRoot)
      // Refuse to restore into any file other than the expected one
      if (!FileUtils.isSameFile(dest, expected)) {
         dest.absolutePath
         expected.toString()
         CiStaticFacade.resume()
         return false
      }
      val fileDescriptor = input.fileDescriptor
      // The whole declared size is read into memory before anything is written.
      val bytes = checker.readBytes(fileDescriptor, size.toInt())
      AtomicWriter.write(file, bytes)
      file.baseFile.absolutePath
      CiStaticFacade.resume()
      // Merging runs only after the atomic write returns, so a throw from readBytes or write skips
      // it.
      val accounts = provider.accounts()
      sink.mergeAccounts(accounts)
      return true
   }
}
