/*
 * Wraps one enrollment request as a reusable suspend block. Each call reads the push repository
 * and request parameters from the activator at that moment, then passes the stored arguments to
 * enrollInstantRestore.
 */
package unnamed

/** Suspend block that sends an enrollment request through the push repository. */
class RequestCallLambda(
    private val repository: AccountActivator,
    private val method: String,
    private val path: String,
    private val endpoint: CredentialRecord,
    private val body: String,
    private val credentials: Credentials,
    private val httpDate: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val pushRepository = repository.pushRepository
        val id = endpoint.id
        // The HTTP date is wrapped in a new resolver on every call rather than stored once.
        val resolver = ValueResolver(httpDate)
        val params = repository.requestParams(endpoint)
        return pushRepository.enrollInstantRestore(
            method,
            path,
            id,
            body,
            credentials,
            resolver,
            params,
        )
    }
}
