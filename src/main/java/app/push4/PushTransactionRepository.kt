package app.push4

import androidx.fragment.app.w_2
import app.account.store.AccountStore2
import app.accountstore.EncryptedAccountStore
import accounts.DuoAccount
import app.analytics.Analytics
import app.auth.errors.DuoHelpException
import duo.reactivation.DuoApiClient
import app.di.FeatureImpl
import app.keyrotation.KeyRotationBase
import app.keystore.EncryptedSecret
import app.push2.ErrorResult
import app.push2.PushRegistrar
import app.push2.SuccessResult
import com.welsarix.duokit.model.FetchPushTransaction
import com.welsarix.duokit.model.FetchPushTransactions
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.model.ReplyPushTransaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PushTransactionRepository(
    private val pushClient: DuoApiClient,
    private val accountStorage: AccountStore2,
    keyRotator: PushRegistrar,
    private val passwordlessOsLogonSecretManager: EncryptedAccountStore,
    private val passwordlessOsLoginFeature: FeatureImpl
) : KeyRotationBase(keyRotator, Dispatchers.IO), TransactionStore {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val transactions: MutableStateFlow<List<PushTransaction>> = MutableStateFlow(emptyList())
    /**
     * Both properties name the same flow instance.
     */
    private val transactionsView: MutableStateFlow<List<PushTransaction>> = transactions

    // Emits each newly added transaction
    private val events = MutableSharedFlow<PushTransaction>(extraBufferCapacity = 1)

    public suspend fun fetchReplyWithSecret(
        account: DuoAccount,
        urgId: String,
        autoApprove: Boolean,
        isUrgent: Boolean,
        isDenied: Boolean,
        isAdminAccess: Boolean,
        ssoProviderId: String,
        overrideReason: Boolean?,
        eventId: Long?,
        osLoginId: String?,
        isStartupPush: Boolean
    ): ReplyPushTransaction? {
        // A stored secret is only sent when the feature is on, an osLoginId is given, its metadata
        // entry is non-blank and account credentials exist.
        val previouslyLocallyStoredSecret = if (!passwordlessOsLoginFeature.isEnabled() || osLoginId == null) {
            null
        } else {
            val accountMetadata = account.metadata
            val localSecret =
                if (accountMetadata != null && accountMetadata.containsKey(osLoginId)) {
                    account.metadata[osLoginId]
                } else {
                    null
                }

            val encKey = EncryptedAccountStore.extractCredentials(account)
            val existingEncryptedSecret =
                if (localSecret != null && localSecret.isNotBlank() && encKey != null) {
                    EncryptedSecret(localSecret, encKey)
                } else {
                    null
                }
            if (existingEncryptedSecret != null) {
                val keyEncryptionManager = passwordlessOsLogonSecretManager.keyEncryptionManager
                // Decryption runs on the key manager's own dispatcher rather than the caller's.
                withContext(keyEncryptionManager.dispatcher) {
                    keyEncryptionManager.decryptSecret(existingEncryptedSecret)
                }
            } else {
                null
            }
        }

        val transaction: ReplyPushTransaction = executeWithKeyRotation({
            pushClient.executeCall(
                account, urgId, autoApprove, isUrgent, isDenied, isAdminAccess, ssoProviderId,
                overrideReason, eventId, previouslyLocallyStoredSecret, isStartupPush
            )
        }, account)

        if (passwordlessOsLoginFeature.isEnabled()) {
            val secret = transaction.response?.passwordlessOsLoginEncryptedSecret
            val id = transaction.response?.passwordlessOsLoginId
            // A new encrypted secret is stored only when the response carries both the secret and
            // its id.
            if (secret != null && id != null) {
                passwordlessOsLogonSecretManager.putAccountValue(account, secret, id)
            }
        }

        return transaction
    }

    /**
     * Failures come back as ErrorResult instead of being thrown.
     */
    private suspend fun fetchTransactions(account: DuoAccount) = try {
        val transactions: FetchPushTransactions =
            executeWithKeyRotation({ pushClient.fetchTransactions(account) }, account)
        SuccessResult(transactions)
    } catch (e: Throwable) {
        ErrorResult(e)
    }

    /**
     * Holding the lock on transactions serialises read-modify-write with the remove functions, so
     * concurrent updates are not lost.
     */
    fun addOrUpdate(transaction: PushTransaction, isStartupPush: Boolean) {
        synchronized(transactions) {
            val current = transactions.value
            var found = false
            val updated = ArrayList<PushTransaction>(current.size)
            for (existing in current) {
                if (existing.urgId == transaction.urgId) {
                    found = true
                    // Preserve pushReceived seen prior
                    Analytics.e()
                    // Once a transaction has been marked received, a later update for the same
                    // urgId cannot clear the flag.
                    transaction.pushReceived = transaction.pushReceived || existing.pushReceived
                    updated.add(transaction)
                } else {
                    updated.add(existing)
                }
            }
            if (found) {
                transactions.value = updated
            } else if (!isStartupPush) {
                transactions.value = transactions.value + transaction
                // tryEmit never suspends; a push is dropped if no subscriber is collecting or the
                // one-slot buffer is still full.
                events.tryEmit(transaction) // Notify subscribers only for truly new transactions
                // The expiry check runs after the add and emit, so subscribers still see an
                // already-expired transaction before it is pruned.
                scope.launch {
                    if (transaction.isExpired()) {
                        removeExpired()
                    }
                }
            } else {
                Analytics.e()
            }
        }
    }

    /**
     * Also false when the urgId occurs more than once.
     */
    fun containsUrgId(urgId: String): Boolean = findByUrgId(urgId) != null

    suspend fun fetchTransaction(
        account: DuoAccount,
        urgId: String,
        isStartupPush: Boolean
    ) = try {
        val transaction: FetchPushTransaction =
            executeWithKeyRotation({ pushClient.fetchTransaction(account, urgId, isStartupPush) }, account)
        SuccessResult(transaction)
    } catch (e: Throwable) {
        // Error code 40402 also removes the local copy so the list stops showing it.
        if (e is DuoHelpException && e.errorCode == 40402) {
            w_2.v(emptyArray<Any>())
            removeByUrgId(urgId)
        }
        ErrorResult(e)
    }

    // Null when no transaction or more than one matches
    fun findByUrgId(urgId: String): PushTransaction? =
        transactions.value.singleOrNull { it.urgId == urgId }

    /**
     * Removes every entry with this urgId; an unknown id leaves the contents unchanged, and
     * StateFlow skips emitting an equal list.
     */
    fun removeByUrgId(urgId: String) {
        synchronized(transactions) {
            val updated = ArrayList<PushTransaction>()
            transactions.value.forEach { transaction ->
                if (transaction.urgId != urgId) {
                    updated.add(transaction)
                }
            }
            transactions.value = updated
        }
    }

    fun removeExpired() {
        synchronized(transactions) {
            val updated = ArrayList<PushTransaction>()
            transactions.value.forEach { transaction ->
                if (!transaction.isExpired()) {
                    updated.add(transaction)
                }
            }
            transactions.value = updated
        }
    }

    suspend fun executeAndRemove(
        block: suspend () -> ReplyPushTransaction,
        account: DuoAccount,
        urgId: String
    ) = try {
        val result = block()
        Analytics.e(account.name)
        removeByUrgId(urgId)
        SuccessResult(result)
    } catch (e: Throwable) {
        // Non-retryable failures drop the transaction; other failures keep it so the reply can be
        // attempted again.
        if (e is DuoHelpException && !e.isRetryable) {
            Analytics.d(account.name)
            removeByUrgId(urgId)
            ErrorResult(e)
        } else {
            Analytics.d(account.name)
            ErrorResult(e)
        }

    }
}
