package com.welsarix.duomobile.ui.auth_factor_change_details

import analytics.UiActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.cyraren.AccessPausedClickListener
import app.cyraren.CyraRenViewModel
import app.cyraren.MessagingLayoutInflater
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.ui.binding.MessagingBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Shown after a device change was reported as fraud on an alert that could quarantine: the
 * account's access is paused until the administrator restores it.
 */
class CyraRenAccessPausedFragment(
    securityAlertViewModelInTests: Lazy<CyraRenViewModel>? = null,
) : BaseViewBindingFragment<MessagingBinding>(),
    ScreenTrackable {
    /** Shared by all screens of the alert flow (see [cyraRenViewModels]). */
    @JvmField
    val viewModel: Lazy<CyraRenViewModel> = securityAlertViewModelInTests ?: cyraRenViewModels()

    override val presenter: CyraRenViewModel
        get() = viewModel.value

    fun getViewModel() = viewModel.value
    override fun getScreenTracker(): ScreenTracker = viewModel.value

    /**
     * Fixed analytics name; it does not depend on the change type or quarantine state.
     */
    fun getAnalyticsName() =
        "security_alert.device_activity.access_paused"

    /** The analytics name above, as the screen's label. */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(getAnalyticsName())

    override fun onDismiss2() {
        getViewModel().onBackPressed()
    }

    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MessagingBinding
        get() = MessagingLayoutInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> MessagingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCyraRenExit(presenter, UiActionHandler(9, this))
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
