/*
 * Runs one of thirteen suspending jobs selected by caseIndex. Each case casts payload to the type
 * it expects and calls into that object. Most cases return the called method's result, while cases
 * 0, 5 and 9 return Unit.
 */
package unnamed

import com.jalrador.sdk2.inquiry.document.network.SubmitDocumentRequest
import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagArguments

internal class MultiSuspendLambda(
    private val caseIndex: Int,
    private val payload: Any
) {

    /**
     * Any caseIndex outside 0 to 11 falls to the else branch, which expects an InquiryLoader. A
     * payload of the wrong type for its case throws ClassCastException at the cast.
     */
    suspend fun invokeSuspend(): Any? = when (caseIndex) {
        0 -> {
            (payload as StartupTask).execute()
            Unit
        }

        1 -> {
            val worker = payload as DocumentFetchWorker
            worker.service.checkDocument(worker.sessionToken, worker.documentId)
        }

        2 -> {
            val worker = payload as DocumentPollWorker
            worker.service.checkDocument(worker.sessionToken, worker.documentId)
        }

        3 -> {
            val kd = payload as DocumentSubmitWorker
            val request = SubmitDocumentRequest(
                meta = SubmitDocumentRequest.Meta(kd.captureMethod, kd.frontSideClassification)
            )
            // When the direct submitter is enabled, the request goes through it with no document
            // id. Otherwise the service submits it under kd.documentId.
            if ((kd.submitter as DirectDocumentSubmitter).isEnabled()) {
                (kd.submitter as DirectDocumentSubmitter).submit(kd.sessionToken, request)
            } else {
                kd.service.submitDocument(kd.sessionToken, kd.documentId, request)
            }
        }

        4 -> {
            val loader = payload as FeatureFlagLoader
            // The flag names requested are the keys of the defaults map, passed as an array in
            // that map's iteration order.
            val keys = loader.config.defaults.keys.toList()
            FeatureFlagArguments(keys)
            val array = keys.toTypedArray()
            loader.service.fetchFlags(loader.sessionToken, array)
        }

        5 -> {
            val vm = payload as AppInitializer
            ContextInitializer.initialize(vm.context)
            Unit
        }

        6 -> {
            val host = payload as EventsHost
            host.eventBus.events.collect(CollectorAdapter(host, 20))
        }

        7 -> {
            val controller = payload as SyncController
            controller.refresh(true)
        }

        8 -> {
            val requester = payload as PermissionRequester
            val result = requester.checker.request()
            // Any result that is not a PermissionGrantedOutcome is reported as OTHER_ERROR, and
            // the result itself is returned unchanged.
            if (result is PermissionGrantedOutcome) {
                requester.events.post(PermissionResultEvent(PermissionStatus.GRANTED))
            } else {
                requester.events.post(PermissionResultEvent(PermissionStatus.OTHER_ERROR))
            }
            result
        }

        9 -> {
            val ms = payload as ServiceInitializer
            ContextInitializer.initialize(ms.context)
            Unit
        }

        10 -> {
            (payload as SessionViewModel).repository.load()
        }

        11 -> {
            val task = payload as VerificationTask
            task.service.verify(task.sessionToken, task.referenceId)
        }

        else -> {
            val loader = payload as InquiryLoader
            loader.client.fetch(loader.id)
        }
    }
}
