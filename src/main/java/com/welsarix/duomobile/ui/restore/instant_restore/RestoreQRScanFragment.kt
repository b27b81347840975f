package com.welsarix.duomobile.ui.restore.instant_restore

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.addaccount.scan.ScannerViewHolder
import com.welsarix.duomobile.ui.add_account.QRScanFragment

/**
 * QR scan screen of instant restore (the QR code shown by the old phone). It tells the scan view
 * model where the restore goes on once the accounts are reconnected, from the flow's shared state.
 */
class RestoreQRScanFragment(
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null
) : QRScanFragment(ScannerViewHolder(), viewModelFactoryProducer) {
    /** The state of the instant restore this scan belongs to. */
    val restoreViewModelLazy = instantRestoreState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the base setup is done first. Both flags are
        // overwritten on every view creation.
        val viewModel = viewModel()
        // Third-party restore follows when asked for and possible; otherwise, when prompted, the
        // third-party backup is set up.
        viewModel.scanInProgress = restoreViewModelLazy.value.driveBackupAvailable
        viewModel.isRestoreInProgress = restoreViewModelLazy.value.canSkip
    }
}
