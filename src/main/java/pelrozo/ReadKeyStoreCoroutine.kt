/*
 * Invoking reads the owner's key store through the client's scanner.
 */
package pelrozo

class ReadKeyStoreCoroutine(
    private val keyStore: RestoreRemoteOperationsClient
) {
    suspend operator fun invoke() {
        keyStore.owner.readKeyStore(keyStore.scanner)
    }
}
