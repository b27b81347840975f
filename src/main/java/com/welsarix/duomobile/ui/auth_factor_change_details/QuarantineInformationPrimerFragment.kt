package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welsarix.duokit.model.CyraRenType
import com.welsarix.duomobile.R
import unnamed.BaseViewBindingFragment
import unnamed.FragmentQuarantineInformationPrimerBinding
import unnamed.NavigationProvider
import unnamed.SuspiciousActivityViewModel

class QuarantineInformationPrimerFragment :
    BaseViewBindingFragment<FragmentQuarantineInformationPrimerBinding>(),
    NavigationProvider {
    private val securityAlertViewModel: SuspiciousActivityViewModel by viewModels()
    override fun getViewModel() = securityAlertViewModel
    override fun getEventSink() = securityAlertViewModel

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuarantineInformationPrimerBinding =
        FragmentQuarantineInformationPrimerBinding::inflate

    /**
     * Only device added and removed have their own names. Any other type, or a null type, logs as
     * unknown.
     */
    override fun getAnalyticsName() =
        when (getViewModel().cyraRenInfo?.cyraRenType) {
            CyraRenType.DEVICE_ADDED ->
                "security_alert.device_added.quarantine_info"
            CyraRenType.DEVICE_REMOVED ->
                "security_alert.device_removed.quarantine_info"
            else ->
                "security_alert.unknown.quarantine_info"
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Falls back to authFactorName when the type is missing. If both are null, the default
            // titles without a placeholder are used.
            val authFactorType =
                if (getViewModel().cyraRenInfo?.authFactorType == null) {
                    getViewModel().cyraRenInfo?.authFactorName
                } else {
                    getViewModel().cyraRenInfo?.authFactorType
                }

            val companyName = getViewModel().getOrganization().name
            val cyraRenType = getViewModel().cyraRenInfo?.cyraRenType
            // Every type other than DEVICE_ADDED, including null, gets the removed-device header
            // and explanation.
            if (cyraRenType ==
                CyraRenType.DEVICE_ADDED
            ) {
                view.run {
                    quarantineInformationPrimerHeader.text =
                        if (authFactorType == null) {
                            getString(R.string.new_device_default_title)
                        } else {
                            getString(R.string.new_device_title, authFactorType)
                        }
                    quarantineInformationPrimerExplanation.text =
                        getString(
                            R.string.quarantine_information_primer_explanation_device_added,
                            companyName,
                        )
                }
            } else {
                view.run {
                    quarantineInformationPrimerHeader.text =
                        if (authFactorType == null) {
                            getString(R.string.removed_device_default_title)
                        } else {
                            getString(R.string.removed_device_title, authFactorType)
                        }
                    quarantineInformationPrimerExplanation.text =
                        getString(
                            R.string.quarantine_information_primer_explanation_device_removed,
                            companyName,
                        )
                }
            }

            // Set in both branches. The organization name fills each string.
            quarantineInformationPrimerUsability.text =
                getString(R.string.quarantine_not_me_desc, companyName)
            alertTimeReportIcon.contentDescription =
                getString(R.string.quarantine_not_me_content_desc, companyName)

            primaryButton.setOnClickListener {
                onPrimaryClick()
            }
            secondaryButton.setOnClickListener {
                onSecondaryClick()
            }
        }
    }
}
