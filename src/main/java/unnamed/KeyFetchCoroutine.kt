/*
 * Runs a Play Integrity check for one account with the stored server id and nonce.
 */
package unnamed

class KeyFetchCoroutine(
    private val accountRepository: AccountActivator,
    private val serverId: Long,
    private val nonce: String,
    private val account: DuoAccount,
) {

    suspend fun run() {
        accountRepository.pushRepository.checkPlayIntegrity(serverId, nonce, account)
    }
}
