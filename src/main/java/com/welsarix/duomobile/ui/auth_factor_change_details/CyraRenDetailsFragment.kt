package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.cyraren.CyraRenViewModel
import app.cyraren.DetailsBindingInflater
import app.cyraren.DetailsClickListener
import app.ui.binding.ButtonPanelBinding
import com.welsarix.duokit.model.CyraRenType
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment
import java.text.DateFormat
import java.util.Date

/**
 * Details of a security alert (what changed, where, when and for whom), asking whether the user
 * made the change: "yes" reports it valid, "no" reports fraud; when the alert can quarantine, the
 * fraud answer is offered as pausing the account's access.
 */
class CyraRenDetailsFragment(
    securityAlertViewModelInTests: Lazy<CyraRenViewModel>? = null,
) : BaseViewBindingFragment<ButtonPanelBinding>() {
    private val securityAlertViewModel = securityAlertViewModelInTests ?: cyraRenViewModels()

    override val presenter: CyraRenViewModel
        get() = securityAlertViewModel.value

    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ButtonPanelBinding
        get() = DetailsBindingInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> ButtonPanelBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCyraRenExit(presenter)
        val binding = binding!!
        val alert = presenter.getAlertInfo()
        val canQuarantine = presenter.canQuarantine()

        // captionView is the title, titleView the description below it.
        binding.captionView.text = getString(
            when (alert.cyraRenType) {
                CyraRenType.NEW_AUTH_DEVICE -> R.string.security_alert_new_auth_device_title
                CyraRenType.REMOVED_AUTH_DEVICE -> R.string.security_alert_removed_auth_device_title
                CyraRenType.SSO_PASSWORD_RESET -> R.string.security_alert_password_reset_title
                CyraRenType.BYPASS_CODE_GENERATED -> R.string.security_alert_bypass_code_title
                else -> R.string.security_alert_identity_verification_title
            }
        )
        binding.titleView.setText(R.string.security_alert_details_question)

        // Each row shows only when the alert has its value.
        val details = binding.innerBinding
        showRow(details.customerData, details.customerLabel, presenter.getDuoAccount().name)
        showRow(details.deviceData, details.deviceModelLabel, alert.authFactorName)
        details.deviceNameLabel.text = alert.authFactorType.orEmpty()
        details.deviceNumberLabel.isVisible = false
        showRow(details.ipData, details.ipLabel, alert.ipAddress)
        showRow(details.locationData, details.locationLabel, alert.changeLocation)
        details.sourceData.isVisible = false
        showRow(details.timeData, details.timeLabel as TextView, alert.changeTime?.let { DateFormat.getDateTimeInstance().format(Date(it)) })
        showRow(details.userData, details.userLabel as TextView, alert.ssoEmail ?: alert.username)

        // With quarantine possible, "no" means pausing access; otherwise it is a plain fraud report.
        binding.footerLayout.isVisible = canQuarantine
        binding.tertiaryButton.isVisible = canQuarantine
        binding.secondaryButton.isVisible = !canQuarantine
        binding.primaryButton.setOnClickListener(DetailsClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(DetailsClickListener(this, 0))
        binding.tertiaryButton.setOnClickListener(DetailsClickListener(this, 2))
    }

    private fun showRow(row: View, label: TextView, value: String?) {
        row.isVisible = value != null
        label.text = value.orEmpty()
    }

    companion object {
        const val initialCode: Int = 0
    }
}
