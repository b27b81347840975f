/*
 * Bundles token, code and mode into a SessionRequest and passes it, with the account, to the
 * repository's withAccount call, returning that call's result.
 */
package unnamed

class SubmitSessionRequest(
    private val repository: SessionService,
    private val account: Account,
    private val token: String,
    private val code: String,
    private val mode: SessionMode,
) {
    suspend fun submit(): Any? {
        val params = SessionRequest(token, code, mode)
        return repository.withAccount(AccountCallBlock(repository, account, params, null, 4), account)
    }
}
