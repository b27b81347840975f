package pelrozo

import accounts.DuoAccount
import analytics.errors.DevAnalyticsException
import app.analytics.AnalyticsLogger
import exceptions.ExceptionProvider
import app.account.store.AccountStore2
import app.auth.errors.DuoHelpException
import duo.reactivation.DuoApiClient
import app.push2.PushRegistrar
import app.push2.RegistrationResult
import app.push2.SuccessResult
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toCollection
import io.Logger

/**
 * Submits the instant restore token for the stored Duo accounts through [DuoApiClient].
 */
class RestoreTokenSubmitter(
  private val accountStorage: AccountStore2,
  private val pushClient: DuoApiClient,
  private val keyRotator: PushRegistrar,
) {
  /**
   * Fails at construction if ExceptionProvider has no manager yet, so it must be set up before
   * this class is built.
   */
  private val exceptionManager: AnalyticsLogger = ExceptionProvider.manager
    ?: throw IllegalStateException(
      "ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first."
    )
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

  /**
   * Submits the token for every stored Duo account and reports the accounts
   * for which it could not be submitted.
   *
   * @param token the instant restore token
   * @return [SuccessResult] holding the combined [RestoreResult]
   */
  suspend fun submitRestoreTokens(token: String): RegistrationResult<RestoreResult> {
    return accountStorage.duoAccounts
      .asFlow()
      .filterIsInstance<DuoAccount>()
      .map { account -> restoreTokenForAccount(token, account) }
      .flowOn(ioDispatcher)
      .toCollection(mutableSetOf())
      .let { results ->
        val restoreResult = RestoreResult.from(results)
        SuccessResult(restoreResult)
      }.also { success ->
        when (success.data) {
          RestoreResult.NO_ACTIVE_ACCOUNTS -> Logger.info()
          RestoreResult.SOME_ACTIVE_ACCOUNTS -> exceptionManager.logIssue(
            DevAnalyticsException(DevAnalyticsIssue.UNABLE_TO_SUBMIT_IR_REACTIVATION_TOKEN_FOR_SOME_ACCOUNTS)
          )
            .also { Logger.warn() }
          RestoreResult.ALL_ACTIVE_ACCOUNTS -> exceptionManager.logIssue(
            DevAnalyticsException(DevAnalyticsIssue.UNABLE_TO_SUBMIT_IR_REACTIVATION_TOKEN_FOR_ALL_ACCOUNTS)
          ).also { Logger.warn() }
          // If RestoreResult.from yields NO_ACCOUNTS, the call throws instead of returning a
          // result.
          RestoreResult.NO_ACCOUNTS -> throw IllegalStateException()
        }
      }
  }

  /**
   * Submits the restore token for one account.
   *
   * @return true when the request went through, false on a non-fatal failure
   */
  private fun restoreTokenForAccount(
    invitation: String,
    duoAccount: DuoAccount,
  ): Boolean = try {
    pushClient.executeCall(
      pushClient.duoApi.startInstantRestore(invitation, duoAccount),
      duoAccount,
    )
    true
  } catch (e: Exception) {
    when {
      /**
       * Re-register the device keys and retry while registration succeeds
       *
       */
      e is DuoHelpException && e.isLockedOut() && keyRotator.register(duoAccount) -> {
        // Retried only after keyRotator.register returned true; the recursion continues until the
        // call succeeds, registration fails, or a different error occurs.
        restoreTokenForAccount(
          invitation,
          duoAccount
        )
      }
      // Non-fatal failures count as not submitted; any other exception propagates out of the whole
      // flow.
      e.isNonFatal() -> false
      else -> throw e
    }
  }
}
