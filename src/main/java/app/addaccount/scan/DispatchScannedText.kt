/*
 * Routes scanned text by the view model's current scanMode: add and manual restore run the full
 * handler chain with viewPadding 1, instant restore reconnects directly, and any other mode drops
 * the scan.
 */
package app.addaccount.scan

import com.welsarix.duomobile.ui.add_account.ScanMode
import com.journeyapps.barcodescanner.BarcodeResult

class DispatchScannedText(
    private val scanResult: BarcodeResult,
    private val viewModel: QrScanViewModel,
) {
    suspend operator fun invoke() {
        val payload = scanResult.text

        when (viewModel.scanMode) {
            ScanMode.ADD_ACCOUNT -> {
                viewModel.restoreAccounts(payload, 1)
            }

            ScanMode.INSTANT_RESTORE -> {
                viewModel.reconnectInstantAccounts(payload)
            }

            ScanMode.MANUAL_RESTORE -> {
                viewModel.restoreAccounts(payload, 1)
            }

            else -> {
                // do nothing
            }
        }
    }
}
