package app.analytics2

import kotlinx.coroutines.withContext

class CollectStateJob(
    private val inputs: AnalyticsInputs
) {
    suspend operator fun invoke() {
        // Suspends until the account count is logged on the IO dispatcher.
        withContext(inputs.ioDispatcher) {
            AccountCountCollector(inputs, null).invokeSuspend(Unit)
        }
    }
}
