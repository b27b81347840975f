/*
 * Keeps an in-memory list of security alerts keyed by server notification id and syncs it with the
 * server through runWith and AlertRequestBlock. Fetching and starting an alert upsert the result,
 * while server rejections and failed replies drop it. Expiry jobs launched in scope clear out
 * timed-out entries. The _alerts list is only changed inside blocks synchronized on _alerts, and
 * each change replaces the whole list instead of mutating it. Newly added alerts go out on
 * _alertChannel, and expired ids go out on _refreshChannel.
 */
package unnamed

import com.welsarix.duokit.model.CyraRenType
import com.welsarix.duokit.model.FetchSecurityAlert
import com.welsarix.duokit.model.ReplySecurityAlert
import com.welsarix.duokit.model.SecurityAlertInfo
import com.welsarix.duokit.model.StartSecurityAlert
import java.util.concurrent.ConcurrentHashMap

class SecurityAlertRepository(
    val api: AccountActivator,
    val accountRepository: AccountRepository,
    keystoreManager: KeyUpdater,
    val notificationManager: AlertNotifier,
    val clock: ErrorReporter2,
) : ComponentState(keystoreManager, DispatcherProvider.instance), SecurityAlertSource {

    val dispatcher: DispatcherBase = DispatcherProvider.instance
    val scope: CoroutineScope2 =
        ScopeFactory.create(ContextOps.combine(JobFactory.create(), AppDispatchers.instance.dispatcher))
    val _alerts: AccountsState<List<SecurityAlertInfo>> = StateFactory.create(emptyList<SecurityAlertInfo>())
    /**
     * Holds at most one pending expiry job per alert id: scheduleExpiry cancels the old job before
     * storing a new one, and removeAlert cancels and drops the job.
     */
    val expiryJobs = ConcurrentHashMap<String, CancellableJob>()

    // Emits alerts that were newly added.
    val _alertChannel: EventFlow = SharedFlowFactory.createSharedFlowWithDefaults(0, 1, null, 5)

    // Emits the ids of alerts that expired.
    val _refreshChannel: EventFlow = SharedFlowFactory.createSharedFlowWithDefaults(0, 1, null, 5)

    /**
     * Wraps only _refreshChannel, so subscribers receive the ids of expired alerts, not the alert
     * list.
     */
    val alerts: SharedFlowWrapper = SharedFlowWrapper(_refreshChannel)

    suspend fun fetchAlertOrNull(account: DuoAccount, serverNotificationId: String): SecurityAlertInfo? {
        return when (val result = fetchAlertInfo(account, serverNotificationId)) {
            is SuccessResult -> result.value as SecurityAlertInfo?
            is FailureResult -> null
        }
    }

    suspend fun fetchAlertInfo(account: DuoAccount, serverNotificationId: String): SourceResult {
        val alert: FetchSecurityAlert
        try {
            // The cast is inside the try, so an unexpected result type becomes a FailureResult
            // instead of escaping.
            alert = runWith(AlertRequestBlock(this, account, serverNotificationId, null, 1), account) as FetchSecurityAlert
        } catch (th: Throwable) {
            // The server no longer knows the alert or refuses it: drop it locally.
            if (th is ApiException) {
                val status = th.statusCode
                // Only these two statuses remove the alert; other API errors and non-API errors
                // keep it, so fetchAlertWithRetry can try again.
                if (status == 404 || status == 403) {
                    removeAlert(serverNotificationId)
                }
            }
            return FailureResult(th)
        }
        val response = alert.response
            ?: return FailureResult(NullPointerException("FetchSecurityAlert response was null"))

        val info = SecurityAlertInfo(
            serverNotificationId,
            account.name,
            response.changeType,
            response.info,
            response.expiration,
            clock
        )

        val result = SuccessResult(info)
        // updateOnly is true, so a fetch only refreshes an alert already listed; for an unknown id
        // nothing is added and AlertDiagnostics.onHandled is called.
        upsertAlert(info, true)
        return result
    }

    /**
     * Fetches the alert up to three times while it is still known locally;
     * gives up by removing it and returning the last failure.
     */
    suspend fun fetchAlertWithRetry(account: DuoAccount, serverNotificationId: String): SourceResult {
        var lastResult: SourceResult? = null
        repeat(3) {
            val result = fetchAlertInfo(account, serverNotificationId)
            // Stops early on success, or once the alert is gone locally, for example after a 404
            // removed it. After three failures with the alert still listed, it is removed and the
            // third failure is returned.
            if (result is SuccessResult || findAlert(serverNotificationId) == null) {
                return result
            }
            lastResult = result
        }
        removeAlert(serverNotificationId)
        // Cannot be null here, because every pass that does not return assigns lastResult.
        return lastResult!!
    }

    /** Returns the alert with the given id, or null when there is none or more than one. */
    fun findAlert(serverNotificationId: String): SecurityAlertInfo? {
        return _alerts.value.singleOrNull { it.serverNotificationId == serverNotificationId }
    }

    fun removeAlert(serverNotificationId: String) {
        // Locking the same object as the other writers keeps the copy, remove and publish steps
        // from interleaving with them.
        synchronized(_alerts) {
            expiryJobs.remove(serverNotificationId)?.let { Jobs.cancel(it) }
            val list = _alerts.value.toMutableList()
            list.removeIf { it.serverNotificationId == serverNotificationId }
            _alerts.updateState(null, list)
        }
    }

    fun removeExpiredAlerts() {
        synchronized(_alerts) {
            val arrayList = ArrayList<SecurityAlertInfo>()
            for (alert in _alerts.value) {
                if (alert.isExpired()) {
                    val serverNotificationId = alert.serverNotificationId
                    // Cancels the system notification whose id is the hashCode of the alert's
                    // server id.
                    notificationManager.manager.cancel(null, serverNotificationId.hashCode())
                    _refreshChannel.tryEmit(alert.serverNotificationId)
                } else {
                    arrayList.add(alert)
                }
            }
            _alerts.updateState(null, arrayList)
        }
    }

    suspend fun performAlertAction(block: ActionFunction2, serverNotificationId: String): SourceResult {
        return try {
            val reply = block.invoke() as ReplySecurityAlert
            removeAlert(serverNotificationId)
            AlertDiagnostics.onHandled()
            SuccessResult(reply)
        } catch (th: Throwable) {
            // Connection failures keep the alert so the action can be retried; any other API error
            // drops it. Both paths report onFailed.
            if (th is ApiException && th !is ApiConnectionException) {
                AlertDiagnostics.onFailed()
                removeAlert(serverNotificationId)
            } else {
                AlertDiagnostics.onFailed()
            }
            FailureResult(th)
        }
    }

    fun scheduleExpiry(info: SecurityAlertInfo) {
        val seconds = info.secondsUntilExpired()
        if (seconds != null) {
            val serverNotificationId = info.serverNotificationId
            // Cancelling the old job first means a rescheduled alert does not expire on a stale
            // timer; for example, 30 seconds left launches ExpiryBlock with 30.
            expiryJobs.remove(serverNotificationId)?.cancel(null)
            expiryJobs[info.serverNotificationId] =
                CoroutineLauncher.launch(scope, null, null, ExpiryBlock(seconds, this, info, null), 3)
        }
    }

    suspend fun startSecurityAlert(account: DuoAccount, serverNotificationId: String): SourceResult {
        val alert: StartSecurityAlert
        try {
            alert = runWith(AlertRequestBlock(this, account, serverNotificationId, null, 2), account) as StartSecurityAlert
        } catch (th: Throwable) {
            return FailureResult(th)
        }
        val response = alert.response
            ?: return FailureResult(NullPointerException("StartSecurityAlert response was null"))
        val existing = findAlert(serverNotificationId)
        // Prefers the local copy. Otherwise it fetches, but that fetch's upsert cannot add an
        // unknown alert.
        val info = existing ?: fetchAlertOrNull(account, serverNotificationId)
            ?: return FailureResult(NoSuchElementException("Security alert not found: $serverNotificationId"))
        // The new expiration comes from the start response, and the other fields come from the
        // found alert.
        val updated = info.copy(expiration = response.expiresAt.toLong(), clock = clock)
        // A fetched, not-yet-listed alert is added here with updateOnly false, which also emits it
        // on _alertChannel; an existing one is only replaced.
        upsertAlert(updated, existing != null)
        return SuccessResult(updated)
    }

    /**
     * Replaces the alert with the same id; when there is none, adds it unless [updateOnly] is set.
     */
    fun upsertAlert(info: SecurityAlertInfo, updateOnly: Boolean) {
        synchronized(_alerts) {
            val value = _alerts.value
            var replaced = false
            // Every entry with the matching id is replaced, including duplicates.
            val list = value.map { item ->
                if (item.serverNotificationId == info.serverNotificationId) {
                    replaced = true
                    info
                } else {
                    item
                }
            }
            if (replaced) {
                _alerts.updateState(null, list)
                // Expiry is only scheduled for alerts updated from the server that still report
                // seconds until expiry.
                if (info.isUpdatedFromServer() && info.secondsUntilExpired() != null) {
                    scheduleExpiry(info)
                }
            } else if (!updateOnly) {
                // Reads _alerts.value again and appends, then announces the new alert to
                // _alertChannel subscribers.
                _alerts.updateState(null, _alerts.value + info)
                _alertChannel.tryEmit(info)
                if (info.isUpdatedFromServer() && info.secondsUntilExpired() != null) {
                    scheduleExpiry(info)
                }
            } else {
                AlertDiagnostics.onHandled()
            }
        }
    }

    companion object {

        @JvmStatic
        suspend fun runSafely(repository: SecurityAlertRepository, account: DuoAccount): SourceResult {
            return try {
                // Any exception from runWith, including cancellation, is returned as a
                // FailureResult instead of thrown.
                SuccessResult(repository.runWith(TaskSuspendLambda(repository, account, null, 6), account))
            } catch (th: Throwable) {
                FailureResult(th)
            }
        }

        /** Counts the alerts whose auth factor change type is one of [cyraRenTypes]. */
        @JvmStatic
        fun countMatchingFactors(list: List<SecurityAlertInfo>, vararg cyraRenTypes: CyraRenType): Int {
            // An alert counts once if its type matches any of the given types; an empty vararg
            // gives 0.
            return list.count { ArrayHelpers.isAnyOf(it.cyraRenType, cyraRenTypes) }
        }
    }
}
