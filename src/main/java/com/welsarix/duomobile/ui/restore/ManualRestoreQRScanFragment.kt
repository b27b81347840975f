package com.welsarix.duomobile.ui.restore

import com.welsarix.duomobile.ui.add_account.LegacyQRScanFragment

/**
 * Inherits all behaviour from LegacyQRScanFragment and overrides nothing.
 */
internal class ManualRestoreQRScanFragment : LegacyQRScanFragment()
