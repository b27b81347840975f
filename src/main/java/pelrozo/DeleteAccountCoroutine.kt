package pelrozo

import accounts.DuoAccount
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult

/**
 * Revokes the instant restore of [account] on the server: a success, or the recoverable error that
 * stopped it.
 */
internal class DeleteAccountCoroutine(
  private val client: InstantRestoreManager,
  private val account: DuoAccount,
) {
  suspend operator fun invoke(): RegistrationResult<Unit> = try {
    val pushClient = client.pushClient
    pushClient.executeCall(pushClient.duoApi.revokeInstantRestore(account), account)
    SuccessResult(Unit)
  } catch (e: Exception) {
    if (!e.isNonFatal()) {
      throw e
    }
    ErrorResult(e)
  }
}
