package app.settings

class CollectLogsAction(private val controller: BackupSettingsViewModel) {

    suspend fun run() {
        // Each emitted list recomputes both flags: diagnostics need a non-empty list, sync needs a
        // BackedupResult with needsSync.
        controller.accountsRepo.stateFlow.collect() {
            when (it.size) {
                0 -> controller._canShowDiagnostics.value = false
                else -> controller._canShowDiagnostics.value = true
            }

            controller._canShowSync.value = it.filterIsInstance<BackedupResult>().any { s -> s.needsSync }
        }
    }
}
