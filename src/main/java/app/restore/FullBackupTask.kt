/*
 * Looks up each backup participant's file for this output's transport flags and hands it to the
 * agent's full-backup writer; participants resolve files independently, so their order only sets
 * write order.
 */
package app.restore

import android.app.backup.FullBackupDataOutput
import com.welsarix.duomobile.restore.DuoBackupAgent
import pelrozo.BackupFileAccess

internal class FullBackupTask(
    private val agent: DuoBackupAgent,
    private val output: FullBackupDataOutput,
) {
    // Writes every file the agent's backup sources provide into the full backup.
    suspend operator fun invoke() {
        val flags = DuoBackupAgent.DEFAULT_FLAGS
        for (fileAccess in agent.appGraph.backupParticipants.value as List<BackupFileAccess>) {
            val file = fileAccess.resolveFile(output.transportFlags)
            // A participant that resolves no file for these flags is skipped.
            if (file != null) {
                agent.fullBackupFile(file, output)
                agent.appGraph.backupStatus.value
            }
        }
    }
}
