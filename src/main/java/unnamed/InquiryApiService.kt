/*
 * Declares the suspend calls to the inquiry service: two that ask for one-time link codes for an
 * inquiry, one for address autocomplete, and one for an address's details. Each call takes the
 * session token under the "Authorization" name and returns its response type wrapped in z57.
 */
package unnamed

import com.jalrador.sdk2.inquiry.steps.ui.network.AddressAutocompleteResponse
import com.jalrador.sdk2.inquiry.ui.network.AddressAutocompleteRequest
import com.jalrador.sdk2.inquiry.ui.network.AddressDetailsResponse
import com.jalrador.sdk2.inquiry.ui.network.OneTimeLinkCodeForPersonasRequest
import com.jalrador.sdk2.inquiry.ui.network.OneTimeLinkCodeResponse

interface InquiryApiService {
    @u56(
        "/api/internal/verify/v1/inquiries/{inquiryId}/generate-reusable-persona-verify-popup-one-time-link-code"
    )
    suspend fun generateVerifyPopupLinkCode(
        @n96("inquiryId") inquiryId: String,
        @pr3("Authorization") sessionToken: String,
        @dk0 request: OneTimeLinkCodeForPersonasRequest
    ): z57<OneTimeLinkCodeResponse>

    @u56(
        "/api/internal/verify/v1/inquiries/{inquiryId}/generate-reusable-persona-create-popup-one-time-link-code"
    )
    /**
     * Unlike the verify variant above, the create variant takes no
     * OneTimeLinkCodeForPersonasRequest, only the inquiry id and token.
     */
    suspend fun generateCreatePopupLinkCode(
        @n96("inquiryId") inquiryId: String,
        @pr3("Authorization") sessionToken: String
    ): z57<OneTimeLinkCodeResponse>

    @u56("/api/internal/verify/v1/address/autocomplete")
    suspend fun autocompleteAddress(
        @pr3("Authorization") sessionToken: String,
        @dk0 request: AddressAutocompleteRequest
    ): z57<AddressAutocompleteResponse>

    /**
     * The only xg3 call here; the {addressId} placeholder matches the n96 argument name, and the
     * token comes before the id, unlike the link-code calls.
     */
    @xg3("/api/internal/verify/v1/address/{addressId}")
    suspend fun getAddressDetails(
        @pr3("Authorization") sessionToken: String,
        @n96("addressId") addressId: String
    ): z57<AddressDetailsResponse>
}
