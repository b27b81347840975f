/*
 * Checks in order whether wear support is on, whether a wear app node exists, whether the watch
 * has a passcode and, when the phone has accounts, whether watch notifications are on. It returns
 * the first failing result, or null.
 */
package unnamed

import com.welsarix.duokit.util.WearableResponse

internal class WearableHealthChecker(
    private val phoneSettings: AccountSource,
    private val wearStatus: WearNodeRepository,
    private val deviceClient: WearableNotifier,
) {
    suspend fun checkWearableStatus(): WearCheckResult? {
        // The enabled flag falls back to the debug flow value, and anything other than the string
        // "true" ends the check with null.
        val wearOnPhone = wearStatus.duoWearEnabled?.toString()
            ?: wearStatus.debugFlow.value?.toString()
            ?: "unknown"

        if (wearOnPhone != "true") return null

        val hasNodes = wearStatus.hasDuoWearNodes()
        if (!hasNodes) return WearCheckResult.NO_WEAR_APP_INSTALLED

        val info: WearableResponse.DeviceInfo? = deviceClient.requestDeviceInfo()

        // A null device info skips both device checks and yields null.
        if (info != null && !info.hasPasscode) return WearCheckResult.NO_WEARABLE_PIN

        if (info != null && !info.notificationsEnabled
            && (phoneSettings as AccountRepository2).hasAccounts()
        ) {
            return WearCheckResult.NO_WEARABLE_NOTIFICATIONS
        }

        return null
    }
}
