/*
 * Invoking runs the owner's fallback key store read and returns its result.
 */
package pelrozo

class ReadKeyStoreFallbackCoroutine(
    private val keyStore: RestoreRemoteOperationsClient
) {
    suspend operator fun invoke(): Any? = keyStore.owner.readKeyStoreFallback(
        keyStore.scanner
    )
}
