package app.push.ui

import io.Logger
import kotlinx.coroutines.CoroutineScope

class StateLoaderCoroutine(
    @JvmField val viewModel: PushApprovalViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Polls using whatever polling state the view model holds when this runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.e()
        viewModel.pollPushStatus(viewModel.pollingState)
    }
}
