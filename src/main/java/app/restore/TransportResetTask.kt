/*
 * Runs the agent's restore participants one after another in list order; a throwing operation
 * stops the remaining ones.
 */
package app.restore

import com.welsarix.duomobile.restore.DuoBackupAgent
import pelrozo.SuspendableOperation

internal class TransportResetTask(
    private val agent: DuoBackupAgent,
) {
    // Runs each reset operation in turn.
    suspend operator fun invoke() {
        (agent.appGraph.restoreParticipants.value as List<SuspendableOperation>).forEach { it.run() }
    }
}
