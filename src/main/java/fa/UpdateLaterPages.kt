package fa

/** The pages of the Bluetooth "update later" step, by their analytics name. */
object UpdateLaterPages {
    val page = listOf("transactions.verified.bluetooth_update_later")
}
