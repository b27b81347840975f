/*
 * Starts a main-thread task chosen by the worker's browser type, either External or AuthSession,
 * and emits IntegrationFinished afterwards. The AuthSession path first waits on a newly created
 * CompletionSignal.
 */
package unnamed

import com.jalrador.sdk2.inquiry.network.dto.NextStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Opens the integration step's browser session on the main thread and emits
 * completion once it is done.
 */
class IntegrationStepHandler(
    private val owner: IntegrationBrowserWorker
) {
    suspend fun handle(scope: FlowCollector<IntegrationFinished>) {
        when (owner.browserType) {
            NextStep.Integration.IntegrationStepBrowserType.External -> {
                withContext(Dispatchers.Main, ExternalBrowserLauncher(owner, null, 0))
                scope.emit(IntegrationFinished)
            }
            NextStep.Integration.IntegrationStepBrowserType.AuthSession -> {
                withContext(Dispatchers.Main, AuthSessionTask(owner, null, 12))
                val signal = CompletionSignal()
                // Emission waits until awaitSignal returns, so completion is reported only after
                // the signal is awaited.
                awaitSignal(SignalAwaiter(signal, 3))
                scope.emit(IntegrationFinished)
            }
        }
    }
}
