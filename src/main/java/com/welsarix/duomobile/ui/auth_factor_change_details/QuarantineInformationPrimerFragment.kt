/*
 * Fills the primer screen shown before quarantine details, using the alert info and account from
 * the flow's shared view model. onViewCreated chooses the header and explanation strings by
 * whether the change added a device. It formats the auth factor and the account name into them,
 * then attaches QuarantinePrimerClickListener codes to the two buttons. Analytics names follow the
 * alert type, and back presses and screen tracking go to the same view model.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.cyraren.CyraRenViewModel
import app.cyraren.QuarantinePrimerClickListener
import app.cyraren.QuarantinePrimerInflater
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.ui.binding.QuarantineInformationPrimerBinding
import com.welsarix.duokit.model.CyraRenType
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Shown before the details of a device change that can quarantine: explains that answering "not
 * me" pauses the account's access. "Check activity" opens the details with the quarantine option;
 * "it was me" reports the change valid.
 */
class QuarantineInformationPrimerFragment(
    securityAlertViewModelInTests: Lazy<CyraRenViewModel>? = null,
) : BaseViewBindingFragment<QuarantineInformationPrimerBinding>(),
    ScreenTrackable {
    /**
     * A lazy passed to the constructor is used when given; otherwise the flow's shared one is.
     * Either way, value is read only on first use.
     */
    private val securityAlertViewModel = securityAlertViewModelInTests ?: cyraRenViewModels()
    fun getViewModel() = securityAlertViewModel.value
    override fun getScreenTracker(): ScreenTracker = securityAlertViewModel.value
    override val presenter: CyraRenViewModel
        get() = getViewModel()

    /**
     * Because generic types are erased, this cast checks only that the inflater is a
     * three-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> QuarantineInformationPrimerBinding
        get() = QuarantinePrimerInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> QuarantineInformationPrimerBinding

    /**
     * NEW_AUTH_DEVICE maps to the device_added name and REMOVED_AUTH_DEVICE to the device_removed
     * name. Any other type, including null, gets "security_alert.unknown.quarantine_info".
     */
    fun getAnalyticsName() =
        when (getViewModel().alertInfo?.cyraRenType) {
            CyraRenType.NEW_AUTH_DEVICE ->
                "security_alert.device_added.quarantine_info"
            CyraRenType.REMOVED_AUTH_DEVICE ->
                "security_alert.device_removed.quarantine_info"
            else ->
                "security_alert.unknown.quarantine_info"
        }

    /** The analytics name above, as the screen's label. */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(getAnalyticsName())

    override fun handleBackPressed() {
        getViewModel().onBackPressed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // No action handler is passed here, unlike the two Compose screens.
        observeCyraRenExit(presenter)

        // Throws NullPointerException if binding is null; inside this block, the binding's views
        // are in scope.
        with(binding!!) {
            // The type is preferred and the name is the fallback. For example, a null type with a
            // name set shows the name; with both null, the default titles below are used.
            val authFactorType =
                if (getViewModel().alertInfo?.authFactorType == null) {
                    getViewModel().alertInfo?.authFactorName
                } else {
                    getViewModel().alertInfo?.authFactorType
                }

            // The account name is formatted into the explanation, the usability text and the
            // icon's spoken description.
            val companyName = getViewModel().getDuoAccount().name
            val cyraRenType = getViewModel().alertInfo?.cyraRenType
            // Every type other than NEW_AUTH_DEVICE, including null, gets the removed-device header
            // and explanation.
            if (cyraRenType ==
                CyraRenType.NEW_AUTH_DEVICE
            ) {
                // run only scopes the block. The header and explanation properties resolve on the
                // binding from the enclosing with.
                view.run {
                    quarantineInformationPrimerHeader.text =
                        if (authFactorType == null) {
                            // Without a known factor, the title carries no argument.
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

            // These two texts are the same for either alert type.
            quarantineInformationPrimerUsability.text =
                getString(R.string.quarantine_not_me_desc, companyName)
            alertTimeReportIcon.contentDescription =
                getString(R.string.quarantine_not_me_content_desc, companyName)

            // Each listener is built with the fragment and a code: 1 for primaryButton and 0 for
            // secondaryButton.
            primaryButton.setOnClickListener(QuarantinePrimerClickListener(this@QuarantineInformationPrimerFragment, 1))
            secondaryButton.setOnClickListener(QuarantinePrimerClickListener(this@QuarantineInformationPrimerFragment, 0))
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
