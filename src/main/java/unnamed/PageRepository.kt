package unnamed

import android.app.Application
import java.io.IOException

/**
 * Repository for fetching and caching Page data with retry logic.
 */
class PageRepository(
    private val connectivity: ConnectivityChecker,
    private val api: BackupManager,
    private val application: Application,
    private val clock: Clock2
) {
    /**
     * Last result with its clock; loadCached treats success and failure entries with different
     * lifetimes.
     */
    private var cache: CacheEntry? = null
    private val retryer = ImageCache(DispatcherProvider.DEFAULT)
    private val mutex = Mutex()

    companion object {
        // Waits in milliseconds between attempts, each double the one before.
        private val retryDelays = listOf(500L, 1000L, 2000L)
    }

    // --- Public API ---

    /**
     * Loads from cache if available and not expired; otherwise fetches from network.
     */
    suspend fun loadCached(): PageResult {
        mutex.withLock {
            val entry = cache
            if (entry != null) {
                // Failures expire after 5 s and successes after 60 s, so a failed fetch is retried
                // soon.
                val maxAgeMs = when (entry.result) {
                    is PageResult.Success -> 60_000L
                    is PageResult.Failure -> 5_000L
                }

                // Cached at 10_000 ms with a failure and read at 15_001 ms gives 5_001 > 5_000, so
                // the entry is expired. At exactly 5_000 it is still served.
                val isExpired =
                    (entry.clock.currentTimeMillis() - entry.cachedAt) > maxAgeMs

                if (!isExpired) {
                    return entry.result
                }
            }
        }

        // Called after withLock ends, because fetchFromNetwork takes the same mutex itself.
        return fetchFromNetwork()
    }

    /**
     * Fetches data from the network with retry logic and caches the result.
     */
    suspend fun fetchAndCache(): PageResult {
        val result = mutex.withLock {
            val fetched = retryWithBackoff {
                api.fetchPageContent()
            } as PageResult
            cache = CacheEntry(fetched, clock)
            fetched
        }

        return result
    }

    /**
     * Refreshes the data from the network, ignoring any cached entry.
     */
    suspend fun refresh(): PageResult {
        mutex.withLock {
            val result = retryWithBackoff {
                api.fetchPageContent()
            } as PageResult

            val entry = CacheEntry(result, clock)
            cache = entry

            return entry.result
        }
    }

    // --- Retry helper ---

    /**
     * Retries the given block with exponential backoff.
     */
    suspend fun retryWithBackoff(block: suspend () -> Any?): Any? =
        retryer.retry(retryDelays, listOf(::shouldRetryError)) { block() }

    /**
     * Only IOException counts as retryable.
     */
    private fun shouldRetryError(error: Throwable): Boolean = error is IOException

    // --- Network logic ---

    /**
     * Fetches the page content from the network and caches it.
     */
    suspend fun fetchFromNetwork(): PageResult = mutex.withLock {
        val result = retryWithBackoff {
            api.fetchPageContent()
        } as PageResult

        cache = CacheEntry(result, clock)

        result
    }

    /**
     * Checks network availability before attempting to fetch content.
     */
    suspend fun checkConnectivity(): Any? = mutex.withLock {
        if (connectivity.isConnected()) {
            retryWithBackoff { api.fetchPageContent() }
        } else {
            // With no connection, Success(Unit) is cached instead of fetching, and loadCached
            // serves it for 60 s.
            val result = PageResult.Success(Unit)
            cache = CacheEntry(result, clock)
            result
        }
    }
}
