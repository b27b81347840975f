package pelrozo

import android.app.Application
import app.analytics.SettingsStore
import app.feedback.RetryWithTimeout
import app.feedback.TimedBatchRunner
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import clock.Clock
import com.welsarix.duokit.clock.DefaultClock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Caches the last registration status and runs every server call behind one mutex, so only one
 * fetch, load or restore is in flight at a time.
 */
internal class DuoRestoreRepository(
    private val duoRestoreSettings: BackupSettings,
    private val duoRestoreClient: ScannerHolder,
    private val application: Application,
    private val analytics: SettingsStore,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val clock: Clock = DefaultClock(),
    private val timeoutUtil: TimedBatchRunner = TimedBatchRunner(ioDispatcher)
) {
    private var cachedStatus: TimedCachedResult<RegistrationResult>? = null
    private val mutex = Mutex()

    suspend fun getStatus(): RegistrationResult {
        // The kotlinx Mutex is not reentrant, so this block must return before
        // requestStatusFromServer takes the same lock, or the call would suspend forever.
        val validCachedResult = mutex.withLock {
            val cachedResult = cachedStatus
            if (cachedResult != null) {
                val triggerCheckStatusAgain = when (cachedResult.cachedResult) {
                    is SuccessResult -> {
                        // retry after 1 minute
                        val cacheExpiration = 60_000L
                        // Strictly greater, so a result exactly 60,000 ms old is still served from
                        // the cache.
                        clock.currentTimeMillis() - cachedResult.timestamp > cacheExpiration
                    }
                    is ErrorResult -> {
                        // retry after 5 seconds
                        val cacheExpiration = 5_000L
                        clock.currentTimeMillis() - cachedResult.timestamp > cacheExpiration
                    }
                }
                if (!triggerCheckStatusAgain) {
                    return@withLock cachedResult.cachedResult
                }
            }
            null
        }

        // the lock is released before asking the server, which takes the lock itself
        return validCachedResult ?: requestStatusFromServer()
    }

    /**
     * Always asks the server and replaces the cache, whatever the age of the cached result.
     */
    suspend fun requestStatusFromServer(): RegistrationResult = mutex.withLock {
        val result = runWithRetries {
            fetchStatusOnce()
        }
        cachedStatus = TimedCachedResult(result, clock)
        result
    }

    suspend fun fetchStatusWithTimeout(): RegistrationResult {
        val result = mutex.withLock {
            runWithRetries {
                fetchStatusOnce()
            }
        }
        cachedStatus = TimedCachedResult(result, clock)
        return result
    }

    suspend fun loadStatusAndCache(): RegistrationResult =
        mutex.withLock {
            val status = runWithRetries {
                loadStatusOnce()
            }
            cachedStatus = TimedCachedResult(status, clock)
            status
        }

    suspend fun restoreIfEnabled(): RegistrationResult {
        return mutex.withLock {
            // With backup and restore off nothing is fetched, and the cached success is served by
            // getStatus for the next minute.
            if (!duoRestoreSettings.isBackupAndRestoreEnabled()) {
                val result = SuccessResult(Unit)
                cachedStatus = TimedCachedResult(result, clock)
                return result
            }

            runWithRetries {
                restoreFromBackup()
            }
        }
    }

    private suspend fun <T> runWithRetries(block: suspend () -> T): T =
        withContext(timeoutUtil.dispatcher) {
            // toMutableList hands each run a fresh copy, so the shared retryDelays list is never
            // changed by a retry.
            RetryWithTimeout<T>(
                initialDelaysMillis = retryDelays.toMutableList(),
                timeoutMillis = 30_000,
                policy = timeoutUtil,
                retryIf = listOf(::isRetryingDaemonRunning),
                operation = { block() },
                onFailure = ::onRetriesFailed
            ).invoke()
        }

    companion object {
        /**
         * Three waits of 500, 1,000 and 2,000 ms, 3,500 ms in all, used together with the 30,000
         * ms timeout.
         */
        private val retryDelays = listOf(500L, 1_000L, 2_000L)
    }
}
