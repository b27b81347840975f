package app.push.ui

import io.Logger
import kotlinx.coroutines.CoroutineScope

class StateLoaderCoroutine(
    @JvmField val viewModel: PushApprovalViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Polls for the transaction of the push the view model holds when this runs, and publishes it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.e()
        viewModel.pollAndPublish(viewModel.pushData)
    }
}
