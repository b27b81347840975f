/*
 * Shows the closing screen of the alert flow after the user answers, driven by navigation
 * arguments and the shared view model. onCreateView hosts the messaging layout in a ComposeView
 * and passes hasReportedFraud from the arguments, while canQuarantine is read from them inside the
 * content. onViewCreated then hands the presenter to observeCyraRenExit. Analytics names come from
 * the view model's self-reported and quarantine state, and back presses go to the view model.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details

import analytics.UiActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.cyraren.CyraRenResponseFragmentArgs
import app.cyraren.CyraRenViewModel
import app.cyraren.MessagingBindingInflater
import app.cyraren.ResponseClickListener
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.ui.binding.MessagingBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment

class CyraRenResponseFragment :
    BackHandlingFragment(),
    ScreenTrackable {
    /**
     * navArgs reads the fragment's arguments lazily, on first access. It throws if the fragment
     * has no arguments at that point.
     */
    val args: CyraRenResponseFragmentArgs by navArgs()
    private val securityAlertViewModel: CyraRenViewModel by cyraRenViewModels()

    override val presenter: CyraRenViewModel
        get() = securityAlertViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is tied to the view tree's lifecycle, so it ends with the fragment's
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CyraRenResponseScreen(
                    args.hasReportedFraud,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is built from the code 10 and this fragment.
        observeCyraRenExit(presenter, UiActionHandler(10, this))
    }

    fun getViewModel() = securityAlertViewModel
    override fun getScreenTracker(): ScreenTracker = securityAlertViewModel

    /**
     * Self-reported is checked first, so a user who is both self-reported and quarantined gets
     * "security_alert.device_activity.reported". A user who is neither gets
     * "security_alert.device_activity.confirmed".
     */
    fun getAnalyticsName() =
        when {
            getViewModel().getIsUserInSelfReported() ->
                "security_alert.device_activity.reported"
            getViewModel().getIsUserInQuarantine() ->
                "security_alert.device_activity.access_remains"
            else ->
                "security_alert.device_activity.confirmed"
        }

    /** The analytics name above, as the screen's label. */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(getAnalyticsName())

    override fun handleBackPressed() {
        getViewModel().onBackPressed()
    }

    companion object {
        const val initialState: Int = 0
    }
}

/**
 * The screen's content: the messaging layout (MessagingBindingInflater). A change reported as
 * fraud gets the reported title, text, picture and learn-more link; a valid answer on an alert that
 * could pause access gets "no further action needed" alone; any other the confirmed title and text.
 * OK and learn more are ResponseClickListener's.
 */
@Composable
private fun CyraRenResponseFragment.CyraRenResponseScreen(hasReportedFraud: Boolean) {
    AndroidView(factory = { context ->
        val binding = MessagingBindingInflater.INSTANCE.invoke(LayoutInflater.from(context), null, false) as MessagingBinding
        binding.titleView.setText(if (hasReportedFraud) R.string.auth_factor_change_reported_title else if (args.canQuarantine) R.string.quarantine_no_further_action else R.string.auth_factor_change_confirmed_title)
        binding.descView.text = if (hasReportedFraud) getString(R.string.auth_factor_change_reported_body) else if (args.canQuarantine) null else getString(R.string.auth_factor_change_confirmed_body)
        binding.illustrationView.setImageResource(if (hasReportedFraud) R.drawable.fraud_reported else R.drawable.ill_account_linked)
        binding.actionButton.setText(R.string.dialog_OK)
        binding.actionButton.setOnClickListener(ResponseClickListener(this, 0))
        binding.learnMoreLink.setText(R.string.auth_factor_change_reported_link_text)
        binding.learnMoreLink.visibility = if (hasReportedFraud) View.VISIBLE else View.GONE
        binding.learnMoreLink.setOnClickListener(ResponseClickListener(this, 1))
        binding.root
    })
}
