/*
 * Shows the final restore step, whose description and analytics screen name both depend on the
 * restoreMode navigation argument; its button goes to the account list. The view model is not
 * created here: as a ViewModelHost, the fragment receives it through bindViewModel and keeps it in
 * a ViewModelHolder, whose class getViewModelClass reports. onViewCreated copies restoreMode into
 * that view model. The click handler, presenter, screen tracker and back handling each read the
 * view model back through the holder with a cast to RestoreAccountsLinkedViewModel.
 */
package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.base.BaseViewModel
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.LottieAnimation
import com.welsarix.duomobile.ui.enrollment.StepScreen

/**
 * The end of a restore: the accounts are linked again, by instant restore or by the third-party
 * restore password; done goes to the account list.
 */
class RestoreAccountsLinkedFragment : BackHandlingFragment(), ViewModelHost, ScreenTrackable {
    private val viewModelHolder = ViewModelHolder(RestoreAccountsLinkedViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.restore_accounts_linked_title),
                description = stringResource(
                    when (navArgs<RestoreAccountsLinkedFragmentArgs>().value.restoreMode) {
                        RestoreMode.INSTANT_RESTORE -> R.string.restore_accounts_linked_ir_description
                        RestoreMode.THIRD_PARTY -> R.string.restore_accounts_linked_3pr_description
                    }
                ),
                image = { LottieAnimation(R.raw.linked) },
            ) {
                EnrollmentButton(stringResource(R.string.restore_accounts_linked_button), ::onDoneClick)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val restoreMode = navArgs<RestoreAccountsLinkedFragmentArgs>().value.restoreMode
        (viewModelHolder.getViewModel() as RestoreAccountsLinkedViewModel).restoreMode = restoreMode
    }

    private fun onDoneClick() {
        val viewModel = viewModelHolder.getViewModel() as RestoreAccountsLinkedViewModel
        viewModel.trackButtonClick(viewModel, "done", emptyMap())
        // The end of a restore is a moment to ask for a review; the list asks when one is due.
        findNavController().navigate(ActionNavToAccounts(null, true))
    }

    override fun bindViewModel(vm: ViewModel) {
        viewModelHolder.bindViewModel(vm)
    }

    override fun getScreenTracker(): ScreenTracker =
        viewModelHolder.getViewModel() as RestoreAccountsLinkedViewModel
    override val presenter: BaseViewModel
        get() = viewModelHolder.getViewModel() as RestoreAccountsLinkedViewModel
    override fun getViewModelClass(): Class<*> = viewModelHolder.viewModelClass

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(
        when (navArgs<RestoreAccountsLinkedFragmentArgs>().value.restoreMode) {
            RestoreMode.INSTANT_RESTORE -> "restore.ir.success"
            RestoreMode.THIRD_PARTY -> "restore.3pr.success"
        }
    )

    override fun handleBackPressed() {
        getScreenTracker().onBackPressed()
    }

    /**
     * The two ways a restore can finish; each value selects one description string and one screen
     * name.
     */
    enum class RestoreMode {
        INSTANT_RESTORE,
        THIRD_PARTY
    }
}
