package com.welsarix.duokit.model

import com.google.gson.annotations.SerializedName

/**
 * The model representing the revocation_deadline metadata returned by the auto restore revoke check.
 * Example Payload:
 * {
 *   "response": {
 *     "revocation_deadline":1723877434.00000
 *   }
 * }
 */
data class CheckAutoRestoreRevoke(
    val response: Response
) {
    /**
     * Parsed as Double because the payload sends a fractional number, as in 1723877434.00000.
     */
    data class Response(
        @SerializedName("revocation_deadline") val revocationDeadline: Double
    )
}
