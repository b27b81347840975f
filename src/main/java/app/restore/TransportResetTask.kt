package app.restore

import com.welsarix.duomobile.restore.DuoBackupAgent

internal class TransportResetTask(
    private val agent: DuoBackupAgent,
) {
    // Runs each reset operation in turn.
    suspend operator fun invoke() {
        // Operations run in list order; an exception stops the remaining ones.
        agent.component().resetOperations.value.forEach { it.run() }
    }
}
