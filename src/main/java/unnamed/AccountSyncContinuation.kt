/*
 * Refreshes keys for one account through the coordinator's auth client.
 */
package unnamed

internal class AccountSyncContinuation(private val coordinator: PushTransactionRepository, private val account: DuoAccount) {
    suspend fun run() { coordinator.authClient.refreshKeys(account) }
}
