package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cyraren.AccessPausedClickListener
import app.cyraren.CyraRenViewModel
import app.cyraren.MessagingLayoutInflater
import app.ui.binding.MessagingBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Shown after a device change was reported as fraud on an alert that could quarantine: the
 * account's access is paused until the administrator restores it.
 */
class CyraRenAccessPausedFragment(
    securityAlertViewModelInTests: Lazy<CyraRenViewModel>? = null,
) : BaseViewBindingFragment<MessagingBinding>() {
    /** Shared by all screens of the alert flow (see [cyraRenViewModels]). */
    @JvmField
    val viewModel: Lazy<CyraRenViewModel> = securityAlertViewModelInTests ?: cyraRenViewModels()

    override val presenter: CyraRenViewModel
        get() = viewModel.value

    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MessagingBinding
        get() = MessagingLayoutInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> MessagingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCyraRenExit(presenter)
        val binding = binding!!
        binding.titleView.setText(R.string.security_alert_access_paused_title)
        binding.descView.setText(R.string.security_alert_access_paused_body)
        binding.descView.visibility = View.VISIBLE
        binding.actionButton.setText(R.string.security_alert_okay)
        binding.actionButton.setOnClickListener(AccessPausedClickListener(this, 1))
        binding.learnMoreLink.setText(R.string.security_alert_learn_more)
        binding.learnMoreLink.visibility = View.VISIBLE
        binding.learnMoreLink.setOnClickListener(AccessPausedClickListener(this, 0))
    }

    companion object {
        const val initialFlag: Int = 0
    }
}
