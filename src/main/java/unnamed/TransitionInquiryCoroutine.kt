/*
 * Submits a transition for an inquiry built from the owner's service, inquiry id and transition
 * data. It emits one result to the collector: a TransitionError holding the response's error info,
 * or a TransitionSuccess.
 */
package unnamed

import com.jalrador.sdk2.inquiry.internal.TransitionWorker
import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import com.jalrador.sdk2.inquiry.ui.network.TransitionInquiryRequest

class TransitionInquiryCoroutine(private val owner: EventSink2) {

    suspend fun run(collector: CollectorValue) {
        val service = owner.service as InquiryApi
        val inquiryId = owner.inquiryId as String
        val data = owner.data as TransitionWorker.TransitionData
        val component = data.a
        val attributes = data.b
        val sessionId = data.c
        // The attributes go in the data body, while the component's name and the session id go in
        // the meta.
        val request = TransitionInquiryRequest(
            TransitionInquiryRequest.Data(
                TransitionInquiryRequest.Attributes(attributes),
            ),
            TransitionInquiryRequest.Meta(
                component.name,
                sessionId,
            ),
        )
        val response = (service as InquiryApiImpl).submit(inquiryId, request)
        // A failed result is emitted as a value rather than thrown.
        if (!response.result.isSuccessful()) {
            collector.emit(TransitionError(toErrorInfo(response)))
        } else {
            collector.emit(TransitionSuccess(null))
        }
    }
}
