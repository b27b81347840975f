package fa

/** The pages of the Bluetooth permission step, by their analytics name. */
object BluetoothPermissionsPages {
    val page = listOf("transactions.verified.bluetooth_permissions")
}
