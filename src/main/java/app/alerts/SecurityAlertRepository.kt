package app.alerts

import accounts.DuoAccount
import androidx.core.app.NotificationManagerCompat
import app.account.store.AccountStore
import app.account.store.AccountStore2
import duo.reactivation.DuoApiClient
import app.auth.errors.DuoHelpException
import app.push2.ErrorResult
import app.push2.PushRegistrar
import app.push2.RegistrationResult
import app.push2.SuccessResult
import app.keyrotation.KeyRotationBase
import com.welsarix.duokit.model.FetchSecurityAlertList
import com.welsarix.duokit.clock.DefaultClock
import com.welsarix.duokit.model.FetchSecurityAlert
import com.welsarix.duokit.model.ReplySecurityAlert
import com.welsarix.duokit.model.SecurityAlertInfo
import io.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Repository for managing security alerts.
 *
 * This repository handles fetching alerts from the server, storing them locally,
 * and providing them to the UI through a state flow.
 *
 * @property pushClient The [DuoApiClient] used to execute alert requests.
 * @property accountStorage The [AccountStore] for finding accounts.
 * @property notificationManager The [NotificationManagerCompat] for canceling notifications.
 */
class SecurityAlertRepository(
    @JvmField val pushClient: DuoApiClient,
    accountStorage: AccountStore2,
    keyRotator: PushRegistrar,
    val notificationManager: NotificationManagerCompat,
) : KeyRotationBase(
    keyRotator,
    Dispatchers.IO
), ClockTracker, AlertStore {
    /**
     * This is exposed as the wider AccountStore type. Callers that need AccountStore2 members cast
     * it back, as CollectAlertsJob does.
     */
    val accountStorage: AccountStore = accountStorage

    /**
     * Clock utility for managing expiration timestamps.
     * @see [DefaultClock] for details.
     */
    val clock = DefaultClock()

    /**
     * Dispatcher for IO operations.
     * @see [Dispatchers.IO] for details.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Coroutine scope for launching expiration jobs.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * A list of alerts discovered from the backend api.
     *
     * This list is exposed as a state flow, allowing the UI to easily observe
     * any changes to the alerts in the system.
     */
    val alerts = MutableStateFlow(value = listOf<SecurityAlertInfo>())

    /**
     * Emits every alert that is newly added to [alerts].
     */
    val alertEvents = MutableSharedFlow<SecurityAlertInfo>(extraBufferCapacity = 1)


    /**
     * Fetches alert information from the server for a specific account.
     *
     * @param duoAccount The [DuoAccount] to fetch alerts for.
     * @return A [RegistrationResult] containing the list of alerts or an error.
     */
    suspend fun fetchAlertResult(duoAccount: DuoAccount): RegistrationResult<*> {
        // Every Throwable, cancellation included, becomes an ErrorResult, so nothing propagates to
        // the caller.
        return try {
            val data = executeWithKeyRotation(
                { pushClient.executeCall(pushClient.duoApi.fetchChangeNotifications(duoAccount), duoAccount) as FetchSecurityAlertList },
                duoAccount
            )
            SuccessResult(data)
        } catch (throwable: Throwable) {
            ErrorResult<Any>(throwable)
        }
    }

    /**
     * Fetches detailed information for a specific alert from the server.
     *
     * If the server answers with 404 or 403, the alert is removed from the list.
     *
     * @param duoAccount The [DuoAccount] associated with the alert.
     * @param serverNotificationId The unique ID of the alert notification.
     * @return A [RegistrationResult] containing the detailed [SecurityAlertInfo] or an error.
     */
    suspend fun fetchAlertFromServer(
        duoAccount: DuoAccount,
        serverNotificationId: String
    ): RegistrationResult<*> {
        // The cast is inside the try, so a response that is not a FetchSecurityAlert also ends as
        // an ErrorResult.
        val response = try {
            executeWithKeyRotation(
                { SecurityAlertTask(this, duoAccount, serverNotificationId, 1).invoke() },
                duoAccount
            ) as FetchSecurityAlert
        } catch (throwable: Throwable) {
            // Only a DuoHelpException with 404 or 403 drops the local alert. Other failures keep
            // it, so fetchAlertWithRetry tries again.
            if (throwable is DuoHelpException &&
                (throwable.httpStatus == 404 || throwable.httpStatus == 403)
            ) {
                removeAlert(serverNotificationId = serverNotificationId)
            }
            return ErrorResult<Any>(throwable)
        }
        val info = SecurityAlertInfo(
            serverNotificationId,
            duoAccount.pkey,
            response.response!!.changeType,
            response.response!!.info,
            response.response!!.expiration,
            clock
        )
        val result = SuccessResult(info)
        // This upserts as a server update. It only replaces an entry with the same id and may
        // schedule expiry. An id not in the list is not added.
        upsertAlert(alert = info, isUpdatedFromServer = true)
        return result
    }

    /**
     * Fetches an alert information from the server with retry logic.
     *
     * The fetch is attempted up to 3 times as long as it fails and the alert still exists
     * in the [alerts] list. If it still fails after that, the alert is removed from the list.
     *
     * @param duoAccount The [DuoAccount] associated with the alert.
     * @param serverNotificationId The unique ID of the alert notification.
     * @return A [RegistrationResult] containing the detailed [SecurityAlertInfo] or an error.
     */
    suspend fun fetchAlertWithRetry(
        duoAccount: DuoAccount,
        serverNotificationId: String
    ): RegistrationResult<*> {
        var finalResult: RegistrationResult<*>? = null
        var retries = 3

        // There are up to 3 attempts, with no delay between them.
        repeat(retries) {
            val result = fetchAlertFromServer(
                duoAccount = duoAccount,
                serverNotificationId = serverNotificationId
            )
            // The loop stops early on success, or once the alert is gone from the list (for
            // example after a 404 or 403), and returns that attempt's result.
            if (result is SuccessResult<*> || findAlert(
                    serverNotificationId = serverNotificationId
                ) == null
            ) {
                return result
            } else {
                finalResult = result
            }
        }
        // All 3 attempts failed while the alert stayed listed, so it is dropped locally.
        // finalResult is non-null because every failed pass set it.
        removeAlert(serverNotificationId = serverNotificationId)
        return finalResult!!
    }

    /**
     * Adds a new alert or updates an existing one.
     *
     * If the alert was updated from the server and is not yet scheduled for expiry,
     * an [ExpireAlertJob] is launched. A new alert is only added when
     * [isUpdatedFromServer] is false.
     *
     * @param alert The [SecurityAlertInfo] to add or update.
     * @param isUpdatedFromServer Flag indicating if this update originates from a server response.
     */
    fun upsertAlert(alert: SecurityAlertInfo, isUpdatedFromServer: Boolean) {
        // The lock on alerts keeps concurrent upserts and removals from losing each other's
        // read-modify-write of the list.
        synchronized(alerts) {
            val currentAlerts = alerts.value
            val newAlerts = ArrayList<SecurityAlertInfo>(currentAlerts.size)
            var isExistingAlert = false
            alert.apply {
                currentAlerts.forEach {
                    if (it.serverNotificationId == alert.serverNotificationId) {
                        // A replacement inherits the old entry's expiry flag, so an expiry job
                        // that was already launched is not launched again.
                        if (!alert.isScheduledForExpiry) {
                            alert.isScheduledForExpiry = it.isScheduledForExpiry
                        }
                        // The alert is replaced in place, which keeps the list order.
                        newAlerts.add(element = alert)
                        isExistingAlert = true
                    } else newAlerts.add(element = it)
                }
                if (isExistingAlert) {
                    alerts.value = newAlerts
                    // alert.isUpdatedFromServer is the alert's own property. The bare name used
                    // further down refers to the function parameter, which shadows that property
                    // inside apply.
                    if (alert.isUpdatedFromServer && (!isScheduledForExpiry)) {
                        // A null result from secondsUntilExpired means no expiry job is scheduled.
                        val expirationInSeconds = secondsUntilExpired()
                        if (expirationInSeconds != null) {
                            // The flag is set before launching, so later upserts of the same id
                            // inherit it and skip scheduling.
                            isScheduledForExpiry = true
                            // scope uses a SupervisorJob, so one failing expiry job does not
                            // cancel the others.
                            scope.launch {
                                ExpireAlertJob(
                                    repository = this@SecurityAlertRepository,
                                    delaySeconds = expirationInSeconds.toLong(),
                                    alertInfo = alert
                                )()
                            }
                        }
                    }
                } else {
                    // Here the parameter applies: a server update for an id that is not listed is
                    // only logged and never added.
                    if (!isUpdatedFromServer) {
                        // The alert is appended at the end. tryEmit never suspends: with no
                        // subscriber the event is lost, and with a slow one it is dropped once the
                        // single buffer slot is full.
                        alerts.value = alerts.value + alert
                        alertEvents.tryEmit(alert)
                        if (alert.isUpdatedFromServer && (!isScheduledForExpiry)) {
                            val expirationInSeconds = secondsUntilExpired()
                            if (expirationInSeconds != null) {
                                isScheduledForExpiry = true
                                scope.launch {
                                    ExpireAlertJob(
                                        repository = this@SecurityAlertRepository,
                                        delaySeconds = expirationInSeconds.toLong(),
                                        alertInfo = alert
                                    )()
                                }
                            }
                        }
                    } else Analytics.e()
                }
            }
        }
    }

    /**
     * Finds an alert by its server notification ID.
     *
     * @param serverNotificationId The unique ID of the alert notification.
     * @return The [SecurityAlertInfo] if exactly one matches, null otherwise.
     */
    fun findAlert(serverNotificationId: String): SecurityAlertInfo? =
        alerts.value.singleOrNull { it.serverNotificationId == serverNotificationId }

    /**
     * Removes an alert from the local store.
     *
     * @param serverNotificationId The ID of the alert to remove.
     */
    fun removeAlert(serverNotificationId: String) {
        synchronized(alerts) {
            // Removing an id that is not listed leaves the list unchanged.
            alerts.value = alerts.value.filter {
                it.serverNotificationId != serverNotificationId
            }
        }
    }

    /**
     * Removes alerts that have expired from the local store and cancels their notifications.
     */
    fun removeExpiredAlerts() {
        synchronized(alerts) {
            val alertsAfterExpire = ArrayList<SecurityAlertInfo>()
            alerts.value.forEach {
                // Expired alerts have their notifications cancelled with the same null tag and
                // hashCode id that ExpireAlertJob uses.
                if (it.isExpired()) {
                    notificationManager.cancel(
                        null,
                        it.serverNotificationId.hashCode()
                    )
                } else {
                    alertsAfterExpire.add(it)
                }
            }

            alerts.value = alertsAfterExpire
        }
    }

    // -- Helper methods --

    /**
     * Runs a reply request and removes the alert once the reply succeeded.
     */
    suspend fun executeReply(
        serverNotificationId: String,
        block: suspend () -> ReplySecurityAlert
    ): RegistrationResult<*> {
        return try {
            // The alert is removed only after block returns without throwing.
            val result = block()
            removeAlert(serverNotificationId)
            Analytics.e()
            SuccessResult(result)
        } catch (throwable: Throwable) {
            // Any DuoHelpException, whatever its status, removes the alert. Other failures,
            // cancellation included, keep it listed.
            if (throwable is DuoHelpException) {
                Analytics.d()
                removeAlert(serverNotificationId)
            } else {
                Analytics.d()
            }
            ErrorResult<Any>(throwable)
        }
    }
}
