/*
 * Account helpers built on three collaborators. collectItems runs a QueryFlow over the remote's
 * current items on the IO context and folds the distinct results into one ItemStatus.
 * sendWithRetry runs a SendBlock on the store's IO runner and then retries, swallows or rethrows
 * failures.
 */
package unnamed

class ResilientSender(
    private val remote: AccountRepository,
    private val store: AccountActivator,
    private val policy: KeyUpdater,
    logger: Logger5,
) {
    private val context: DispatchContext

    init {
        context = ioDomain
    }

    suspend fun collectItems(data: String): Success? {
        val items = remote.currentValue() as Iterable<*>
        val adapter = IterableAdapter(items, 2)
        val source = AdapterFlow(adapter, 0)
        val flow = Flows.onContext(QueryFlow(source, this, data, 1), context)
        // A LinkedHashSet drops duplicate results while keeping first-seen order before COMBINE
        // reduces them.
        val collected = Flows.collectInto(flow, LinkedHashSet<Any?>())
        val status = ResultCombiners.COMBINE.invoke(collected) as ItemStatus
        val result = Success(status)
        // Ordinals 1 and 2 both call onSecondary; ordinal 3 calls Unsupported.fail and yields null
        // if that returns.
        return when (status.ordinal) {
            0 -> {
                StatusHooks.onPrimary()
                result
            }
            1 -> {
                StatusHooks.onSecondary()
                result
            }
            2 -> {
                StatusHooks.onSecondary()
                result
            }
            3 -> {
                Unsupported.fail()
                null
            }
            else -> {
                WhenGuards.noBranch()
                null
            }
        }
    }

    suspend fun sendWithRetry(
        event: AccountEntry,
        newAccount: String,
    ): Boolean {
        return try {
            store.ioRunner.runSuspending(
                SendBlock(store, newAccount, event, null, 2)
            )
            true
        } catch (e: Exception) {
            // Retryable failures are sent again once the policy allows it.
            if (e is TransientException && e.isRetryable() && policy.shouldRetry(event)) {
                sendWithRetry(event, newAccount)
            } else if (ExceptionFilter.shouldSwallow(e)) {
                false
            } else {
                throw e
            }
        }
    }
}
