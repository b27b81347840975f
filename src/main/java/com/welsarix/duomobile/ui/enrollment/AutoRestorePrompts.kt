package com.welsarix.duomobile.ui.enrollment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import unnamed.DelegatingTracker

/**
 * An auto restore prompt after enrollment: continue opens the system settings that auto restore
 * needs ([settingsAction]); the second button asks to confirm going without it, and then goes on
 * to the account list.
 */
abstract class AutoRestorePromptFragment(
    @StringRes private val titleRes: Int,
    @StringRes private val bodyRes: Int,
    @StringRes private val skipRes: Int,
    @StringRes private val confirmTitleRes: Int,
    @StringRes private val confirmMessageRes: Int,
    private val settingsAction: String,
) : BackHandlingFragment(), ScreenTrackable {
    override val presenter: DelegatingTracker by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            StepScreen(
                title = stringResource(titleRes),
                description = stringResource(bodyRes),
                image = { Illustration(R.drawable.ill_set_password) },
            ) {
                EnrollmentButton(stringResource(R.string.continue_button_label), ::onContinueClick)
                EnrollmentButton(stringResource(skipRes), ::onSkipClick, primary = false)
            }
        }

    private fun onContinueClick() {
        presenter.trackButtonClick(presenter, "continue", emptyMap<String, String>())
        startActivity(Intent(settingsAction))
    }

    /** Going without asks first; confirming goes on to the account list. */
    private fun onSkipClick() {
        presenter.trackButtonClick(presenter, "skip", emptyMap<String, String>())
        AlertDialog.Builder(requireContext())
            .setTitle(confirmTitleRes)
            .setMessage(confirmMessageRes)
            .setPositiveButton(R.string.yes) { _, _ -> findNavController().navigate(ActionNavToAccounts(null, false)) }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun onDismiss2() {
        presenter.onBackPressed()
    }
}
