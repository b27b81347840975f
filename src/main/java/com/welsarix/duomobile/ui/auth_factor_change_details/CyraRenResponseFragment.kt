package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import unnamed.CyraRenResponseFragmentArgs
import unnamed.BaseComposeFragment
import unnamed.NavigationProvider
import unnamed.SuspiciousActivityViewModel
import unnamed.ThemeDefaults
import unnamed.setThemedContent

class CyraRenResponseFragment :
    BaseComposeFragment(0),
    NavigationProvider {
    val args: CyraRenResponseFragmentArgs by navArgs()
    private val securityAlertViewModel: SuspiciousActivityViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setThemedContent(this, ThemeDefaults.theme) {
                // The nav argument is passed straight to the screen, so the answer given on the
                // previous screen decides what it shows.
                CyraRenResponseScreen(
                    args.userMarkedYes,
                )
            }
        }

    override fun getViewModel() = securityAlertViewModel
    override fun getEventSink() = securityAlertViewModel

    /**
     * Self-reported is checked before quarantine, so a user in both states is logged as reported.
     */
    override fun getAnalyticsName() =
        when {
            getViewModel().getIsUserInSelfReported() ->
                "security_alert.device_activity.reported"
            getViewModel().getIsUserInQuarantine() ->
                "security_alert.device_activity.access_remains"
            else ->
                "security_alert.device_activity.confirmed"
        }
}
