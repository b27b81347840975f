package com.welsarix.duomobile.ui.restore.instant_restore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.enrollment.EnrollmentThirdPartyAccountLinkedFragmentArgs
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
    override val presenter: SecondaryAnalyticsViewModel by viewModels()

    private val irFailArgs: IrFail3prSuccessAccountsConnectedFragmentArgs by navArgs()

    override val screenId: String = "restore.3pr.success.ir_fail"

    /** The step's texts and illustration come from this screen's arguments, with their defaults. */
    override val stepArgs: RestoreStepFragmentArgs
        get() = irFailArgs.let {
            RestoreStepFragmentArgs(it.titleStringId, it.descriptionStringId, it.buttonLabelStringId, it.illustrationDrawableId)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The assignment below runs after the base setup, on every view creation.
        super.onViewCreated(view, savedInstanceState)
        presenter.isShowing = irFailArgs.didCreateAccount
    }

    override fun updateContent() {
        val viewModel = presenter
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
}
