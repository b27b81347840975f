/*
 * Declares suspending HTTP calls for an inquiry and its session: checking, creating, moving it
 * forward or back, opening and updating a session, verifying device integrity, cancelling,
 * reporting errors and exchanging a one-time link code. Only createInquiry, createInquirySession
 * and exchangeOneTimeLinkCode send no Authorization header, so they are the calls that can run
 * before a session token exists. Calls under current-inquiry-session carry no inquiry id, so the
 * token alone selects the session. Every call returns the raw Response for the caller to check.
 */
package unnamed

import com.jalrador.sdk2.inquiry.internal.network.CreateInquiryRequest
import com.jalrador.sdk2.inquiry.internal.network.CreateInquirySessionRequest
import com.jalrador.sdk2.inquiry.internal.network.CreateInquirySessionResponse
import com.jalrador.sdk2.inquiry.internal.network.ErrorRequest
import com.jalrador.sdk2.inquiry.internal.network.ExchangeOneTimeLinkCodeRequest
import com.jalrador.sdk2.inquiry.internal.network.ExchangeOneTimeLinkCodeResponse
import com.jalrador.sdk2.inquiry.internal.network.TransitionBackRequest
import com.jalrador.sdk2.inquiry.internal.network.UpdateInquirySessionRequest
import com.jalrador.sdk2.inquiry.internal.network.VerifyDeviceIntegrityRequest
import com.jalrador.sdk2.inquiry.network.dto.CheckInquiryResponse
import com.jalrador.sdk2.inquiry.ui.network.TransitionInquiryRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.Query

/**
 * Retrofit API for talking with the Inquiry service
 */
interface InquiryApi {

    /**
     * includeAlternatives goes into the include query parameter as given, and the device id
     * travels in its own header beside the token.
     */
    @GET("/api/internal/verify/v1/inquiries/{inquiryId}")
    suspend fun checkInquiry(
        @Header("Authorization") sessionToken: String,
        @Header("Persona-Device-Id") deviceId: String,
        @Path("inquiryId") inquiryId: String,
        @Query("include") includeAlternatives: String,
    ): Response<CheckInquiryResponse>

    /**
     * A null fallbackMode leaves that header out of the request, since Retrofit omits null header
     * values.
     */
    @POST("/api/internal/verify/v1/inquiries")
    suspend fun createInquiry(
        @Body createInquiryRequest: CreateInquiryRequest,
        @Header("Persona-Fallback-Mode") fallbackMode: String?,
    ): Response<CheckInquiryResponse>

    /**
     * Moving forward and moving back both return the updated inquiry in the same response type as
     * checkInquiry.
     */
    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition")
    suspend fun transitionInquiry(
        @Header("Authorization") sessionToken: String,
        @Path("inquiryId") inquiryId: String,
        @Body transitionInquiryRequest: TransitionInquiryRequest,
    ): Response<CheckInquiryResponse>

    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition-back")
    suspend fun transitionBack(
        @Header("Authorization") sessionToken: String,
        @Path("inquiryId") inquiryId: String,
        @Body transitionBackRequest: TransitionBackRequest,
    ): Response<CheckInquiryResponse>

    /**
     * Opening a session sends the device id but no token.
     */
    @POST("/api/internal/verify/v1/inquiry-sessions")
    suspend fun createInquirySession(
        @Body createInquirySessionRequest: CreateInquirySessionRequest,
        @Header("Persona-Device-Id") deviceId: String,
    ): Response<CreateInquirySessionResponse>

    /**
     * ResponseBody leaves the reply unparsed, as for the other current-session calls below.
     */
    @PATCH("/api/internal/verify/v1/current-inquiry-session")
    suspend fun updateInquirySession(
        @Header("Authorization") sessionToken: String,
        @Body updateInquirySessionRequest: UpdateInquirySessionRequest,
    ): Response<ResponseBody>

    @POST("/api/internal/verify/v1/current-inquiry-session/verify-device-integrity")
    suspend fun verifyDeviceIntegrity(
        @Header("Authorization") sessionToken: String,
        @Body verifyDeviceIntegrityRequest: VerifyDeviceIntegrityRequest,
    ): Response<ResponseBody>

    @POST("/api/internal/verify/v1/current-inquiry-session/cancel")
    suspend fun cancelInquirySession(
        @Header("Authorization") sessionToken: String,
    ): Response<ResponseBody>

    /**
     * Errors are reported against the session the token selects, not against an inquiry id.
     */
    @POST("/api/internal/verify/v1/current-inquiry-session/error")
    suspend fun reportError(
        @Header("Authorization") sessionToken: String,
        @Body errorRequest: ErrorRequest,
    ): Response<ResponseBody>

    @POST("/api/internal/verify/v1/inquiry-sessions/exchange-one-time-link-code")
    suspend fun exchangeOneTimeLinkCode(
        @Body exchangeOneTimeLinkCodeRequest: ExchangeOneTimeLinkCodeRequest,
    ): Response<ExchangeOneTimeLinkCodeResponse>
}
