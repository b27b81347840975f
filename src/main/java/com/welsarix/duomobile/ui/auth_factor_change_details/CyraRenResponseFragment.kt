package com.welsarix.duomobile.ui.auth_factor_change_details

import analytics.UiActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.cyraren.CyraRenResponseFragmentArgs
import app.cyraren.CyraRenViewModel
import app.cyraren.MessagingBindingInflater
import app.cyraren.ResponseClickListener
import app.ui.binding.MessagingBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Confirms the answer given on the details screen: reported as fraud (access remains when the
 * alert could not quarantine) or confirmed as the user's own change.
 */
class CyraRenResponseFragment(
    securityAlertViewModelInTests: Lazy<CyraRenViewModel>? = null,
) : BaseViewBindingFragment<MessagingBinding>() {
    val args: CyraRenResponseFragmentArgs by navArgs()
    private val securityAlertViewModel = securityAlertViewModelInTests ?: cyraRenViewModels()

    override val presenter: CyraRenViewModel
        get() = securityAlertViewModel.value

    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MessagingBinding
        get() = MessagingBindingInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> MessagingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCyraRenExit(presenter, UiActionHandler(10, this))
        val binding = binding!!
        binding.titleView.setText(if (args.hasReportedFraud) R.string.security_alert_reported_title else R.string.security_alert_confirmed_title)
        binding.descView.setText(if (args.hasReportedFraud) R.string.security_alert_reported_body else R.string.security_alert_confirmed_body)
        binding.descView.visibility = View.VISIBLE
        binding.actionButton.setText(R.string.security_alert_okay)
        binding.actionButton.setOnClickListener(ResponseClickListener(this, 0))
        binding.learnMoreLink.setText(R.string.security_alert_learn_more)
        binding.learnMoreLink.visibility = View.VISIBLE
        binding.learnMoreLink.setOnClickListener(ResponseClickListener(this, 1))
    }

    companion object {
        const val initialState: Int = 0
    }
}
