/*
 * Stage 0 collects the presenter's view into the fragment through an ActionInvoker; any other
 * stage collects its side effects through a DispatchTask.
 */
package unnamed

import com.jalrador.sdk2.inquiry.integration.fragment.IntegrationStepFragment

class IntegrationStepLambda(private val viewModel: IntegrationPresenter, private val fragment: IntegrationStepFragment, private val stage: Int) {
    suspend fun run() {
        when (stage) {
            0 -> viewModel.view.collect(ActionInvoker(fragment, 22))
            else -> viewModel.sideEffect.collect(DispatchTask(fragment, 14, viewModel))
        }
    }
}
