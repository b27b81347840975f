/*
 * Calls restoreIfEnabled on the repository's remote operations client and nothing else.
 */
package app.account.store

internal class PersistJob(
    private val store: AccountRepository
) {
    suspend operator fun invoke() {
        store.restoreRemoteOperationsClient.restoreIfEnabled()
    }
}
