/*
 * Reads, deletes and uploads Drive backups through one retrying wrapper, and keeps the latest
 * registration result in a time-stamped cache. Each public operation takes the single mutex and
 * runs its Drive call on the IO dispatcher via runWithRetries. Most operations then store the
 * outcome in cachedStatus, but restoreIfEnabled stores one only when backup is turned off.
 * getStatus answers from that cache while it is fresh and otherwise falls through to
 * requestStatusFromServer, which refreshes it. Every write to cachedStatus happens under the
 * mutex, so readers never see a half-finished refresh.
 */
package pelrozo

import analytics.errors.DevAnalyticsException
import android.app.Application
import app.analytics.AnalyticsLogger
import app.feedback.retryWithTimeout
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import clock.Clock
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.clock.DefaultClock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DuoRestoreRepository @JvmOverloads constructor(
    private val duoRestoreSettings: BackupSettings,
    private val duoRestoreClient: DriveBackupManager,
    private val application: Application,
    private val analytics: AnalyticsLogger,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val clock: Clock = DefaultClock(),
) {
    /** A result and the time it was cached at. */
    private class TimedCachedResult(val cachedResult: RegistrationResult<*>, clock: Clock) {
        /**
         * Stamped once at construction, so a result's age is measured from when it was wrapped,
         * not from when the request started.
         */
        val timestamp: Long = clock.currentTimeMillis()
    }

    /**
     * Null until the first caching operation finishes; it is read and replaced only while the
     * mutex is held.
     */
    private var cachedStatus: TimedCachedResult? = null
    /**
     * A kotlinx Mutex is not reentrant, so no method may call another locking method while it
     * holds this one.
     */
    private val mutex = Mutex()

    suspend fun getStatus(): RegistrationResult<*> {
        val validCachedResult = mutex.withLock {
            val cachedResult = cachedStatus
            if (cachedResult != null) {
                // Successes stay fresh for 60 s and errors for 5 s. The comparison is strict, so a
                // success cached at t=0 is still returned at t=60,000 ms and is refetched at
                // t=60,001 ms.
                val triggerCheckStatusAgain = when (cachedResult.cachedResult) {
                    is SuccessResult<*> -> {
                        // retry after 1 minute
                        val cacheExpiration = 60_000L
                        clock.currentTimeMillis() - cachedResult.timestamp > cacheExpiration
                    }
                    is ErrorResult<*> -> {
                        // retry after 5 seconds
                        val cacheExpiration = 5_000L
                        clock.currentTimeMillis() - cachedResult.timestamp > cacheExpiration
                    }
                }
                if (!triggerCheckStatusAgain) {
                    return@withLock cachedResult.cachedResult
                }
            }
            // No cache, or a stale one, yields null, which sends the caller on to the server
            // below.
            null
        }

        // the lock is released before asking the server, which takes the lock itself
        return validCachedResult ?: requestStatusFromServer()
    }

    /**
     * The lock is held for the whole retried fetch, so concurrent callers queue up and each one
     * performs its own fetch after the previous one finishes.
     */
    suspend fun requestStatusFromServer(): RegistrationResult<BackupRestoreState> = mutex.withLock {
        val result = runWithRetries {
            fetchStatusOnce()
        }
        cachedStatus = TimedCachedResult(result, clock)
        result
    }

    suspend fun fetchStatusWithTimeout(): RegistrationResult<BackupRestoreState> {
        val result = mutex.withLock {
            val fetched = runWithRetries {
                fetchStatusOnce()
            }
            cachedStatus = TimedCachedResult(fetched, clock)
            fetched
        }
        return result
    }

    suspend fun loadStatusAndCache(): RegistrationResult<Unit> =
        mutex.withLock {
            val status = runWithRetries {
                loadStatusOnce()
            }
            cachedStatus = TimedCachedResult(status, clock)
            status
        }

    /**
     * When backup is off, a Unit success is cached and returned without touching Drive. Otherwise
     * the upload result is returned but not cached, which leaves any earlier cachedStatus in
     * place.
     */
    suspend fun restoreIfEnabled(): RegistrationResult<Unit> {
        return mutex.withLock {
            if (!duoRestoreSettings.isBackupAndRestoreEnabled()) {
                val result = SuccessResult(Unit)
                cachedStatus = TimedCachedResult(result, clock)
                return@withLock result
            }

            runWithRetries {
                restoreFromBackup()
            }
        }
    }

    /**
     * Switches to the IO dispatcher and hands the block to retryWithTimeout with a 30,000 limit,
     * the back-off delays, the quota check as the retry predicate and onRetriesFailed as the
     * give-up hook. toMutableList gives each call its own copy, so the shared delay list is never
     * altered.
     */
    private suspend fun <T> runWithRetries(block: suspend () -> T): RegistrationResult<T> =
        withContext(ioDispatcher) {
            retryWithTimeout(
                30_000,
                { block() },
                retryDelays.toMutableList(),
                analytics,
                listOf(::isRetryingDaemonRunning),
                ::onRetriesFailed
            )
        }

    /** Reads the backup files from Drive. */
    private fun fetchStatusOnce(): BackupRestoreState = duoRestoreClient.readDriveBackup(application)

    /** Deletes the third-party secret backup from Drive. */
    private fun loadStatusOnce() = duoRestoreClient.deleteBackup(application, "accounts_otp_secret_backup.json")

    /** Uploads the local accounts (and, if the setting is on, their secrets) to Drive. */
    private fun restoreFromBackup() = DriveBackupManager.upload(duoRestoreClient, application, false)

    /** Any error is retried but a full Drive, which a retry can't mend. */
    private fun isRetryingDaemonRunning(error: Throwable): Boolean = !DriveBackupStore.isStorageQuotaExceeded(error)

    /**
     * Passed to retryWithTimeout as its failure hook; it reports the error to analytics as a
     * terminal Drive issue.
     */
    private fun onRetriesFailed(error: Throwable) {
        analytics.logIssue(DevAnalyticsException(DevAnalyticsIssue.TERMINAL_DRIVE_ERROR, error))
    }

    companion object {
        /**
         * Back-off values handed to retryWithTimeout; each one is double the one before it.
         */
        private val retryDelays = listOf(500L, 1_000L, 2_000L)
    }
}
