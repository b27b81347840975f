/*
 * Names the three QR scan modes, each with the navigation destination id used for its results.
 */
package com.welsarix.duomobile.ui.add_account

import com.welsarix.duomobile.R

enum class ScanMode(
    val destination: Int,
) {
    ADD_ACCOUNT(R.id.nav_add_account_legacy_qr_scan),
    INSTANT_RESTORE(R.id.nav_restore_scan_qr_code),
    MANUAL_RESTORE(R.id.nav_manual_restore_qr_scan),
}
