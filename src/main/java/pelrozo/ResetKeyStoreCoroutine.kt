/*
 * Invoking resets the owner's key store with the client's scanner, without forcing.
 */
package pelrozo

class ResetKeyStoreCoroutine(
    private val keyStore: RestoreRemoteOperationsClient
) {
    suspend operator fun invoke() {
        keyStore.owner.resetKeyStore(
            keyStore.scanner,
            force = false
        )
    }
}
