package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cyraren.CyraRenViewModel
import app.cyraren.QuarantinePrimerClickListener
import app.cyraren.QuarantinePrimerInflater
import app.ui.binding.QuarantineInformationPrimerBinding
import com.welsarix.duokit.model.CyraRenType
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Shown before the details of a device change that can quarantine: explains that answering "not
 * me" pauses the account's access. "It was me" reports the change valid; "check activity" opens
 * the details with the quarantine option.
 */
class QuarantineInformationPrimerFragment(
    securityAlertViewModelInTests: Lazy<CyraRenViewModel>? = null,
) : BaseViewBindingFragment<QuarantineInformationPrimerBinding>() {
    private val securityAlertViewModel = securityAlertViewModelInTests ?: cyraRenViewModels()

    override val presenter: CyraRenViewModel
        get() = securityAlertViewModel.value

    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> QuarantineInformationPrimerBinding
        get() = QuarantinePrimerInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> QuarantineInformationPrimerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCyraRenExit(presenter)
        val binding = binding!!
        val alert = presenter.getAlertInfo()
        // The auth factor's type names the device, else its name; with neither, the plain title.
        val authFactor = alert.authFactorType ?: alert.authFactorName
        val companyName = presenter.getDuoAccount().name
        if (alert.cyraRenType == CyraRenType.NEW_AUTH_DEVICE) {
            binding.title.text = if (authFactor == null) getString(R.string.new_device_default_title) else getString(R.string.new_device_title, authFactor)
            binding.explanation.text = getString(R.string.quarantine_information_primer_explanation_device_added, companyName)
        } else {
            binding.title.text = if (authFactor == null) getString(R.string.removed_device_default_title) else getString(R.string.removed_device_title, authFactor)
            binding.explanation.text = getString(R.string.quarantine_information_primer_explanation_device_removed, companyName)
        }
        binding.quarantineNotMeDesc.text = getString(R.string.quarantine_not_me_desc, companyName)
        binding.quarantineNotMeContentDesc.contentDescription = getString(R.string.quarantine_not_me_content_desc, companyName)
        binding.dismiss.setOnClickListener(QuarantinePrimerClickListener(this, 0))
        binding.checkActivity.setOnClickListener(QuarantinePrimerClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
