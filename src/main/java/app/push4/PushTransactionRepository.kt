/*
 * Keeps an in-memory list of push transactions in a state flow and wraps the server calls that
 * fetch and answer them. Each server call runs inside executeWithKeyRotation from the base class.
 * fetchTransactions, fetchTransaction and executeAndRemove return failures as ErrorResult instead
 * of throwing them. addOrUpdate, removeByUrgId and removeExpired each lock on the transactions
 * flow and replace its whole list rather than changing it in place. The server answers from
 * fetchTransaction and executeAndRemove decide when an entry is dropped from that list, and events
 * emits a transaction only the first time it is added.
 */
package app.push4

import app.account.store.AccountStore2
import app.accountstore.EncryptedAccountStore
import accounts.DuoAccount
import io.Analytics
import app.auth.errors.DuoHelpException
import duo.reactivation.DuoApiClient
import app.di.FeatureImpl
import app.keyrotation.KeyRotationBase
import app.keystore.DecryptKeyCoroutine
import app.keystore.EncryptedSecret
import app.push2.ErrorResult
import app.push2.PushRegistrar
import app.push2.RegistrationResult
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
    @JvmField val pushClient: DuoApiClient,
    @JvmField val accountStorage: AccountStore2,
    keyRotator: PushRegistrar,
    private val passwordlessOsLogonSecretManager: EncryptedAccountStore,
    private val passwordlessOsLoginFeature: FeatureImpl
) : KeyRotationBase(keyRotator, Dispatchers.IO), TransactionStore {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later expiry checks
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Writers lock on this flow object before they read and replace its value, so concurrent
     * updates are not lost.
     */
    @JvmField val transactions: MutableStateFlow<List<PushTransaction>> = MutableStateFlow(emptyList())
    private val transactionsView: MutableStateFlow<List<PushTransaction>> = transactions

    // Emits each newly added transaction
    val events = MutableSharedFlow<PushTransaction>(extraBufferCapacity = 1)

    public suspend fun fetchReplyWithSecret(
        account: DuoAccount,
        urgId: String,
        autoApprove: Boolean,
        isUrgent: Boolean,
        isDenied: Boolean,
        isAdminAccess: Boolean,
        ssoProviderId: String?,
        overrideReason: Boolean?,
        eventId: Long?,
        osLoginId: String?,
        isStartupPush: Boolean
    ): ReplyPushTransaction? {
        // A stored secret is used only when the feature is on and osLoginId is given. It is read
        // from account metadata under that id and decrypted with the account's key. A missing or
        // blank value, or a missing key, sends null instead.
        val previouslyLocallyStoredSecret = if (!passwordlessOsLoginFeature.isEnabled() || osLoginId == null) {
            null
        } else {
            val accountMetadata = account.metadata
            val localSecret =
                if (accountMetadata != null && accountMetadata.containsKey(osLoginId)) {
                    account.metadata[osLoginId] as String?
                } else {
                    null
                }

            val encKey = EncryptedAccountStore.encryptionKeyFor(account)
            val existingEncryptedSecret =
                if (localSecret != null && localSecret.isNotBlank() && encKey != null) {
                    EncryptedSecret(localSecret, encKey)
                } else {
                    null
                }
            if (existingEncryptedSecret != null) {
                val keyEncryptionManager = passwordlessOsLogonSecretManager.encryptor
                // Decryption runs on the encryptor's own IO dispatcher and suspends until the
                // plain string is ready.
                withContext(keyEncryptionManager.ioDispatcher) { DecryptKeyCoroutine(keyEncryptionManager, existingEncryptedSecret, null).invokeSuspend(Unit) as String? }
            } else {
                null
            }
        }

        // The request is built inside the block handed to executeWithKeyRotation, with the secret
        // decrypted above.
        val transaction: ReplyPushTransaction = executeWithKeyRotation({
            ApproveRequest(
                this, account, urgId, autoApprove, isUrgent, isDenied, isAdminAccess, ssoProviderId,
                overrideReason, eventId, previouslyLocallyStoredSecret, isStartupPush
            ).invoke() as ReplyPushTransaction
        }, account)

        // A new secret is saved under the returned id only when the feature is on and the response
        // carries both values.
        if (passwordlessOsLoginFeature.isEnabled()) {
            val secret = transaction.response?.passwordlessOsLoginEncryptedSecret
            val id = transaction.response?.passwordlessOsLoginId
            if (secret != null && id != null) {
                passwordlessOsLogonSecretManager.putAccountValue(account, secret, id)
            }
        }

        return transaction
    }

    suspend fun fetchTransactions(account: DuoAccount): RegistrationResult<FetchPushTransactions> = try {
        val transactions: FetchPushTransactions =
            executeWithKeyRotation({ pushClient.executeCall(pushClient.duoApi.fetchTransactions(account), account) as FetchPushTransactions }, account)
        SuccessResult(transactions)
    } catch (e: Throwable) {
        ErrorResult(e)
    }

    /**
     * Every entry whose urgId matches is replaced in its old position, and pushReceived is OR-ed.
     * For example, an existing true and an incoming false store true. An unknown urgId is appended
     * and emitted only for a non-startup push. Otherwise it is dropped.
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
                // The emit runs while the lock is held. tryEmit does not suspend, so an event can
                // be lost when the one-slot buffer is full.
                events.tryEmit(transaction) // Notify subscribers only for truly new transactions
                // removeExpired clears every expired entry, not only this one. It runs on the main
                // scope once the lock has been released.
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
     * Because findByUrgId needs exactly one match, this returns false when the urgId appears
     * twice.
     */
    fun containsUrgId(urgId: String): Boolean = findByUrgId(urgId) != null

    override suspend fun fetchTransaction(
        account: DuoAccount,
        urgId: String,
        isStartupPush: Boolean
    ): RegistrationResult<FetchPushTransaction> = try {
        val transaction: FetchPushTransaction =
            executeWithKeyRotation({ pushClient.executeCall(pushClient.duoApi.fetchPushTransaction(urgId, isStartupPush, account), account) as FetchPushTransaction }, account)
        SuccessResult(transaction)
    } catch (e: Throwable) {
        // Only this error type with code 40402 removes the local copy. The error is still returned
        // as ErrorResult.
        if (e is DuoHelpException && e.errorCode == 40402) {
            Analytics.v()
            removeByUrgId(urgId)
        }
        ErrorResult(e)
    }

    // Null when no transaction or more than one matches
    override fun findByUrgId(urgId: String): PushTransaction? =
        transactions.value.singleOrNull { it.urgId == urgId }

    /**
     * Every entry with this urgId is dropped. When none matches, the list is still replaced with
     * an equal copy, so state-flow collectors see no change.
     */
    override fun removeByUrgId(urgId: String) {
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

    /**
     * Expiry is checked on each entry at call time, and the kept entries stay in their old order.
     */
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

    /**
     * On success the transaction is always removed. On failure it is removed only for a
     * DuoHelpException not marked retryable, so other errors leave it in place for another try.
     */
    suspend fun executeAndRemove(
        block: suspend () -> ReplyPushTransaction,
        account: DuoAccount,
        urgId: String
    ): RegistrationResult<ReplyPushTransaction> = try {
        val result = block()
        Analytics.e(account.name)
        removeByUrgId(urgId)
        SuccessResult(result)
    } catch (e: Throwable) {
        if (e is DuoHelpException && !e.retryable) {
            Analytics.d(account.name)
            removeByUrgId(urgId)
            ErrorResult(e)
        } else {
            Analytics.d(account.name)
            ErrorResult(e)
        }

    }
}
