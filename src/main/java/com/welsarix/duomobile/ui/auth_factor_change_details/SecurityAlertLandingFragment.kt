/*
 * Shows a full-screen loading state while a suspicious-activity view model produces the alert,
 * then routes to the screen that fits it. onCreateView inflates the loading layout, keeps its
 * binding and sets the spinner's title. onViewCreated passes the view model to
 * bindViewModelVisibility and observes its screen state, navigating on each state it receives.
 * onDestroyView drops the binding.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welsarix.duomobile.R
import unnamed.DefaultNavResultProvider
import unnamed.LayoutFullscreenLoadingBinding
import unnamed.NavResultProvider
import unnamed.SuspiciousActivityViewModel
import unnamed.bindViewModelVisibility

class SecurityAlertLandingFragment(
    navResultProvider: NavResultProvider = DefaultNavResultProvider(),
    securityAlertViewModelInTests: Lazy<SuspiciousActivityViewModel>? = null,
) : Fragment() {
    private var binding: LayoutFullscreenLoadingBinding? = null
    /**
     * Without a test lazy, viewModels scopes the view model to this fragment, not to the alert
     * flow the other screens share.
     */
    private val securityAlertViewModel =
        securityAlertViewModelInTests
            ?: viewModels<SuspiciousActivityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            inflater.inflate(
                R.layout.fragment_full_screen_loading,
                container,
                false,
            )
        // The binding is stored before the title is set, and the root, not the title view, is
        // returned. getString here is the fragment's, since TextView has none.
        return LayoutFullscreenLoadingBinding.bind(view).also {
            binding = it
        }.loadingSpinner.root
            .findViewById<TextView>(R.id.network_loading_dialog_title).run {
                text = getString(R.string.loading_alert)
                binding!!.root
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding keeps no view references once the view is gone, while the fragment
        // itself can live on.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModelVisibility(securityAlertViewModel.value)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. While
        // the view lives, each new state can navigate again.
        securityAlertViewModel.value.screenViewModelState.observe(viewLifecycleOwner) {
            when (it) {
                is SuspiciousActivityViewModelState.CyraRenNotificationData -> {
                    when {
                        // Quarantine is checked first. A user who has seen the intro goes straight
                        // to details, and any other user goes to the primer.
                        it.isUserInQuarantine -> {
                            val action =
                                if (it.userHasSeenQuarantineIntro) {
                                    SecurityAlertLandingFragmentDirections.actionDestinationSecurityAlertToDestinationCyraRenDetails()
                                } else {
                                    SecurityAlertLandingFragmentDirections.actionDestinationSecurityAlertToDestinationQuarantineInfo()
                                }
                            safeNavigate(action)
                        }
                        // Details are also shown when the user is self-reported, when there is no
                        // notification text, or when its open_duo_qr_exception_flow flag is false.
                        // Only a true flag with no self-report reaches the consent screen.
                        it.userHasEnteredSelfReported ||
                            (
                                it.cyraRenNotificationText == null ||
                                    !it.cyraRenNotificationText!!.open_duo_qr_exception_flow
                            ) -> {
                            safeNavigate(
                                SecurityAlertLandingFragmentDirections.actionDestinationSecurityAlertToDestinationCyraRenDetails(),
                            )
                        }
                        else -> {
                            safeNavigate(
                                SecurityAlertLandingFragmentDirections.actionDestinationSecurityAlertToDestinationSuspiciousLoginConsentDetailed(),
                            )
                        }
                    }
                }
                else -> {
                    // Any state other than notification data also leads to details.
                    safeNavigate(
                        SecurityAlertLandingFragmentDirections.actionDestinationSecurityAlertToDestinationCyraRenDetails(),
                    )
                }
            }
        }
    }
}
