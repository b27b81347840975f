package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import unnamed.BaseComposeFragment
import unnamed.NavigationProvider
import unnamed.SuspiciousActivityViewModel
import unnamed.ThemeDefaults
import unnamed.setThemedContent

/**
 * Compose-hosted screen. The view model also serves as the event sink, so screen events return to
 * this fragment's own view model.
 */
class CyraRenAccessPausedFragment :
    BaseComposeFragment(0),
    NavigationProvider {
    private val securityAlertViewModel: SuspiciousActivityViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setThemedContent(this, ThemeDefaults.theme) {
                AccessPausedScreen()
            }
        }
    }

    override fun getViewModel() = securityAlertViewModel
    override fun getEventSink() = securityAlertViewModel
    /**
     * Fixed analytics name; it does not depend on the change type or quarantine state.
     */
    override fun getAnalyticsName() =
        "security_alert.device_activity.access_paused"
}
