/*
 * Shows an EditAccountCardView inside a scroll view and builds its view model from navigation
 * arguments. The factory looks up the account by the pkey argument in the application component's
 * repository and fails at once if there is no such account. It then passes in the repository, the
 * dependencies and the account-creation flags. onCreateView inflates the layout and keeps the
 * card, onViewCreated binds it, and onDestroyView drops it. Back presses and screen tracking are
 * both handed to the view model.
 */
package com.welsarix.duomobile.ui.edit_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.editaccount.EditAccountDependencies
import app.editaccount.EditAccountFragmentArgs
import app.editaccount.EditAccountViewModel
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import androidx.viewbinding.ViewBindings

/**
 * Names (or renames) an account: after adding an account, or from the card menu.
 */
class EditAccountFragment : Fragment(), ScreenTrackable {
    private val parentViewModel: EditAccountFragmentArgs by navArgs()
    /**
     * The view model is created lazily on first access and scoped to this fragment. The
     * initializer runs only when the fragment's store has no instance yet, so the account lookup
     * happens once and the result survives configuration changes.
     */
    private val accountViewModel: EditAccountViewModel by viewModels {
        viewModelFactory {
            initializer {
                val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                val args = parentViewModel
                // A pkey with no stored account throws IllegalStateException while the view model
                // is being created.
                val account = appComponent.accountsRepository.getAccount(args.pkey)
                    ?: throw IllegalStateException("No account found for pkey: " + args.pkey)
                val dependencies = EditAccountDependencies(
                    appComponent.enrollmentNavigationFactory,
                    appComponent.backupSettings,
                    appComponent.accountsRepository,
                    appComponent.autoRestoreFeature,
                )
                EditAccountViewModel(
                    appComponent.app,
                    account,
                    appComponent.accountsRepository,
                    args.isCreatingFirstAccountOfType,
                    dependencies,
                    appComponent.uriColorCache,
                    args.isCreatingAccount,
                )
            }
        }
    }

    private var binding: EditAccountCardView? = null

    fun getViewModel(): EditAccountViewModel = accountViewModel

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.NAME_ACCOUNT

    override fun getScreenTracker(): ScreenTracker = accountViewModel

    override fun handleBackPressed() {
        accountViewModel.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_edit_account, container, false)
        // If the layout lacks the account card, this throws NullPointerException with the resource
        // name of the missing ID.
        val accountCard = (ViewBindings.findChildViewById(view, R.id.account_card) as EditAccountCardView?)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.account_card)}"
            )
        // The layout's root must be a ScrollView, or this cast throws.
        val root = view as ScrollView
        binding = accountCard
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The card is dropped so that the destroyed view is not kept alive by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView always sets the binding before this runs, so the non-null assertion holds
        // between the two callbacks.
        binding!!.bindViewModel(accountViewModel)
    }
}
