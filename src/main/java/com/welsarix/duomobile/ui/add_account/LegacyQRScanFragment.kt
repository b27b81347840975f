package com.welsarix.duomobile.ui.add_account

import androidx.lifecycle.ViewModelProvider
import app.addaccount.scan.QrScanViewModel
import app.addaccount.scan.ScannerViewHolder

/**
 * The QR scan screen under the destinations of the scan modes (nav_add_account_legacy_qr_scan and
 * the restore scans, which extend it). It is the same screen as [QRScanFragment]: each mode reports
 * its own screen label and keys its error-dialog results by its own destination.
 */
open class LegacyQRScanFragment(
    barcodeScanner: ScannerViewHolder = ScannerViewHolder(),
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null,
) : QRScanFragment(barcodeScanner, viewModelFactoryProducer) {

    /** The scan view model, for the restore scans that set up their restore state on it. */
    fun baseViewModel(): QrScanViewModel = viewModel()
}
