package pelrozo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Checks every restorable account concurrently and keeps the non-null results.
 *
 * @see [RevokeCheckCoroutine.invoke]
 */
internal class LoadRestoreTokensJob(
  private val client: InstantRestoreManager,
) {
  /**
   * One async per account in the given scope; awaitAll throws if any check fails, and null results
   * are dropped.
   */
  suspend operator fun invoke(
    scope: CoroutineScope,
  ) = client.getRestorableAccounts()
    .map { account ->
      scope.async { RevokeCheckCoroutine(client, account)() }
    }
    .awaitAll()
    .filterNotNull()
    .let { CopyOnWriteArrayList(it) }
}
