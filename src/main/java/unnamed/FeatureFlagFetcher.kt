/*
 * Fetches feature flags with a retried network request and emits the outcome as an event into the
 * given flow collector. On success it replaces the store's flag map, saves it under a fixed cache
 * key, and emits a loaded event. On failure it emits a failed event.
 */
package unnamed

import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagResponse
import com.jalrador.sdk2.inquiry.network.core.NetworkCallResult
import com.jalrador.sdk2.inquiry.network.core.enqueueVerificationRequestWithRetry
import kotlinx.coroutines.flow.FlowCollector

class FeatureFlagFetcher(
    val featureFlagManager: FeatureFlagLoader,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(output: FlowCollector<Any>) {
        val result = enqueueVerificationRequestWithRetry(RequestTask(featureFlagManager, 4))
        if (result is NetworkCallResult.Success) {
            val succeed = result.response as FeatureFlagResponse?
            val fetchManager = this.featureFlagManager.store
            // A success with a null body still emits a loaded event carrying null, and the stored
            // flags are left unchanged.
            if (succeed != null) {
                // Keep the flag values by key and persist them.
                fetchManager.flags = succeed.a.associateBy({ it.a }, { it.c })
                fetchManager.storage.save(fetchManager.flags, "FeatureFlagManager.cache")
            }
            output.emit(FeatureFlagsLoaded(succeed))
        }
        if (result is NetworkCallResult.Failure) {
            result.networkErrorInfo
            output.emit(FeatureFlagsFailed)
        }
    }
}
