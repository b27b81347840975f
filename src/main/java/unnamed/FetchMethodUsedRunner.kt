/*
 * Coroutine block that casts the view model's session store to PushTransactionRepository and calls
 * fetchAndStore with the given fetch method; any other store type throws.
 */
package unnamed

import com.welsarix.duokit.model.PushTransaction
import kotlinx.coroutines.CoroutineScope

class FetchMethodUsedRunner(
    private val viewModel: TrustedEndpointsViewModel,
    private val fetchMethodUsed: PushTransaction.FetchMethodUsed,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.sessionStore as PushTransactionRepository).fetchAndStore(fetchMethodUsed)
    }
}
