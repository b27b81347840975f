package com.welsarix.duomobile.restore

import android.app.backup.BackupAgent
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.app.backup.FullBackupDataOutput
import android.os.ParcelFileDescriptor
import app.restore.BackupComponent
import app.restore.BackupStatus
import pelrozo.BackupFileAccess
import app.restore.FullBackupTask
import app.restore.TransportResetTask
import app.di.DependencyProvider
import io.Analytics
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class DuoBackupAgent : BackupAgent() {

    private val dispatcher = Dispatchers.IO

    // Dependencies used by backup and restore, resolved on first use.
    internal val appGraph: BackupComponent by lazy { DependencyProvider(5, this).invoke() as BackupComponent }

    // ****************************************************************************************** //
    // Backup
    // ****************************************************************************************** //

    /**
     * Called when a full backup is requested.
     */
    override fun onFullBackup(data: FullBackupDataOutput?) {
        // With no output to write to, the call returns before any backup status is recorded.
        if (data == null) {
            return
        }

        Analytics.e("Full backup requested")

        // Device-to-device transfers are not recorded as backup attempts.
        val status = appGraph.backupStatus.value as BackupStatus
        if ((data.transportFlags and BackupAgent.FLAG_DEVICE_TO_DEVICE_TRANSFER) != 0) {
            Analytics.d("Device-to-device transfer, backup status not updated")
        } else {
            // The attempt time is stored before the transfer runs, so it is set even when the
            // transfer later throws.
            status.lastBackupAttemptTime.value = status.clock.currentTimeMillis()
            Analytics.d("Backup transport flags: ${data.transportFlags}")
            // The encryption flag is overwritten on every recorded attempt, so it reflects the
            // most recent non-transfer backup.
            status.encryptedBackupAvailable.value =
                (data.transportFlags and BackupAgent.FLAG_CLIENT_SIDE_ENCRYPTION_ENABLED) != 0
            Analytics.d("Backup attempt recorded")
        }

        // Do the actual transfer
        runBlocking(dispatcher) { FullBackupTask(this@DuoBackupAgent, data)() }

        // The successful backup is only recorded if the auto restore feature is supported.
        if (!status.autoRestoreFeature.supports()) {
            Analytics.d("Auto backup is not supported yet")
        } else {
            // Device-to-device transfers also reach this line. An exception from the transfer
            // propagates out of runBlocking and skips it.
            status.lastSuccessfulBackupTime.value = status.clock.currentTimeMillis()
        }
    }

    /**
     * Key/value backup is not implemented; only full backups are performed.
     */
    override fun onBackup(
        oldState: ParcelFileDescriptor?,
        data: BackupDataOutput?,
        newState: ParcelFileDescriptor?,
    ) {
    }

    // ****************************************************************************************** //
    // Restore
    // ****************************************************************************************** //

    /**
     * Called with each file being restored.
     */
    override fun onRestoreFile(data: ParcelFileDescriptor?, size: Long, file: File?, type: Int, mode: Long, mtime: Long) {
        if (data == null || file == null) {
            return
        }
        Analytics.e("onRestoreFile called... ${file.absolutePath}")

        // Handlers are tried in list order. The first one that returns true claims the file, and
        // the rest are not asked.
        for (restoreFile in appGraph.backupParticipants.value as List<BackupFileAccess>) {
            if (restoreFile.copyFromDescriptor(data, size, file)) {
                return
            }
        }

        // Reached when the handler list is empty or every handler declined the file.
        Analytics.e("No restore handler for ${file.absolutePath}")

        // Drain the unhandled file's contents; failures are ignored.
        runCatching {
            FileInputStream(data.fileDescriptor).use { fis ->
                val bufSize = size.toInt()
                val buf = ByteArray(bufSize)
                var total = 0
                while (total < bufSize) {
                    val read = fis.read(buf, total, bufSize - total)
                    if (read < 0) break
                    total += read
                }
            }
        }
    }

    override fun onRestoreFinished() {
        // This blocks the calling thread until the reset finishes, and runs before the superclass
        // hook.
        runBlocking(dispatcher) { TransportResetTask(this@DuoBackupAgent)() }
        super.onRestoreFinished()
    }

    /**
     * Called to request that key/value data be restored into the application. Need to override
     * because [BackupAgent] is an abstract class, but we will not be using this method.
     */
    override fun onRestore(
        data: BackupDataInput?,
        appVersionCode: Int,
        newState: ParcelFileDescriptor?,
    ) {
    }

    /**
     * Only delegates. Dependencies are resolved lazily through appGraph rather than here.
     */
    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
