package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen
import com.welsarix.duomobile.ui.enrollment.composeView
import unnamed.DelegatingTracker

/**
 * Without the old phone, the help desk has to reconnect the Duo accounts; the button goes on to
 * the account list.
 */
internal class RestoreContactHelpdeskFragment : BackHandlingFragment(), ScreenTrackable {
    override val presenter: DelegatingTracker by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            StepScreen(
                title = stringResource(R.string.restore_contact_helpdesk_title),
                description = stringResource(R.string.restore_contact_helpdesk_description),
                image = { Illustration(R.drawable.ill_old_phone) },
            ) {
                EnrollmentButton(stringResource(R.string.restore_contact_helpdesk_button), ::onContinueClick)
            }
        }

    private fun onContinueClick() {
        presenter.trackButtonClick(presenter, "contact_helpdesk", emptyMap<String, String>())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel("restore.ir.phone_no")

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun onDismiss2() {
        presenter.onBackPressed()
    }
}
