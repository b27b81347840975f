/*
 * Works out a MIME type from the local document's path and uploads the file as a request body.
 * When reuse is enabled, it first enqueues a retriable request for the first file that is already
 * uploaded. The upload runs as an async job on the worker's scope, and its result flow is merged
 * with a second flow over the same request body.
 */
package unnamed

import android.webkit.MimeTypeMap
import com.jalrador.sdk2.inquiry.document.DocumentFile
import com.jalrador.sdk2.inquiry.document.network.DocumentFileData
import com.jalrador.sdk2.inquiry.network.core.enqueueRetriableRequestWithRetry
import java.io.File

/**
 * Gets the MIME type of the document. Uploads the document.
 */
class MimeTypeResolveContinuation(private val owner: DocumentUploadWorker) {

    suspend fun invoke(scope: EmissionScope) {
        val document: DocumentFile.Local = owner.document
        val extension = MimeTypeMap.getFileExtensionFromUrl(document.a)

        val mimeType =
            extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
                ?: "image/*"

        if (owner.reuseUploadedFiles) {
            val documentFiles = DocumentUploadWorker.fetchUploadedFiles(owner) as List<*>?
            if (documentFiles != null && !documentFiles.isEmpty()) {
                val fileId = (documentFiles.first() as DocumentFileData).a
                enqueueRetriableRequestWithRetry(RetriableFileRequest(owner, fileId, null, 2))
            }
        }

        val file = File(document.a)
        MediaTypeValue.pattern
        var mediaType: MediaTypeValue? = null
        try {
            mediaType = MediaTypeParser.parse(mimeType)
        } catch (e: IllegalArgumentException) {
        }
        val requestBody = FileRequestBody(file, mediaType)
        val uploadScope = owner.uploadScope
        DispatcherDefaults.primary
        val upload = AsyncLaunchers.async(
            uploadScope,
            DispatcherContexts.background,
            UploadStep(owner, requestBody, null, 12),
            2
        )
        val uploadFlow = BlockFlow(
            com.jalrador.sdk2.inquiry.document.network.b(upload, owner, null),
            7
        )
        val flows = arrayOf<FlowSource>(uploadFlow, BlockFlow(UploadStep(requestBody, null, 11), 7))
        FlowConcurrency.defaultLevel
        // The two flows are merged and collected through a buffered channel flow that suspends on
        // overflow.
        val merged = MergedFlow(flows, 0)
        val channelFlow: ChannelFlowBase =
            BufferedChannelFlow(merged, EmptyContext.INSTANCE, -2, BufferOverflowMode.SUSPEND)
        // Every value of both flows is handed on to the caller's scope.
        channelFlow.collect(ScopeForwardingCollector(scope, 5))
    }
}
