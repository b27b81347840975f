package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.events.SetupOutcomeEvent
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.analytics2.AnalyticsHolder
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.ActionToReconnectAdminAccount
import app.nav.args.ActionToReconnectDuoAccount
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen
import com.welsarix.duomobile.ui.enrollment.composeView
import restore.RestoreNavigationAction
import restore.RestoreOldPhonePromptArgs
import unnamed.DelegatingTracker

/**
 * Prompt screen for the old-phone question of instant restore: with the old phone at hand its QR
 * code reconnects the accounts, without it the help desk has to.
 */
class RestoreOldPhonePromptFragment : BackHandlingFragment(), ScreenTrackable {
    override val presenter: DelegatingTracker by viewModels()

    /**
     * Navigation arguments are read lazily, on first access to the value.
     */
    val args: RestoreOldPhonePromptArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            StepScreen(
                title = stringResource(R.string.restore_old_phone_prompt_title),
                description = stringResource(R.string.restore_old_phone_prompt_description),
                image = { Illustration(R.drawable.ill_old_phone) },
            ) {
                EnrollmentButton(stringResource(R.string.yes), ::onYesClick)
                EnrollmentButton(stringResource(R.string.no), ::onNoClick, primary = false)
            }
        }

    /** The click is tracked, with no extra properties, before navigating. */
    private fun onYesClick() {
        presenter.trackButtonClick(presenter, "yes", emptyMap<String, String>())
        RestoreNavigationAction.OLD_PHONE_YES.invoke(findNavController())
    }

    /**
     * "No" also records setup outcome 3 before navigating. Started from an account card, that
     * account is reconnected by hand; otherwise the help desk has to reconnect the accounts.
     */
    private fun onNoClick() {
        presenter.trackButtonClick(presenter, "no", emptyMap<String, String>())
        AnalyticsHolder.getEmitter().logEvent(SetupOutcomeEvent(3))
        val options = args
        if (options.startedFromAccountCard) {
            // pkey must be non-null whenever the flow starts from an account card, or the !!
            // throws.
            if (options.isAdmin) {
                findNavController().navigate(ActionToReconnectAdminAccount(options.pkey!!))
            } else {
                findNavController().navigate(ActionToReconnectDuoAccount(options.pkey!!))
            }
        } else {
            findNavController().navigate(R.id.action_to_call_helpdesk)
        }
    }

    /**
     * Key under which this prompt is identified.
     */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel("restore.ir.phone_question")

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun onDismiss2() {
        presenter.onBackPressed()
    }
}
