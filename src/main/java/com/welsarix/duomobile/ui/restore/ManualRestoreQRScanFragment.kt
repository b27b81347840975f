package com.welsarix.duomobile.ui.restore

import com.welsarix.duomobile.ui.add_account.QRScanFragment

/**
 * Inherits all behaviour from QRScanFragment and overrides nothing.
 */
internal class ManualRestoreQRScanFragment : QRScanFragment()
