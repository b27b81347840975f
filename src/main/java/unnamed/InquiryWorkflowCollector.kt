package unnamed

import com.jalrador.sdk2.inquiry.internal.workflows.InquiryWorkflowFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the view model's flows into the fragment; [mode] 0 collects [InquiryWorkflowViewModel.events],
 * any other value collects [InquiryWorkflowViewModel.updates].
 */
class InquiryWorkflowCollector(
    private val viewModel: InquiryWorkflowViewModel,
    private val fragment: InquiryWorkflowFragment,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only mode 0 collects events; every other value, negatives included, collects updates. The
     * call suspends while the flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> viewModel.events.collect(SingleValueCollector(fragment, 21))
            else -> viewModel.updates.collect(PairValueCollector(viewModel, 13, fragment))
        }
    }
}
