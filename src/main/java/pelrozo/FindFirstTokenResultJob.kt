package pelrozo

import app.push2.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs a coroutine for every restored account and returns the throwable of the first error result, if any.
 *
 * @see [DeleteAccountCoroutine.invoke]
 */
internal class FindFirstTokenResultJob(
  private val client: InstantRestoreManager,
) {

  /**
   * All coroutines finish before the search; "first" follows restoredAccounts order, not
   * completion order. Null when no error result.
   */
  suspend operator fun invoke(
    scope: CoroutineScope,
  ): Throwable? = client.restoredAccounts
    .map { account -> scope.async { DeleteAccountCoroutine(client, account)() } }
    .awaitAll()
    .filterIsInstance<ErrorResult<*>>()
    .firstOrNull()
    ?.throwable
}
