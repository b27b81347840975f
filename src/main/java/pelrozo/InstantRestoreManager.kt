package pelrozo

import accounts.DuoAccount
import app.account.store.AccountsRepository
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
}
