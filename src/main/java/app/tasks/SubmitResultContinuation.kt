/*
 * A suspend block, started with a CoroutineScope, that runs an AttestWithRetryContinuation built
 * from its stored fields, logs the result at debug level and then runs completionBlock.
 */
package app.tasks

import accounts.DuoAccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Sends one SafetyNet attestation to the server on the attestor's IO dispatcher, then calls
 * [completionBlock] whatever the outcome.
 */
class SubmitResultContinuation(
    private val owner: SafetyNetAttesterImpl,
    private val account: DuoAccount,
    private val jwsResult: String?,
    private val packageName: String,
    private val timestampMillis: Long,
    private val apkDigest: String?,
    private val certificateDigests: List<String>,
    private val errors: List<String>,
    private val completionBlock: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val submitter = owner.submitter
        // The cast gives the continuation the receiver-block shape that withContext takes.
        @Suppress("UNCHECKED_CAST")
        val submit = AttestWithRetryContinuation(
            submitter, account, jwsResult, packageName, timestampMillis, apkDigest,
            certificateDigests, errors, null
        ) as suspend CoroutineScope.() -> Any?
        val result = withContext(submitter.ioDispatcher, submit)
        Timber.d("SafetyNet attestation submitted: %s", result)
        completionBlock()
    }
}
