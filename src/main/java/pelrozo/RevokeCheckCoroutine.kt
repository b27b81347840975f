package pelrozo

import accounts.DuoAccount
import com.welsarix.duokit.model.CheckAutoRestoreRevoke

/**
 * Asks the server whether the instant restore of [account] can still be revoked: the account while
 * its revocation deadline (seconds since the epoch) lies ahead, null when it has passed or the
 * check fails with a recoverable error.
 */
internal class RevokeCheckCoroutine(
  private val client: InstantRestoreManager,
  private val account: DuoAccount,
) {
  suspend operator fun invoke(): DuoAccount? = try {
    val pushClient = client.pushClient
    val reply = pushClient.executeCall(pushClient.duoApi.checkAutoRestoreRevoke(account), account) as CheckAutoRestoreRevoke?
    account.takeIf { reply != null && reply.response.revocationDeadline * 1000 > System.currentTimeMillis() }
  } catch (e: Exception) {
    if (!e.isNonFatal()) {
      throw e
    }
    null
  }
}
