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

/**
 * Puts the card back from its copied state once the "copied" label has been shown for a moment:
 * the copy label returns and the highlight plays backwards.
 */
class PasscodeCopyResetCoroutine(
    private val viewModel: AccountCardViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(COPIED_LABEL_MILLIS)
        withContext(viewModel.mainDispatcher) {
            viewModel.mutableButtonLabel.value = R.string.passcode_copy_button_label
            viewModel.animateHighlight(true)
        }
    }

    companion object {
        const val COPIED_LABEL_MILLIS = 2000L
    }
}

/**
 * Publishes the seconds left of a TOTP passcode once a second. Five seconds before the end it
 * posts the progress event (the countdown announces the refresh), and at the end the code event
 * (a new passcode is due).
 */
class TimerTickCoroutine(
    private val passcode: OneTimePasscode,
    private val timerState: PasscodeTimerState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var announced = false
        while (true) {
            val remaining = passcode.millisUntilExpiration
            if (remaining <= 0L) {
                timerState.codeEvent.value = null
                return
            }
            val seconds = (remaining + 999L) / 1000L
            timerState.sourceLiveData.value = seconds
            if (!announced && seconds <= 5L) {
                announced = true
                timerState.progressEvent.value = null
            }
            // Wakes on the next whole second of the passcode's lifetime.
            delay(remaining - (seconds - 1L) * 1000L)
        }
    }
}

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
        try {
            restoreManager.reportReconnectState()
        } finally {
            viewModel.mutableReconnecting.value = false
        }
    }
}

/**
 * Reconnect of a disabled Duo account without instant restore: the push registration is retried
 * for it; when that fails, the manual reconnect screen opens.
 */
class ReactivationCoroutine(
    private val viewModel: AccountCardViewModel,
    private val account: DuoAccount,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(viewModel.ioDispatcher) { viewModel.reactivateAccount.sendWithRetry(account) }
        if (result !is SuccessResult<*>) {
            viewModel.navigate(R.id.reconnect_duo_account_destination, androidx.core.os.bundleOf("pkey" to account.pkey))
        }
    }
}

/**
 * Reconnect of a disabled third-party account while backups are on: it is restored from the
 * backup through the third-party reconnect screen.
 */
class FetchBackupCoroutine(
    private val viewModel: AccountCardViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigate(R.id.reconnect_third_party_account_destination, androidx.core.os.bundleOf("pkey" to viewModel.pkey))
    }
}
