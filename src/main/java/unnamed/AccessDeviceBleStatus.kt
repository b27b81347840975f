package unnamed

/**
 * Bluetooth status of the access device, as labelled by the "access_device_ble_status" field of a
 * push transaction.
 */
enum class AccessDeviceBleStatus(val label: String) {
    ALLOWED("allowed");

    companion object {
        /** Looks a status up by its server label; unknown labels are absent. */
        @JvmField
        val byLabel: Map<String, AccessDeviceBleStatus> = entries.associateBy { it.label }
    }
}
