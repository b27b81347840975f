package pelrozo

import accounts.DuoAccount
import app.account.store.AccountsRepository
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import duo.reactivation.DuoApiClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

class InstantRestoreManager(
  private val autoRestoreFeature: AutoRestoreFeature,
  @JvmField val accountsRepository: AccountsRepository,
  @JvmField val pushClient: DuoApiClient,
) {

  val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
  @JvmField val restoringState = MutableStateFlow(false)
  val restoringStateFlow: StateFlow<Boolean> = restoringState
  /**
   * refreshRestoreState assigns a new list here; a reference read earlier keeps the old contents.
   */
  @JvmField
  var restoredAccounts = CopyOnWriteArrayList<DuoAccount>()

  /**
   * Returns the Duo accounts that are eligible for restore.
   */
  fun getRestorableAccounts(): List<DuoAccount> = accountsRepository.getAccounts()
    .filterIsInstance<DuoAccount>()
    .filter { account -> !account.hasNoOtpGenerator() }

  /**
   * Reloads [restoredAccounts] and updates the restoring state from the result.
   *
   */
  suspend fun refreshRestoreState() {
    // When the flag is off or no account is restorable, restoredAccounts and the restoring state
    // keep their previous values.
    if (
      /**
       * Enable restore feature flag
       */
      autoRestoreFeature.shouldAutoRestore() &&
      /**
       * Only when there are accounts to restore
       */
      getRestorableAccounts().isNotEmpty()
    ) {
      restoredAccounts = withContext(ioDispatcher) {
        LoadRestoreTokensJob(
          client = this@InstantRestoreManager
        ).invoke(scope = this)
      }
      // True only when at least one check returned a non-null account.
      restoringState.value = restoredAccounts.isNotEmpty()
    }
  }

  /**
   * "It wasn't me": revokes on the server the instant restore of every restored account, so the
   * other phone can no longer use them. Returns the first failure, or success when all went
   * through.
   */
  suspend fun findFirstTokenResult(): RegistrationResult<Unit> {
    var result: RegistrationResult<Unit> = SuccessResult(Unit)
    for (account in restoredAccounts) {
      val revoked = DeleteAccountCoroutine(this, account)()
      if (revoked is ErrorResult && result is SuccessResult) {
        result = revoked
      }
    }
    return result
  }

  /** "It was me": the accounts now live on the new phone, so they are removed from this one. */
  suspend fun deleteAccounts() {
    for (account in restoredAccounts) {
      accountsRepository.clearAccount(account.pkey)
    }
  }
}
