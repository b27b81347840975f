package app.analytics2

import kotlinx.coroutines.withContext

class CollectStateJob(
    private val inputs: AnalyticsInputs
) {
    suspend operator fun invoke() {
        // Suspends until AnalyticsInputsJob finishes on the IO dispatcher.
        withContext(inputs.ioDispatcher) {
            AnalyticsInputsJob(inputs).invoke()
        }
    }
}
