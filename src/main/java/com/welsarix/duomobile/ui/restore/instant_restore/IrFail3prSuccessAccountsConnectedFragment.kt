package com.welsarix.duomobile.ui.restore.instant_restore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.EnrollmentThirdPartyAccountLinkedFragmentArgs
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.ActionNavToAccounts
import app.restore2.IrFail3prSuccessAccountsConnectedFragmentArgs
import app.restore2.SecondaryAnalyticsViewModel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import restore.RestoreStepFragmentArgs

/**
 * Restore step shown when third-party restore worked but instant restore did not: the
 * third-party accounts are connected. "ok" goes on with enrollment when an account was created
 * there, else back to the account list.
 */
class IrFail3prSuccessAccountsConnectedFragment : RestoreStepFragment(), ScreenTrackable {
    val viewModelLazy = viewModels<SecondaryAnalyticsViewModel>()
    val screenId: String = "restore.3pr.success.ir_fail"
    private val irFailArgs: IrFail3prSuccessAccountsConnectedFragmentArgs by navArgs()

    /** The step's texts and illustration come from this screen's arguments, with their defaults. */
    override val stepArgs: RestoreStepFragmentArgs
        get() = irFailArgs.let {
            RestoreStepFragmentArgs(it.titleStringId, it.descriptionStringId, it.buttonLabelStringId, it.illustrationDrawableId)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The assignment below runs after the base setup, on every view creation.
        super.onViewCreated(view, savedInstanceState)
        viewModelLazy.value.isShowing = irFailArgs.didCreateAccount
    }

    override fun getScreenTracker(): ScreenTracker = viewModelLazy.value

    override val presenter: SecondaryAnalyticsViewModel
        get() = viewModelLazy.value

    override fun updateContent() {
        val viewModel = viewModelLazy.value
        // "ok" is tracked before navigating.
        viewModel.trackButtonClick(viewModel, "ok", emptyMap<String, String>())
        val navController = findNavController()
        if (viewModel.isShowing) {
            navController.navigate(R.id.enrollment_3p_account_linked_destination, EnrollmentThirdPartyAccountLinkedFragmentArgs().toBundle(), null)
        } else {
            try {
                // Throws when nav_accounts is not on the back stack. Non-inclusive, so
                // nav_accounts itself stays as the visible screen.
                navController.getBackStackEntry(R.id.nav_accounts)
                navController.popBackStack(R.id.nav_accounts, false)
            } catch (e: IllegalArgumentException) {
                navController.navigate(ActionNavToAccounts(null, false))
            }
        }
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenId)

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
