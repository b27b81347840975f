/*
 * Declares suspending HTTP calls for the document step of a verification flow: creating a
 * document, uploading its files, reading it back, deleting one file and submitting it. Each call
 * sends the session token as the Authorization header and returns the raw Response, so callers
 * must check the status and body themselves.
 */
package unnamed

import com.jalrador.sdk2.inquiry.document.network.CreateDocumentRequest
import com.jalrador.sdk2.inquiry.document.network.CreateDocumentResponse
import com.jalrador.sdk2.inquiry.document.network.DocumentFileUploadResponse
import com.jalrador.sdk2.inquiry.document.network.SubmitDocumentRequest
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.POST

/**
 * Retrofit API for talking with the Document service
 */
interface DocumentApi {

    @POST("/api/internal/verify/v1/documents")
    suspend fun createDocument(
        @Header("Authorization") sessionToken: String,
        @Body createDocumentRequest: CreateDocumentRequest,
    ): Response<CreateDocumentResponse>

    /**
     * Each list element is sent as its own part of one multipart request, and the Accept header is
     * set to multipart/form-data.
     */
    @Headers("Accept: multipart/form-data")
    @Multipart
    @POST("/api/internal/verify/v1/document-files")
    suspend fun uploadDocumentFiles(
        @Header("Authorization") sessionToken: String,
        @Part document: List<MultipartBody.Part>,
    ): Response<DocumentFileUploadResponse>

    /**
     * A document is read back by id into the same response type that creation returns.
     */
    @GET("/api/internal/verify/v1/documents/{documentId}")
    suspend fun getDocument(
        @Header("Authorization") sessionToken: String,
        @Path("documentId") documentId: String,
    ): Response<CreateDocumentResponse>

    /**
     * Response<*> leaves the body type open, so callers can rely only on the status.
     */
    @DELETE("/api/internal/verify/v1/document-files/{fileId}")
    suspend fun deleteDocumentFile(
        @Header("Authorization") sessionToken: String,
        @Path("fileId") fileId: String,
    ): Response<*>

    /**
     * Submitting posts to the inquiry transition path, with a body of its own type rather than a
     * TransitionInquiryRequest.
     */
    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition")
    suspend fun submitDocument(
        @Header("Authorization") sessionToken: String,
        @Path("inquiryId") inquiryId: String,
        @Body submitDocumentRequest: SubmitDocumentRequest,
    ): Response<*>
}
