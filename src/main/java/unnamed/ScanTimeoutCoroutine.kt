/*
 * Runs one scan attempt on an AccountDevice: it applies instanceId to the config when present,
 * starts scanOperations, then runs classicPairing under a timeout.
 */
package unnamed

import kotlinx.coroutines.withTimeout

suspend fun AccountDevice.scan(
    config: ScanConfig,
    timeoutMillis: Long,
    attempt: Int,
    filters: List<*>,
    additionalName: String,
    connectedDevice: Boolean,
    advertiserDifference: Boolean
): ScanResult {
    return try {
        instanceId?.let {
            config.scanConfigChange(it.toLong())
        }

        config.scanOperations(ScanTag, null)

        withTimeout(timeoutMillis) {
            classicPairing(attempt, config, filters, additionalName, connectedDevice, advertiserDifference)
        }
    } catch (e: CopyableCancellation) {
        AccountDevice.reportException(e, tracker.tag(""), true)
        ScanFailure(e)
    }
}
