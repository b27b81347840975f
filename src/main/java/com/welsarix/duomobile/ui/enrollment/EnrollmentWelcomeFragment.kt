package com.welsarix.duomobile.ui.enrollment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.EnrollmentNavigationActions
import app.enrollment.EnrollmentStartViewModel
import app.enrollment.EnrollmentWelcomeClickListener
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import kotlinx.coroutines.launch
import restore.signInWaitCoroutine

/**
 * The first enrollment screen: add a new account, or restore accounts from a Google Drive backup.
 */
class EnrollmentWelcomeFragment : Fragment(), ScreenTrackable {

    val viewModel: EnrollmentStartViewModel by viewModels {
        viewModelFactory {
            initializer {
                val application = requireActivity().application as DuoMobileApplication
                val component = application.appComponent
                EnrollmentStartViewModel(
                    application,
                    component.signInUtils,
                    component.baseComponent.scopes,
                    component.restoreManagerFactory.build(),
                    component.accountsRepository,
                    arguments?.getBoolean("choose_account_key") ?: false
                )
            }
        }
    }

    /** The Google account chooser; a cancelled or failed sign-in is handed to the view model. */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Signed in: look for a backup and restore from it.
            viewModel.viewModelScope.launch {
                viewModel.signInWaitCoroutine()
            }
        } else {
            viewModel.handleSignInResult(result.data ?: Intent())
        }
    }

    /**
     * This runs on every resume. If accounts are already stored, the fragment navigates on to
     * them; otherwise it starts the task.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.accountsRepository.getAccounts().isEmpty()) {
            viewModel.enqueueAction(EnrollmentNavigationActions.NAV_TO_ACCOUNTS)
        } else {
            viewModel.startupJob.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.enrollment_welcome_title),
                description = stringResource(R.string.enrollment_welcome_description),
                image = { Illustration(R.drawable.ill_phone_with_app) },
            ) {
                EnrollmentButton(stringResource(R.string.enrollment_welcome_button_1_label), { onButtonClick(0) })
                EnrollmentButton(stringResource(R.string.enrollment_welcome_button_2_label), { onButtonClick(1) }, primary = false)
            }
        }
        return view
    }

    private fun onButtonClick(action: Int) {
        EnrollmentWelcomeClickListener(this, action).onClick(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first screen of a fresh install: back leaves the app instead of showing the empty
        // account list, which would open this screen again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { requireActivity().finish() }
        // Navigation blocks from the view model and from restore run against this screen's
        // controller; the sign-in intent opens the account chooser.
        viewModel.resultData.observe(viewLifecycleOwner, Observer<Any?> { action ->
            @Suppress("UNCHECKED_CAST")
            (action as? (NavController) -> Unit)?.let {
                // Run once: back on this screen the last block is not run again.
                viewModel.resultData.value = null
                it.invoke(findNavController())
            }
        })
        viewModel.launchIntent.observe(viewLifecycleOwner, Observer<Any?> { intent ->
            (intent as? Intent)?.let { signInLauncher.launch(it) }
        })
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.APP_WELCOME

    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
        const val ZERO = 0
    }
}
