/*
 * Turns one authentication response into a single reply call on the repository's API. The response
 * subtype picks the action string (approve, fraud or deny) and its option map. The device flags
 * and auth method are read from the response itself, while requestId and signatureData pass
 * through unchanged.
 */
package unnamed

class ReportAuthResult(
    private val authEvent: AuthResponse,
    private val repository: AuthRepository,
    private val requestId: String,
    private val signatureData: SignatureData
) {
    suspend fun report(): Any? {
        val result: Pair<String, Map<String, Any?>>

        val event = authEvent
        when (event) {
            is ApproveResponse -> {
                val options = mutableMapOf<String, Any?>("touchid" to event.touchId)

                // Null optional fields are left out of the map, not sent as empty values.
                event.stepUpCode?.let { options["step_up_code"] = it }
                event.stepUpCodeAutofilled?.let { options["step_up_code_autofilled"] = it.toString() }
                event.timeToAutofill?.let { options["time_to_autofill"] = it.toLong() }
                event.encryptedSecret?.let { options["pwl_os_logon_encrypted_secret"] = it }
                event.bleServiceUuid?.let { options["pwl_os_logon_offline_ble_service_uuid"] = it }
                event.latitude?.let { options["gps_lat"] = it.toDouble() }
                event.longitude?.let { options["gps_lon"] = it.toDouble() }

                result = Pair("approve", options)
            }
            is FraudResponse -> {
                result = Pair("fraud", mapOf("should_mute_upcoming_transactions" to event.shouldMuteUpcomingTransactions))
            }
            is DenyResponse -> {
                val options = mutableMapOf<String, Any?>()
                // The flag is inverted, so a denied value of true is sent as
                // location_permission_granted false.
                event.locationPermissionDenied?.let { options["location_permission_granted"] = !it }
                result = Pair("deny", options)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        val approveString = result.first
        // Every option value becomes a string, e.g. touchid true gives "true" and gps_lat 1.5
        // gives "1.5".
        val requestOptions = result.second.mapValues { it.value.toString() }

        return repository.api.reply(
            requestId,
            approveString,
            event.hasScreenLock(),
            event.authMethod().value,
            event.isDeviceEncrypted(),
            event.isRooted(),
            event.isBackground(),
            requestOptions,
            signatureData
        )
    }
}
