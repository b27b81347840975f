/*
 * Holds the configuration, start-page choice and states of a document capture and upload workflow,
 * all parcelable so they can be saved and restored. Input carries the settings for one run. Each
 * State holds a capture state, the collected document files and an UploadState naming the pending
 * upload step: create the document, upload files, delete files or ready to submit. The companion
 * copyState and the two with-helpers return updated copies for each subtype. UploadDocument's
 * capture state is fixed at None, so those helpers leave it as it is.
 */
package com.jalrador.sdk2.inquiry.document

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.workflows.WorkflowState
import kotlinx.parcelize.Parcelize
import unnamed.CaptureState

internal interface DocumentWorkflow {

    /**
     * Chooses whether the flow opens on a prompt or on review of an existing document, identified
     * by its documentId.
     */
    sealed interface StartPage : Parcelable {

        @Parcelize
        data object Prompt : StartPage

        @Parcelize
        data class Review(val documentId: String) : StartPage
    }

    @Parcelize
    data class Input(
        val sessionToken: String,
        val inquiryId: String,
        val fromStep: String,
        val fromComponent: String,
        val promptTitle: String?,
        val promptDescription: String?,
        val disclaimer: String?,
        val submitButtonText: String?,
        val pendingTitle: String?,
        val pendingDescription: String?,
        val fieldKeyDocument: String,
        val kind: String,
        val documentId: String?,
        val startPage: StartPage,
        val pages: DocumentPages,
        val documentFileLimit: Int,
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val permissionsTitle: String?,
        val permissionsRationale: String?,
        val permissionsModalPositiveButton: String?,
        val permissionsModalNegativeButton: String?,
        val largeFileErrorPrompt: String?,
        val styles: StepStyles.DocumentStepStyle?,
        val assetConfig: NextStep.Document.AssetConfig,
        val pendingPageTextVerticalPosition: PendingPageTextPosition,
    ) : Parcelable

    /**
     * Subtypes override captureState and documents. Start passes emptyList, so its documents are
     * always empty. UploadDocument passes CaptureState.None and does not override captureState, so
     * it never holds another capture state.
     */
    sealed class State(open val captureState: CaptureState, open val documents: List<DocumentFile>) : WorkflowState {

        abstract val documentId: String?

        abstract val uploadState: UploadState

        /**
         * Only CreateDocument lacks a documentId; the other three variants carry the id they act
         * on.
         */
        sealed interface UploadState : Parcelable {
            @Parcelize
            data object CreateDocument : UploadState

            @Parcelize
            data class UploadFiles(val documentId: String) : UploadState

            @Parcelize
            data class DeleteFiles(val documentId: String) : UploadState

            @Parcelize
            data class ReadyToSubmit(val documentId: String) : UploadState
        }

        @Parcelize
        data class Start(
            override val captureState: CaptureState,
            override val uploadState: UploadState,
            override val documentId: String?,
            val shouldShowUploadOptionsDialog: Boolean
        ) : State(captureState = captureState, documents = emptyList()) {

            /**
             * Start("d1") gives CaptureState.None, UploadState.CreateDocument, documentId "d1" and
             * the dialog hidden. The upload state starts at CreateDocument even when an id is
             * given.
             */
            constructor(documentId: String?) : this(CaptureState.None, UploadState.CreateDocument, documentId, false)
        }

        /**
         * Requires a non-null documentId and defaults uploadState to CreateDocument. The sibling
         * below allows a null id and must be given an uploadState.
         */
        @Parcelize
        data class ReviewCaptures(
            override val documents: List<DocumentFile>,
            override val documentId: String,
            override val captureState: CaptureState = CaptureState.None,
            override val uploadState: UploadState = UploadState.CreateDocument,
            val documentFileToDelete: DocumentFile? = null,
            val shouldLoadDocuments: Boolean = false,
            val shouldShowUploadOptionsDialog: Boolean = false,
            val error: String? = null,
        ) : State(captureState = captureState, documents = documents)

        @Parcelize
        data class ReviewCapturesWithoutDocumentId(
            override val documents: List<DocumentFile>,
            override val documentId: String?,
            override val captureState: CaptureState = CaptureState.None,
            override val uploadState: UploadState,
            val documentFileToDelete: DocumentFile? = null,
            val reloadingFromPreviousSession: Boolean = false,
            val shouldShowUploadOptionsDialog: Boolean = false,
            val error: String? = null
        ) : State(captureState = captureState, documents = documents)

        /**
         * captureState is not a parameter here, so it stays CaptureState.None for every instance.
         */
        @Parcelize
        data class UploadDocument(
            override val documents: List<DocumentFile>,
            override val documentId: String,
            override val uploadState: UploadState,
            val error: String?
        ) : State(captureState = CaptureState.None, documents = documents)

        /**
         * Compares only the concrete subtype and the capture state, ignoring documents, ids and
         * upload state. Two ReviewCaptures with different files but both at CaptureState.None
         * count as the same. The cast cannot fail because the class check comes first.
         */
        override fun isSameStateAs(state: WorkflowState): Boolean = javaClass == state.javaClass &&
            captureState == (state as State).captureState

        companion object {
            /**
             * A null documentId or documents keeps the current value. For both review states,
             * remote replaces documentFileToDelete, so leaving it null clears any pending
             * deletion. Example: a ReviewCapturesWithoutDocumentId copied with UploadFiles("d1")
             * and documentId "d1" gets id "d1", keeps its files and loses its deletion target.
             * Start ignores documents and remote, and UploadDocument takes only the new
             * uploadState.
             */
            fun copyState(
                state: State,
                uploadState: UploadState,
                documentId: String? = null,
                documents: List<DocumentFile>? = null,
                remote: DocumentFile.Remote? = null,
            ) = when (state) {
                is Start -> state.copy(
                    uploadState = uploadState,
                    documentId = documentId ?: state.documentId
                )
                // The document id of a ReviewCaptures state is kept as it is.
                is ReviewCaptures -> state.copy(
                    uploadState = uploadState,
                    documents = documents ?: state.documents,
                    documentFileToDelete = remote,
                )
                is ReviewCapturesWithoutDocumentId -> state.copy(
                    documents = documents ?: state.documents,
                    documentId = documentId ?: state.documentId,
                    uploadState = uploadState,
                    documentFileToDelete = remote,
                )
                is UploadDocument -> UploadDocument(state.documents, state.documentId, uploadState, state.error)
            }
        }

        /**
         * UploadDocument comes back unchanged because its capture state is fixed at None.
         */
        fun withCaptureState(captureState: CaptureState): State {
            return when (this) {
                is Start -> copy(captureState = captureState)
                is ReviewCaptures -> copy(captureState = captureState)
                is ReviewCapturesWithoutDocumentId -> copy(captureState = captureState)
                is UploadDocument -> this
            }
        }

        /**
         * UploadDocument has no dialog flag, so it is returned as it is.
         */
        fun withUploadOptionsDialog(shouldShowUploadOptions: Boolean): State {
            return when (this) {
                is Start -> copy(shouldShowUploadOptionsDialog = shouldShowUploadOptions)
                is ReviewCaptures -> copy(shouldShowUploadOptionsDialog = shouldShowUploadOptions)
                is ReviewCapturesWithoutDocumentId -> copy(shouldShowUploadOptionsDialog = shouldShowUploadOptions)
                is UploadDocument -> this
            }
        }
    }
}
