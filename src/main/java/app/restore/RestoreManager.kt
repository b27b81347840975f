/*
 * Runs an instant restore of the stored accounts and reports how it went. reportReconnectState
 * passes the stored push token to fetchRestoreState. That method streams every account through
 * RestoreStep on the IO dispatcher, collects one Boolean per account and reduces them with
 * ResultsAggregator. RestoreStep calls back into performRestore and reads autoRestoreKeyStore, so
 * that field is internal. hasRestorableAccounts is a separate check on remote config, the feature
 * flag and account fields, and it changes no state.
 */
package app.restore

import pelrozo.AutoRestoreFeature
import pelrozo.AutoRestoreKeyStore
import pelrozo.IrReactivationHandler
import pelrozo.InstantRestoreResult
import pelrozo.isNonFatal
import accounts.DuoAccount
import analytics.errors.DevAnalyticsException
import analytics.events.FailEvent
import analytics.events.PartialSuccessEvent
import analytics.events.SetupOutcomeEvent
import analytics.events.SuccessEvent
import app.account.store.AccountStore
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.analytics2.UserPropertyLogger
import app.config.ConfigController
import app.push3.PushTokenStore
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import exceptions.ExceptionProvider
import io.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.tasks.await

internal class RestoreManager(
    private val accountStorage: AccountStore,
    private val restoreService: IrReactivationHandler,
    internal val autoRestoreKeyStore: AutoRestoreKeyStore,
    private val autoRestoreFeature: AutoRestoreFeature,
    private val analyticsEmitter: UserPropertyLogger,
    private val pushRegistration: PushTokenStore,
    private val remoteConfig: ConfigController,
) : ScreenTracker by ScreenTrackerImpl() {
    /**
     * Upstream dispatcher for the restore flow in fetchRestoreState, so the per-account steps run
     * off the caller's dispatcher.
     */
    private val ioDispatcher = Dispatchers.IO

    /**
     * Resolved once, at construction, so building a RestoreManager before ExceptionProvider has a
     * manager throws immediately.
     */
    private val exceptionManager = ExceptionProvider.manager
        ?: throw IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.")

    /**
     * Restores all accounts and reports how many of them were reconnected.
     */
    suspend fun reportReconnectState() {
        // The stored push token goes to every RestoreStep and is passed as the accountId argument
        // of reactivate.
        val restoredState = fetchRestoreState(pushRegistration.storedToken)
        // Only SUCCESS and PARTIAL_SUCCESS count as a reconnect; any other result reports a failed
        // reconnect, and only PARTIAL_SUCCESS and FAILURE also log a developer issue.
        when (restoredState) {
            InstantRestoreResult.SUCCESS -> {
                Analytics.onReconnectSucceeded()
                analyticsEmitter.logEvent(SuccessEvent.SUCCESS)
                analyticsEmitter.logEvent(SetupOutcomeEvent(1))
            }

            InstantRestoreResult.PARTIAL_SUCCESS -> {
                Analytics.onReconnectSucceeded()
                analyticsEmitter.logEvent(PartialSuccessEvent.PARTIAL_SUCCESS)
                analyticsEmitter.logEvent(SetupOutcomeEvent(2))
                exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.IR_FAILED_RECONNECTING_SOME_ACCOUNTS))
            }

            InstantRestoreResult.FAILURE -> {
                Analytics.onReconnectFailed()
                analyticsEmitter.logEvent(FailEvent.FAIL)
                analyticsEmitter.logEvent(SetupOutcomeEvent(6))
                exceptionManager.logIssue(DevAnalyticsException(DevAnalyticsIssue.IR_FAILED_RECONNECTING_ALL_ACCOUNTS))
            }

            else -> Analytics.onReconnectFailed()
        }
    }

    /**
     * Whether auto restore is enabled and at least one account holds everything needed to restore it.
     */
    suspend fun hasRestorableAccounts(): Boolean {
        // A failing config fetch is swallowed, so the feature check below reads whatever config is
        // already active.
        runCatching { remoteConfig.remoteConfig.fetchAndActivate().await() }
        if (!autoRestoreFeature.isEnabled()) return false

        // An empty account store yields false; one account meeting every condition is enough to
        // return true.
        return accountStorage.duoAccounts.any {
            it.hasNoOtpGenerator() &&
                    it.accentColor != null &&
                    it.displayName != null &&
                    it.serialNumber != null &&
                    it.logoUrl != null
        }
    }

    /**
     * Reactivates the account with its decrypted secret; handled failures yield false.
     */
    suspend fun performRestore(account: DuoAccount, secret: String, accountId: String): Boolean =
        try {
            restoreService.reactivate(account, secret, accountId)
            true
        } catch (e: Exception) {
            // Non-fatal exceptions become false, so one account's failure leaves the others
            // restoring; any other exception propagates out of the whole restore flow.
            if (!e.isNonFatal()) {
                throw e
            }
            false
        }

    /**
     * Restores every stored account and sums the results up into a single state.
     */
    private suspend fun fetchRestoreState(token: String): InstantRestoreResult {
        val accounts = accountStorage
            .duoAccounts
            .asFlow()
        // Each account is mapped to whether its restore succeeded.
        val statuses = object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                // RestoreStep emits exactly one Boolean per account, so the collected list holds
                // one entry per stored account, in store order.
                accounts.collect(RestoreStep(collector, this@RestoreManager, token))
            }
        }
            .flowOn(ioDispatcher)
            .toCollection(ArrayList())

        // The per-account booleans are reduced by ResultsAggregator, whose result is cast to the
        // overall InstantRestoreResult.
        return ResultsAggregator.INSTANCE.invoke(statuses) as InstantRestoreResult
    }
}
