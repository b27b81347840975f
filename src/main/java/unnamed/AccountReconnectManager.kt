/*
 * Reconnects every account that needs it and publishes the progress through statusState. reconnect
 * resets the progress and prunes stale pending entries. It then counts the candidate flow,
 * collects the results flow on the IO dispatcher, and folds the Booleans into a VerifyResult.
 * reconnectAccount adds each account id to the succeeded or failed set. runReconnection uses the
 * running flag so that only one run happens at a time, fetches a push token, and logs status
 * events and analytics for the outcome. Pending entries (id to string) are written to the
 * AtomicFile, and failure counts are written to persistedState.
 */
package unnamed

import android.util.AtomicFile
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import java.util.concurrent.atomic.AtomicBoolean

class AccountReconnectManager(
    private val accountRepository: AccountRepository,
    private val client: DuoClient,
    private val keyManager: AutoRestoreHelper,
    private val networkMonitor: AutoRestorePolicy,
    private val eventBus: EventLogger,
    private val credentialsProvider: PushTokenManager,
    private val pendingState: StringCell,
    cacheFileProvider: () -> AtomicFile?,
    private val serializer: MapSerializer,
    private val persistedState: StringCell,
    private val analyticsLogger: Logger5,
) : EventSink3 {
    /**
     * EventSink3 calls are forwarded here; log and recordEvent pass an empty map instead of the
     * one they receive.
     */
    private val eventChannel = EventChannel2()

    private val dispatcher: CoroutineDispatcher4 = IoDispatcher

    /**
     * Holds the progress of the current reconnect run.
     */
    val statusState: AccountsState = MutableStates.of(AccountsStateInit)

    /**
     * Read-only view of [statusState].
     */
    val stateStore: FlowState = FlowState(statusState)

    /**
     * Read once at construction; when it is null, pruneAccounts writes nothing and
     * handleReconnectFailure returns at once.
     */
    private val cacheFile = cacheFileProvider()

    /**
     * Maps an account id to the value given to syncAutoRestore; it is created empty on first
     * access.
     */
    private val pendingAccounts = LazyValue {
        mutableMapOf<String, String>()
    }
    /**
     * Failure count per account id, used by handleReconnectFailure to decide when to drop a
     * pending entry.
     */
    private val failureCounts = LazyValue {
        mutableMapOf<String, Int>()
    }
    /**
     * Set only by runReconnection; hasPendingReconnect reports false while it is set.
     */
    private val running = AtomicBoolean(false)


    override fun flush() {
        eventChannel.flush()
    }

    override fun log(event: EventData, name: String, map: Map<*, *>) {
        eventChannel.log(event, name, emptyMap())
    }

    override fun recordEvent(action: ActionData, map: Map<*, *>) {
        eventChannel.recordEvent(action, emptyMap())
    }

    suspend fun reconnect(token: String): Enum<*> {
        this.statusState.update(null, AccountsStateInit)
        try {
            val accounts = accountRepository.getImageAccounts()
            pruneAccounts(accounts)
            // The same flow is read twice, once by count and once by toList, so both passes run
            // over the same account sequence.
            val candidates = ReconnectableAccountsFlow(accounts.asSequence(), this, 0)
            val reconnectable = FlowOps.count(candidates)
            // The total is fixed here with empty succeeded and failed sets, and later updates keep
            // this total.
            this.statusState.update(null, AccountsStateUpdate(reconnectable, emptySet(), emptySet()))
            val results = FlowOps.toList(
                FlowOps.flowOn(ReconnectResultsFlow(candidates, this, token, 0), dispatcher)
            )
            val result = summarizeResults(results)
            val state = this.stateStore
            // The completed state copies the final counts left by the per-account updates.
            this.statusState.update(null, RestoreCompleted(state.value.total, state.value.succeeded, state.value.failed))
            return result
        } finally {
            // Nothing is pending any more, so the stored data can go.
            if (getPendingAccounts().isEmpty()) {
                cacheFile?.run {
                    try {
                        @Suppress("BlockingMethodInNonBlockingContext")
                        delete()
                    } catch (e: Exception) {
                        Logs.warn()
                    }
                }

                try {
                    persistedState.value = null
                } catch (e: Exception) {
                    Logs.warn()
                }
            }
        }
    }

    /**
     * An error that Errors.isIgnorable accepts counts as a failed reconnect; any other error
     * propagates out of reconnect and runReconnection.
     */
    private suspend fun tryReconnect(
        account: DuoAccount, key: String, token: String,
    ): Boolean = try {
        client.reconnect(account, key, token)
        true
    } catch (e: Exception) {
        if (Errors.isIgnorable(e)) {
            false
        } else {
            throw e
        }
    }

    /**
     * Acts only when a cache file exists and the account still has a pending entry. A successful
     * syncAutoRestore removes the entry and rewrites the file, while any Throwable is reported and
     * then counted.
     */
    suspend fun handleReconnectFailure(
        account: DuoAccount
    ) {
        val currentPendingAccount = getPendingAccounts()[account.id]
        if (cacheFile == null || currentPendingAccount == null) return
        try {
            keyManager.syncAutoRestore(
                account,
                currentPendingAccount
            )
            getPendingAccounts().remove(account.id)
            val pendingAccountAsString = serializer.serialize(getPendingAccounts())
            AtomicFileUtils.write(cacheFile, pendingAccountAsString)
            return
        } catch (e: Throwable) {
            analyticsLogger.report(AnalyticsIssueEvent(DevAnalyticsIssue.AR_REACTIVATE_KEY_ENCRYPTION_FAILURE, e))
        }

        // After repeated failures the pending entry is dropped.
        val failureCount = failureCounts.value[account.id] ?: 0
        // Trace: the first failure stores 1 and the second stores 2. The third sees 2 and drops
        // the pending entry, so later calls return early.
        if (failureCount == 2) {
            getPendingAccounts().remove(account.id)
            val countFailure = serializer.serialize(getPendingAccounts())
            AtomicFileUtils.write(cacheFile, countFailure)
        } else {
            failureCounts.value[account.id] = failureCount + 1
            // Counts go to persistedState, not to the cache file, so they survive separately from
            // the pending entries.
            persistedState.value = serializer.serialize(failureCounts.value)
        }
    }

    suspend fun reconnectAccount(
        account: DuoAccount,
        pendingPushToken: String,
    ): Boolean {
        val state = statusState
        val oldState = stateStore
        // Without a key the client is never called and the account goes straight into the failed
        // set.
        val publicKey = keyManager.createRsaKeyPair(account) ?: run {
            state.update(null, AccountsStateUpdate(
                oldState.value.total, oldState.value.succeeded, oldState.value.failed + account.id
            ))
            return false
        }
        val reconnected = tryReconnect(account, publicKey, pendingPushToken)

        // Exactly one of the two sets gains this id, and the total stays as it was.
        statusState.update(null, AccountsStateUpdate(
            oldState.value.total,
            if (reconnected) oldState.value.succeeded + account.id else oldState.value.succeeded,
            if (!reconnected) oldState.value.failed + account.id else oldState.value.failed
        ))

        return reconnected
    }

    suspend fun runReconnection() {
        // A second caller returns at once instead of waiting for the run in progress.
        if (!running.compareAndSet(false, true)) return
        try {
        val token = credentialsProvider.fetchToken()
        val result = reconnect(token)
        when (result as VerifyResult) {
            VerifyResult.SUCCESS -> {
                Logs.info()
                eventBus.logEvent(SuccessStatus)
                eventBus.logEvent(StatusEvent(ReconnectStatus.SUCCESS))
            }
            VerifyResult.PARTIAL_SUCCESS -> {
                Logs.info()
                eventBus.logEvent(PartialStatus)
                eventBus.logEvent(StatusEvent(ReconnectStatus.PARTIAL_SUCCESS))
                analyticsLogger.report(AnalyticsIssueEvent(DevAnalyticsIssue.IR_FAILED_RECONNECTING_SOME_ACCOUNTS, null))
            }
            VerifyResult.NO_SUCCESS -> {
                Logs.error()
                eventBus.logEvent(FailureStatus)
                eventBus.logEvent(StatusEvent(ReconnectStatus.FAIL))
                analyticsLogger.report(AnalyticsIssueEvent(DevAnalyticsIssue.IR_FAILED_RECONNECTING_ALL_ACCOUNTS, null))
            }
            else -> Logs.error()
        }
        } finally {
            // Resetting in finally keeps an exception from fetchToken or reconnect from blocking
            // every later run.
            running.set(false)
        }
        return
    }

    /**
     * existingIds is built before anything is removed, because isReconnectable itself looks at the
     * pending map. The file is rewritten only when at least one id was dropped.
     */
    private fun pruneAccounts(accounts: List<DuoAccount>) {
        val existingIds = accounts
            .filter { account -> isReconnectable(account) }
            .mapTo(mutableSetOf()) { account -> account.id }
        val iterator = getPendingAccounts().keys.iterator()
        var didPrune = false
        while (iterator.hasNext()) {
            val id = iterator.next()
            if (!existingIds.contains(id)) {
                iterator.remove()
                didPrune = true
            }
        }
        if (didPrune) {
            cacheFile?.let {
                val pendingAccountsAsString = serializer.serialize(
                    getPendingAccounts()
                )
                AtomicFileUtils.write(it, pendingAccountsAsString)
            }
        }
    }

    private fun getPendingAccounts(): MutableMap<String, String> {
        return pendingAccounts.value
    }

    /**
     * True for an active account with reconnectData that either has a pending entry or reports
     * that it needs a reconnect.
     */
    fun isReconnectable(account: DuoAccount): Boolean {
        return account.isActive() && account.reconnectData != null &&
            (getPendingAccounts().containsKey(account.id) || account.isReconnectRequired())
    }


    /**
     * Returns false while a run is in progress or the policy is disabled, without loading any
     * accounts.
     */
    fun hasPendingReconnect(): Boolean {
        if (!running.get() && networkMonitor.isEnabled()) {
            val accounts = accountRepository.getImageAccounts()
            for (account in accounts) {
                if (isReconnectable(account)) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * An empty list gives NO_SUCCESS. For example, [true, true] gives SUCCESS, [true, false]
         * gives PARTIAL_SUCCESS and [false] gives NO_SUCCESS.
         */
        private fun summarizeResults(result: Collection<Boolean>): VerifyResult {
            return when {
                result.isEmpty() -> VerifyResult.NO_SUCCESS
                result.all { it } -> VerifyResult.SUCCESS
                result.any { it } -> VerifyResult.PARTIAL_SUCCESS
                else -> VerifyResult.NO_SUCCESS
            }
        }
    }
}
