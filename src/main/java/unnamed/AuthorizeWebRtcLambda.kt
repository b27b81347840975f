/*
 * Runs the authorizer's request with retries and emits one action for the outcome: a success
 * action when a response body arrives, or an error-reporting action carrying either the network
 * failure or a built error for a missing body.
 */
package unnamed

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.NetworkCallResult
import com.jalrador.sdk2.inquiry.network.core.enqueueRetriableRequestWithRetry
import kotlinx.coroutines.flow.FlowCollector

class AuthorizeWebRtcLambda(private val authorizer: WebRtcAuthorizer) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) {
    val result = enqueueRetriableRequestWithRetry(RequestLambda(authorizer, null, 12))
    if (result is NetworkCallResult.Success) {
      if (result.response != null) {
        collector.emit(SuccessAction())
      } else {
        // A success without a body is still reported as an error, with code 0.
        collector.emit(ReportErrorLambda(InternalErrorInfo.NetworkErrorInfo(0, "Expected body to be non-null.", false)))
      }
    }
    if (result is NetworkCallResult.Failure) {
      collector.emit(ReportErrorLambda(result.networkErrorInfo))
    }
  }
}
