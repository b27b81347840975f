/*
 * Shows a step screen for a found backup and uses the BackupFound navigation arguments to pick the
 * next restore route when its single button is tapped. The fragment builds a RestoreViewModel from
 * the application's backupSettings, passes the arguments to it in onViewCreated, and exposes it as
 * both presenter and screen tracker. onContinueClick tries instant restore first and then the
 * third-party routes, building each destination's Bundle by hand. A separate navigation result,
 * returning_from_backup_discarded, sends the user to set a new restore password instead.
 */
package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen
import com.welsarix.duomobile.ui.push_os_logon.NavResultProvider
import restore.BackupFoundArgs
import restore.RestoreViewModel

/**
 * A Drive backup was found: continue restores from it, by instant restore (scanning the old phone)
 * or by the third-party restore password, whichever the backup allows.
 */
internal class BackupFoundFragment(
    private val navResultProvider: NavResultProvider = NavResultProvider()
) : BackHandlingFragment(), ScreenTrackable {
    /**
     * The factory lambda runs on the first read of viewModel. requireActivity() throws if the
     * fragment is not attached at that point, and the cast assumes the application is a
     * DuoMobileApplication.
     */
    private val viewModel: RestoreViewModel by viewModels {
        viewModelFactory {
            initializer {
                RestoreViewModel((requireActivity().application as DuoMobileApplication).appComponent.backupSettings)
            }
        }
    }
    val screenName: String = "restore.backups_found"
    private val restoreOptions: BackupFoundArgs by navArgs()

    override val presenter: RestoreViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // This strategy ties the composition to the fragment's view lifecycle, so the composition
        // is disposed when the view is destroyed, not when the fragment is.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.restore_backup_found_title),
                description = stringResource(R.string.restore_backup_found_description),
                image = { Illustration(R.drawable.ill_account_linked) },
            ) {
                EnrollmentButton(stringResource(R.string.restore_backup_found_button), ::onContinueClick)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel receives the arguments only here, in onViewCreated, so they are unset before
        // the view is created.
        viewModel.args = restoreOptions
        // The "returning_from_backup_discarded" key must match, character for character, the key
        // used wherever that result is set for backup_found_destination. Only a true result goes
        // on to setting a restore password.
        navResultProvider.newBaseFragment(R.id.backup_found_destination, this).onResult(
            "returning_from_backup_discarded"
        ) { discarded -> if (discarded == true) onBackupDiscarded() }
    }

    private fun onContinueClick() {
        presenter.trackButtonClick(presenter, "continue", emptyMap<String, String>())
        val options = restoreOptions
        val navController = findNavController()
        // Branch order sets the priority. Instant restore is taken whenever the backup supports
        // it, even when has3PR is also true. The third-party routes are reached only if it does
        // not. With neither flag set, the tap records the click and nothing navigates.
        if (options.hasInstantRestore) {
            val bundle = Bundle()
            bundle.putBoolean("continue_with_3pr_if_available", true)
            bundle.putBoolean("startedFromAccountCard", false)
            // pkey is put explicitly as null, so the key is present in the Bundle with a null
            // value.
            bundle.putString("pkey", null)
            bundle.putBoolean("isAdmin", false)
            bundle.putBoolean("shouldPromptToSetUp3pr", options.shouldPromptToSetUp3pr)
            // Outside the prompting path, didCreateAccount is always passed as false.
            bundle.putBoolean("didCreateAccount", options.shouldPromptToSetUp3pr && options.didCreateAccount)
            navController.navigate(R.id.start_instant_restore, bundle, null)
        } else if (options.shouldPromptToSetUp3pr && options.has3PR) {
            val bundle = Bundle()
            bundle.putBoolean("duo_restore_success", true)
            bundle.putBoolean("shouldPromptToSetUp3pr", true)
            bundle.putBoolean("didCreateAccount", options.didCreateAccount)
            navController.navigate(R.id.restore_3pr_navigation, bundle, null)
        } else if (options.has3PR) {
            navController.navigate(R.id.start_third_party_restore, Bundle(), null)
        }
    }

    /** The third-party backup was discarded: a new restore password is set up instead. */
    private fun onBackupDiscarded() {
        val bundle = Bundle()
        bundle.putBoolean("didCreateAccount", false)
        // didCreateAccount is false on both routes. When prompting, the email is the backup
        // account name, or an empty string if that name is null. Otherwise the set-password screen
        // opens outside the enrollment flow with shouldUpdateThirdPartySecretsSetting set.
        if (restoreOptions.shouldPromptToSetUp3pr) {
            bundle.putString("email", presenter.duoRestoreSettings.getBackupAccountName() ?: "")
            bundle.putBoolean("backupAndAccountAlreadyExist", true)
            findNavController().navigate(R.id.action_proceed_to_set_password_instructions, bundle, null)
        } else {
            bundle.putBoolean("isEnrollmentFlow", false)
            bundle.putBoolean("backupAndAccountAlreadyExist", false)
            bundle.putBoolean("shouldUpdateThirdPartySecretsSetting", true)
            findNavController().navigate(R.id.action_to_3pr_set_password, bundle, null)
        }
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenName)

    override fun getScreenTracker(): ScreenTracker = presenter

    /**
     * Back presses go to the view model; this method does not pop the back stack itself.
     */
    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
