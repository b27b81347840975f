package unnamed

import android.location.LocationManager
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.BaseReplyResponse
import com.welsarix.duokit.model.FetchPushTransaction
import com.welsarix.duokit.model.FetchPushTransactions
import com.welsarix.duokit.model.OfflineBleTransaction
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.model.RemediationMessage
import com.welsarix.duokit.model.ReplyPushTransaction
import java.util.Objects
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Implementation of [TransactionStore] that keeps the active push transactions
 * and submits replies for them.
 */
internal class PushTransactionRepository constructor(
        val scope: AccountActivator,
        val sessionManager: AccountRepository,
        val authClient: KeyUpdater,
        val keyStore: InquiryTokenRepository,
        val featureFlags: ActivationCodeSource,
        val transactionFactory: TransactionFactory,
        val analytics: EventLogger,
        val clock: Clock2,
        val dispatcher: IoDispatcher,
        val applicationScope: CoroutineScopeImpl,
        val passwordlessFeature: ActivationCodeSource,
        val offlineBleHandler: OfflineAnswerSubmitter,
        val logger: Logger5,
        val analyticsReporter: PushEventLogger,
        val locationFeature: ActivationCodeSource,
        val eventBus: EventLauncher,
        val gpsFeature: ActivationCodeSource,
        val locationProvider: LocationProvider
) : ComponentState(authClient, dispatcher),
        TransactionStore {

    override val transactionsState: MutableStateFlow<List<TransactionEntry>> = MutableStateFlow(emptyList())

    /**
     * Eagerly starts collecting at construction, so the value is current even before anyone
     * subscribes.
     */
    override val transactionsFlow = TransactionListFlow(transactionsState, 5).stateIn(
            applicationScope,
            SharingStarted.Eagerly,
            emptyList()
    )

    /**
     * One extra slot lets storeTransaction emit with tryEmit while holding the lock, without
     * suspending.
     */
    override val refreshChannel = MutableSharedFlow<PushTransaction>(extraBufferCapacity = 1)

    suspend fun fetchTransactions(
            account: UserAccount,
            fetchMethod: PushTransaction.FetchMethodUsed
    ): SourceResult<FetchPushTransactions> {
        // Any error is returned as FailureResult rather than thrown.
        return try {
            val transactions: FetchPushTransactions =
                    runWithAccount(FetchAllRequest(this, account, fetchMethod, null), account)
            SuccessResult(transactions)
        } catch (e: Throwable) {
            FailureResult(e)
        }
    }

    /** Returns true if a transaction with [tx] ID is currently stored. */
    override fun hasTransaction(tx: String): Boolean = findTransaction(tx) != null

    /**
     * Reply with remediation.
     *
     * Returns [SuccessResult] with the current remediation message
     * from server in response or [FailureResult] if failed.
     */
    override suspend fun replyWithRemediation(
            account: UserAccount,
            tx: String,
            allow: Boolean,
            createDevice: Boolean,
            modifyEnrollment: Boolean,
            passwordlessOsOfflineEnrollment: Boolean,
            untrustedLocation: Boolean,
            fetchMethod: PushTransaction.FetchMethodUsed
    ): SourceResult<RemediationMessage?> {
        recordEvent(tx, RemediationReply)
        val request =
                ReplyRequest(
                        allow,
                        modifyEnrollment,
                        passwordlessOsOfflineEnrollment,
                        untrustedLocation,
                        fetchMethod,
                        createDevice
                )
        // Only the remediation message is kept from a successful reply.
        return when (val it = submitReply(request, account, tx)) {
            is SuccessResult -> SuccessResult(it.value.remediationMessage)
            is FailureResult -> FailureResult(
                    it.error
            )
        }
    }

    /**
     * Reply with remediation.
     *
     * Returns [SuccessResult] with the current remediation message
     * from server in response or [FailureResult] if failed.
     */
    override suspend fun replyWithRemediationCode(
            account: UserAccount,
            tx: String,
            allow: Boolean,
            untrustedLocation: Boolean,
            createDevice: Boolean,
            isAuthenticatorReset: Boolean,
            fetchMethod: PushTransaction.FetchMethodUsed,
            trustDevice: Boolean?
    ): SourceResult<RemediationMessage?> {
        recordEvent(tx, RemediationCodeReply)
        val request =
                ReplyRequestCode(
                        allow,
                        untrustedLocation,
                        createDevice,
                        isAuthenticatorReset,
                        fetchMethod,
                        trustDevice
                )
        return when (val it = submitReply(request, account, tx)) {
            is SuccessResult -> SuccessResult(it.value.remediationMessage)
            is FailureResult -> FailureResult(
                    it.error
            )
        }
    }

    @Throws(SuspendFailure::class)
    override suspend fun dispatchReply(
            reply: ReplyContext,
            account: UserAccount,
            tx: String
    ): BaseReplyResponse {
        // Offline BLE transactions are answered through the offline handler,
        // everything else goes through the regular reply request.
        val txEntry = findTransaction(tx)
        // A missing entry makes this false, so unknown transactions take the online reply path.
        return when (txEntry?.transaction is OfflineBleTransaction) {
            true -> {
                val offlineBleTx = txEntry?.transaction as OfflineBleTransaction
                offlineBleHandler.submitAnswer(
                        reply,
                        offlineBleTx,
                        account,
                        ReplyRetry(this, 3, tx)
                )
            }
            else -> {
                // A transaction not in the list is still replied to online; its absence is only
                // reported.
                if (txEntry == null) {
                    (logger as IssueLogger).report(
                            AnalyticsIssueEvent(DevAnalyticsIssue.TX_NOT_FOUND_WHEN_DISPATCHING, null)
                    )
                }
                runWithAccount(ReplyDispatch(this, reply, account, tx, null, 1), account)
            }
        }
    }

    /** Runs the fetch-and-store task on [dispatcher]. */
    override suspend fun fetchAndStore(fetchMethod: PushTransaction.FetchMethodUsed) {
        withContext(dispatcher, FetchAndStoreTask(this, fetchMethod, null))
    }

    /** Returns the transaction of the first stored entry, or null. */
    override fun latestTransaction(): PushTransaction? = transactionsState.value.firstOrNull()?.transaction

    /** Finds a transaction by its [tx] identifier; null if there is none or more than one. */
    override fun findTransaction(tx: String): PushTransaction? =
            transactionsState.value.filter { it.urgId == tx }.singleOrNull()?.transaction

    /**
     * Adds [event] to the metrics of the transaction identified by [tx].
     *
     * For [AnalyticsSource.ONLINE_PUSH] the result is also passed to the push analytics reporter.
     * All other [AnalyticsSource] values are not reported.
     *
     * @param tx        Transaction ID.
     * @param event     The event to add to [PushMetrics].
     * @param timestamp Event timestamp in ms; defaults to [Clock2.currentTimeMillis] if null.
     * @param source    The source sending the event.
     */
    override fun logPushEvent(
            tx: String?,
            event: KeyRecordBase?,
            timestamp: Long?,
            source: AnalyticsSource
    ) {
        synchronized(transactionsState) {
            // singleOrNull skips the event entirely when the ID matches zero or several entries.
            transactionsState.value.singleOrNull { it.urgId == tx }?.let { entry ->
                val withEvent = entry.metrics.addEvent(
                        event,
                        timestamp ?: clock.currentTimeMillis()
                )
                // The event is added to the metrics for every source; only the reporting is
                // limited to ONLINE_PUSH.
                if (source == AnalyticsSource.ONLINE_PUSH)
                    analyticsReporter.reportEvent(
                            withEvent,
                            AnalyticsSource.ONLINE_PUSH,
                            entry.pkey,
                            tx
                    )
            }
        }
    }

    /**
     * Finds and removes transaction by tx, dispatches `TransactionRemoved` event
     * and logs push-related analytics for the marker [marker].
     *
     * @param tx     Transaction ID.
     * @param marker The marker representing how the transaction was closed.
     */
    override fun removeTransaction(tx: String, marker: NamedBase?) {
        recordEvent(tx, marker)

        val txsToRemove = mutableListOf<TransactionEntry>()
        val newTxs = mutableListOf<TransactionEntry>()
        val removedTx: TransactionEntry?
        // Remove the TX from active transactions
        synchronized(transactionsState) {
            transactionsState.value.forEach {
                if (it.urgId == tx) {
                    txsToRemove.add(it)
                } else {
                    newTxs.add(it)
                }
            }
            // Every entry with a matching ID is dropped, but only the first is reported as
            // removed.
            transactionsState.value = newTxs
            removedTx = txsToRemove.firstOrNull()
        }

        // Posted outside the lock and only when an entry was actually removed.
        removedTx?.let { eventBus.post(TransactionRemoved(it.urgId)) }

        // Disposal analytics need both the flag and an entry that was actually removed.
        if (featureFlags.isEnabled() && removedTx != null) {
            val metrics = removedTx.metrics
            val removed = removedTx.transaction
            val properties: LinkedHashMap<String, Any?>
            // Reading the metrics under their lock keeps the events and durations consistent with
            // each other.
            synchronized(metrics.lock) {
                properties = LinkedHashMap()
                properties["pkey"] = removed.pkey
                properties["urgid"] = removed.urgId
                // The first marker in the metrics wins, so a disposal recorded earlier is reported
                // instead of the marker passed to this call.
                val disposal = metrics.events().filterIsInstance<NamedBase>().firstOrNull()
                properties["disposal_state"] = disposal?.name ?: "unknown"
                val answer = metrics.events().filterIsInstance<AnswerSubmittedEvent>().firstOrNull()
                // putIfNotNull leaves the key out rather than storing a null value.
                properties.putIfNotNull("answer_submitted", answer?.answer)
                properties["bt_eligibility"] = PushMetrics.bluetoothEligibility(removed)
                // Example: created at 1000 ms and removed at 4500 ms gives a duration of 3500.
                properties["duration"] = clock.currentTimeMillis() - metrics.createdAt
                val stepUpCodeLength = removed.stepUpCodeInfo?.numDigits
                // The step-up code length is only reported for regular online pushes
                properties.putIfNotNull(
                        "step_up_code_length",
                        if (!removed.isStrictProximityPush && !removed.isPasswordlessOsLogon &&
                                removed.transaction !is OfflineBleTransaction
                        ) stepUpCodeLength else null
                )
                properties.putIfNotNull("bt_acquire_duration", metrics.bluetoothAcquireDuration(clock))
                properties.putIfNotNull("bt_submit_duration", metrics.bluetoothSubmitDuration(clock))
                properties.putIfNotNull("bt_acquire_status", metrics.bluetoothAcquireStatus(removed))
                properties.putIfNotNull("bt_submit_status", metrics.bluetoothSubmitStatus(removed))
                val flags = metrics.bluetoothFlags()
                // An empty flag set is left out of the properties.
                if (flags.isNotEmpty()) {
                    properties["bt_flags"] = flags
                }
            }
            analytics.log(
                    PushDisposalEvent(properties)
            )
        }
    }

    /** Removes any transactions whose [PushTransaction.isExpired] returns `true`. */
    override fun removeExpired() {
        synchronized(transactionsState) {
            // filter and map build a separate list of IDs first, so the reassignments inside
            // removeTransaction do not disturb this iteration. The nested synchronized on the same
            // monitor re-enters the lock held by this thread.
            transactionsState.value
                    .filter { it.transaction.isExpired }
                    .map { it.urgId }
                    .forEach { removeTransaction(it, NamedBase.TIMEOUT) }
        }
    }

    override suspend fun submitReply(
            reply: ReplyContext,
            account: UserAccount,
            tx: String
    ): SourceResult<BaseReplyResponse> {
        return try {
            // Mark transaction as accepted before submitting the reply.
            if (reply.acceptsLogin() || reply.acceptsDevice() || reply.acceptsEnrollment()) {
                recordEvent(tx, AnswerAcceptedSignal)
            }
            val response = dispatchReply(
                    reply,
                    account,
                    tx
            )
            DebugLog.debug()
            // A remediation message means the server wants a follow-up, so the removal is not
            // recorded as ANSWERED. The entry is still removed.
            val removalMarker = if (response.remediationMessage != null) {
                NamedBase.NONE
            } else {
                // Remove the transaction from active transaction list, as it's been answered
                NamedBase.ANSWERED
            }

            removeTransaction(tx, removalMarker)
            analytics.log(
                    ApproveAutofilledCodeEvent
            )
            SuccessResult(response)
        } catch (e1: Throwable) {
            when {
                // A TransactionBusy is not removed here; it falls through to the later branches.
                e1 is TransactionNotFound &&
                        e1 !is TransactionBusy -> {

                    DebugLog.warn()

                    val statusCode = e1.statusCode
                    // A 404 or a gone transaction is removed as not found
                    val removalMarker = if ((statusCode != null && statusCode == 404) || e1.isGone()) {
                        NamedBase.NOT_FOUND
                    } else {
                        NamedBase.NONE
                    }

                    removeTransaction(tx, removalMarker)
                }
                // A SuspendFailure also removes the transaction, so it is not left to be answered
                // again.
                e1 is SuspendFailure -> {
                    removeTransaction(tx, NamedBase.NONE)
                }
                else -> {
                    DebugLog.warn()
                }
            }
            // The original error is returned after any removal, never rethrown.
            FailureResult(e1)
        }
    }

    /**
     * Fetches [tx] from the repository and stores it. Returns [SuccessResult] with the stored
     * [PushTransaction], or [FailureResult] with the error.
     *
     * @param account    The account to authenticate requests with.
     * @param tx         The transaction ID.
     * @param autoSelect Passed on to the fetch request.
     *
     * @return The stored [PushTransaction] or the error that caused failure.
     */
    override suspend fun fetchAndRegister(account: UserAccount, tx: String, autoSelect: Boolean):
            SourceResult<PushTransaction> {
        return try {
            val request = FetchRequest(this, account, tx, autoSelect, null, 0)
            val fetched: FetchPushTransaction = runWithAccount(request, account)
            val fetchResponse = fetched.response
            // APP_FOREGROUNDED is overwritten by storeTransaction with the stored entry's fetch
            // method when the entry already exists.
            val pushTransaction =
                    PushTransaction(
                            Objects.requireNonNull(account.pkey),
                            fetchResponse.current_time,
                            Objects.requireNonNull(fetchResponse.transaction),
                            clock,
                            PushTransaction.FetchMethodUsed.APP_FOREGROUNDED
                    )
            // With refresh set, a transaction that is not already stored is only replaced, never
            // added, yet SuccessResult is still returned.
            storeTransaction(pushTransaction, true)
            SuccessResult(pushTransaction)
        } catch (e: Throwable) {
            // Unlike submitReply, a plain 404 does not remove the entry here; only a gone
            // transaction does.
            if (e is TransactionNotFound && e.isGone()) {
                ErrorLog.log()
                removeTransaction(tx, NamedBase.NOT_FOUND)
            }
            FailureResult(e)
        }
    }

    /**
     * Atomically updates [transactionsState].
     *
     * If a transaction with the same ID already exists it is replaced and its push-received flag and
     * fetch method are carried forward. Otherwise, unless [refresh] is set, the transaction is added
     * and emitted on [refreshChannel].
     *
     * @param transaction The parsed transaction to store and expose to collectors.
     * @param refresh If `true`, a transaction that is not stored yet is not added.
     */
    override fun storeTransaction(transaction: PushTransaction, refresh: Boolean) {
        synchronized(transactionsState) {
            var updated = false
            val entries = mutableListOf<TransactionEntry>().apply {
                transactionsState.value.forEach {
                    if (it.urgId == transaction.urgId) {
                        DebugLog.debug()
                        // Carry forward fields set by earlier ingestion paths (push or fetch)
                        transaction.pushReceived = transaction.pushReceived || it.transaction.pushReceived
                        transaction.fetchMethodUsed = it.transaction.fetchMethodUsed
                        // copy keeps the existing metrics, so events recorded before a refresh
                        // survive the update.
                        add(it.copy(transaction = transaction))
                        updated = true
                    } else {
                        add(it)
                    }
                }
            }
            // All entries with the same ID were replaced, and only then is the list published and
            // the update posted.
            if (updated) {
                transactionsState.value = entries
                eventBus.post(
                        TransactionUpdated(transaction)
                )
            } else if (refresh) {
                DebugLog.debug()
            } else {
                val newEntry = TransactionEntry(
                        transaction,
                        PushMetrics(transactionFactory.clock),
                        transaction.pkey,
                        transaction.urgId
                )
                // New entries are appended, so the first entry in the list is the earliest stored.
                transactionsState.value = transactionsState.value + newEntry
                // With one extra buffer slot tryEmit does not suspend. With no collectors the
                // value is simply dropped, and a full buffer also drops it.
                refreshChannel.tryEmit(transaction)
                applicationScope.launch(block = ReplyFetchTask(transaction, this, null, 4))
                analytics.log(PushStoredEvent)
                eventBus.post(
                        TransactionStored(
                                transaction.urgId
                        )
                )
            }
        }
    }

    override suspend fun submitPasswordlessReply(
            account: UserAccount,
            tx: String,
            mayAllowWithSameMetadata: Boolean,
            mayAllowDeviceAccess: Boolean,
            mayModifyEnrollment: Boolean,
            mayAllowPasswordlessAccess: Boolean,
            appId: String?,
            applicationToken: Boolean?,
            nonce: Long?,
            secret: String?,
            verifyGps: Boolean,
            fetchMethod: PushTransaction.FetchMethodUsed,
            prefetch: Boolean
    ): SourceResult<RemediationMessage?> {
        val transactionData = findTransaction(tx)?.transaction
        val isOffline = transactionData is OfflineBleTransaction
        recordEvent(
                tx,
                when {
                    // A direct reply (application token or offline BLE) takes priority over an app
                    // ID.
                    applicationToken == true || isOffline -> PasswordlessReplyDirect
                    appId != null -> PasswordlessReplyWithAppId
                    else -> PasswordlessReply
                }
        )
        // Prefetch runs only when both the caller asks for it and the location feature is on.
        if (prefetch && locationFeature.isEnabled()) {
            withContext(dispatcher, PrefetchTask(this, account, null))
        }
        // A null secret stays null; otherwise only the encrypted form leaves this method.
        val encryptedSecret = secret?.let { keyStore.encryptSecret(account, it) }

        // Generate an offline key ID if the transaction asks for offline enrollment.
        val txEntry = findTransaction(tx)
        // A key ID is generated only when the feature is on and the stored transaction asks for
        // offline enrollment; the server's wrapped key is later bound to it.
        val offlineKeyId = if (passwordlessFeature.isEnabled() &&
                txEntry?.passwordlessOsOfflineEnrollment == true
        ) {
            Pairing.newKeyId()
        } else {
            null
        }
        val gpsCoords: GpsCoordinates? = if (gpsFeature.isEnabled() &&
                transactionData != null &&
                transactionData.requireGps
        ) {
            val provider = locationProvider
            if (provider.locationPermission.isGranted()) {
                val manager = provider.context.getSystemService("location") as? LocationManager
                if (manager != null) {
                    // Prefers the fused provider and falls back to gps when fused is not listed.
                    val providerName = if (!manager.allProviders.contains("fused")) "gps" else "fused"
                    // Gives up after 10000 ms. A timeout, like every other null path above, sends
                    // the reply without coordinates.
                    withTimeoutOrNull(10000L, GpsLookup(manager, providerName, provider, null, 3))
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        // Generate reply context and dispatch reply to server.
        val request = ReplyPasswordless(
                mayAllowDeviceAccess,
                mayModifyEnrollment,
                mayAllowPasswordlessAccess,
                verifyGps,
                fetchMethod,
                mayAllowWithSameMetadata,
                appId,
                applicationToken,
                nonce,
                encryptedSecret,
                offlineKeyId,
                gpsCoords?.latitude,
                gpsCoords?.longitude
        )
        val result = submitReply(request, account, tx)
        // Login secrets are stored only from a successful reply whose value is a
        // ReplyPushTransaction.
        val replyPushTransaction = (result as? SuccessResult<*>)?.value as? ReplyPushTransaction
        val replyResponse = replyPushTransaction?.response
        if (replyResponse != null) {
            val loginSecret = replyResponse.passwordlessOsLoginEncryptedSecret
            val loginId = replyResponse.passwordlessOsLoginId
            // Both the secret and its login ID are required; either alone is ignored.
            if (loginSecret != null && loginId != null) {
                keyStore.storeLoginSecret(account, loginSecret, loginId)
            }
            val wrappedKey = replyResponse.passwordlessOsOfflineWrappedSymmetricKey
            val offlineLoginId = replyResponse.passwordlessOsLoginId
            if (passwordlessFeature.isEnabled() && offlineKeyId != null && wrappedKey != null &&
                    offlineLoginId != null
            ) {
                // Drop the wrapped key of the key ID previously bound to this login
                val keyIds = account.offlineKeyIds
                // The previous key ID's wrapped key is dropped before the new one is bound,
                // keeping one wrapped key per login. Example: login L mapped to K1 and the new ID
                // is K2; afterwards offlineKeyIds holds L to K2 and wrappedOfflineKeys holds K2
                // but no longer K1.
                if (keyIds != null && keyIds.containsKey(offlineLoginId) && account.wrappedOfflineKeys != null) {
                    val previousKeyId = account.offlineKeyIds?.get(offlineLoginId)
                    account.wrappedOfflineKeys?.remove(previousKeyId)
                }
                val currentKeyIds = account.offlineKeyIds
                if (currentKeyIds == null) {
                    // Map.of is immutable, so it is copied into a HashMap so later puts on the
                    // next reply work. Both values are non-null here, which Map.of requires.
                    account.offlineKeyIds = HashMap(java.util.Map.of(offlineLoginId, offlineKeyId))
                } else {
                    currentKeyIds[offlineLoginId] = offlineKeyId
                }
                val currentWrappedKeys = account.wrappedOfflineKeys
                if (currentWrappedKeys == null) {
                    account.wrappedOfflineKeys = HashMap(java.util.Map.of(offlineKeyId, wrappedKey))
                } else {
                    currentWrappedKeys[offlineKeyId] = wrappedKey
                }
                // Persists the mutated key maps on the account.
                sessionManager.saveAccounts(false)
            }
        }
        return when (result) {
            is SuccessResult -> {
                SuccessResult(result.value.remediationMessage)
            }
            is FailureResult -> FailureResult(result.error)
        }
    }
}
