package com.welsarix.duomobile.ui.enrollment

import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.R
import unnamed.DelegatingTracker

/**
 * The content of an auto restore prompt after enrollment: continue, and a second button to go
 * without what auto restore needs.
 */
@Composable
fun AutoRestorePrompt(
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
    @StringRes skipRes: Int,
    onContinueClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    StepScreen(
        title = stringResource(titleRes),
        description = stringResource(bodyRes),
        image = { Illustration(R.drawable.ill_set_password) },
    ) {
        EnrollmentButton(stringResource(R.string.continue_button_label), onContinueClick)
        EnrollmentButton(stringResource(skipRes), onSkipClick, primary = false)
    }
}

/** Continue on an auto restore prompt: opens the system settings that auto restore needs. */
fun Fragment.openAutoRestoreSettings(viewModel: DelegatingTracker, settingsAction: String) {
    viewModel.trackButtonClick(viewModel, "continue", emptyMap<String, String>())
    startActivity(Intent(settingsAction))
}

/** Going without asks first; confirming goes on to the account list. */
fun Fragment.confirmAutoRestoreSkip(viewModel: DelegatingTracker, @StringRes titleRes: Int, @StringRes messageRes: Int) {
    viewModel.trackButtonClick(viewModel, "skip", emptyMap<String, String>())
    AlertDialog.Builder(requireContext())
        .setTitle(titleRes)
        .setMessage(messageRes)
        .setPositiveButton(R.string.yes) { _, _ -> findNavController().navigate(ActionNavToAccounts(null, false)) }
        .setNegativeButton(R.string.no, null)
        .show()
}
