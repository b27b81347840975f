package app.accountlist2

import accounts.DuoAccount
import app.accounts.OneTimePasscode
import app.push2.SuccessResult
import app.push4.PushTransactionRepository
import com.welsarix.duokit.clock.DefaultClock
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duomobile.R
import io.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Rebuilds the account cards each time the stored accounts change. */
class AccountsObserver(
    private val viewModel: AccountListViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = AccountListCollector(viewModel, 0)
        viewModel.accountsRepository.stateFlow.collect { snapshot ->
            collector.emit(ArrayList(snapshot.accounts as List<*>))
        }
    }
}

/** Counts the pending login requests of the push transaction store for the push bar. */
class PendingRequestsObserver(
    private val viewModel: AccountListViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.pushTransactionRepository as? PushTransactionRepository ?: return
        val collector = AccountListCollector(viewModel, 1)
        store.transactions.collect { transactions ->
            collector.emit(PendingRequestCounts(transactions.size, 0, 0))
        }
    }
}

/** Passes the active call-to-action cards (backup, restore, notifications ...) to the list. */
class RestoreStatusObserver(
    private val viewModel: AccountListViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.callToActionRepository.restoreStatesFlow.collect { types ->
            viewModel.mutableStatus.value = types
        }
    }
}

/**
 * Pull to refresh: asks the service for the pending push transactions of every Duo account and
 * adds them to the store; refreshing is true while it runs.
 */
class RefreshTransactionsCoroutine(
    private val viewModel: AccountListViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.pushTransactionRepository as? PushTransactionRepository
        viewModel.mutableRefreshing.value = true
        try {
            if (store != null) {
                for (account in viewModel.accountsRepository.accounts) {
                    if (account !is DuoAccount) continue
                    val result = withContext(Dispatchers.IO) { store.fetchTransactions(account) }
                    val response = ((result as? SuccessResult<*>)?.data as? com.welsarix.duokit.model.FetchPushTransactions)?.response
                        ?: continue
                    for (transaction in response.transactions.orEmpty()) {
                        store.addOrUpdate(
                            PushTransaction(
                                account.pkey,
                                response.current_time.toLong(),
                                transaction,
                                DefaultClock(),
                                PushTransaction.FetchMethodUsed.PULL_TO_REFRESH,
                            ),
                            false,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Analytics.e(e)
        } finally {
            viewModel.mutableRefreshing.value = false
        }
    }
}

/**
 * Reconnects the disabled accounts that auto restore can bring back, when there are any; the list
 * shows its reconnecting dialog meanwhile.
 */
class ReconnectAccountsCoroutine(
    private val viewModel: AccountListViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val restoreManager = viewModel.autoRestoreReactivator ?: return
        if (!restoreManager.hasRestorableAccounts()) return
        viewModel.mutableReconnecting.value = true
        // The reconnect gives the disabled Duo accounts their new secret in place, where the list
        // can't tell them from the accounts of their cards: their cards are made anew when the store saves.
        val cardFactory = viewModel.accountCardViewModelFactory
        cardFactory.cards = cardFactory.cards.filterValues { it.isEnabled || it.account !is DuoAccount }
        try {
            restoreManager.reportReconnectState()
        } finally {
            viewModel.mutableReconnecting.value = false
        }
    }
}
