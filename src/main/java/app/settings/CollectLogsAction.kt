package app.settings

import accounts.DuoAccount

class CollectLogsAction(private val controller: BackupSettingsViewModel) {

    suspend fun run() {
        // Each emitted snapshot recomputes the flag: it holds while at least one Duo account
        // carries metadata (secrets the delete-encrypted-secrets row can remove).
        controller.accountsRepo.stateFlow.collect() {
            controller.restoreEnabledState.value = it.accounts
                .filterIsInstance<DuoAccount>()
                .any { account -> !account.metadata.isNullOrEmpty() }
        }
    }
}
