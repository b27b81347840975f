/*
 * Asks the user to name a new account before it continues. Before a passcode can be shown, the
 * message says so. For a Duo account, the message asks the user to continue instead. The layout is
 * bound by hand, and a missing view is reported by its ID. The bound views are used only between
 * onCreateView and onDestroyView. The button click records a "name_account" event and passes the
 * NavController to a UiActionHandler built around the view model, which handles the next step.
 */
package com.welsarix.duomobile.ui.add_account

import analytics.UiActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welsarix.duokit.accounts.OtpAccount.AccountType
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import app.addaccount.scan.AccountNameTrackedScreen
import app.addaccount.scan.AddAccountNameToGetCodeFragmentArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.ui.binding.AddAccountTypeBinding
import androidx.viewbinding.ViewBindings

/**
 * Before the new account gets its passcode (or before going on, for a Duo account), the user is
 * asked to name it.
 */
class AddAccountNameToGetCodeFragment : Fragment(), ScreenTrackable {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated rely on
     * that window.
     */
    private var binding: AddAccountTypeBinding? = null

    private val args: AddAccountNameToGetCodeFragmentArgs by navArgs()
    /**
     * Built once for this fragment from the pkey, the first-account-of-type flag and the account
     * type in the navigation arguments.
     */
    private val viewModel: AccountNameTrackedScreen by viewModels {
        viewModelFactory {
            initializer { AccountNameTrackedScreen(args.pkey, args.isCreatingFirstAccountOfType, args.accountType) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_add_account_name_to_get_code,
            container,
            false
        )
        // Every view of the layout must be present; the first missing one is reported by its id.
        var missingId = R.id.btn_to_name_account
        // missingId is moved forward before each lookup, so the error names the view that failed.
        // For example, if the button is found but the illustration is not, the message names
        // ill_add_account_name.
        val button = ViewBindings.findChildViewById<Button>(view, R.id.btn_to_name_account)
        if (button != null) {
            missingId = R.id.ill_add_account_name
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.ill_add_account_name) != null) {
                missingId = R.id.title_add_account_name
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_add_account_name)
                if (title != null) {
                    // If the layout's root is not a ConstraintLayout, this cast throws a
                    // ClassCastException instead of the missing-view error.
                    val layout = view as ConstraintLayout
                    binding = AddAccountTypeBinding(layout, title, button, 2)
                    return layout
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.addAccountTypeName as TextView).setText(
            when (viewModel.accountType!!) {
                AccountType.DUO_ACCOUNT -> R.string.add_account_name_to_continue
                AccountType.THIRD_PARTY_ACCOUNT,
                AccountType.MAC_OFFLINE_ACCOUNT,
                AccountType.WIN_OFFLINE_ACCOUNT ->
                    R.string.add_account_name_to_get_passcode
            }
        )
        binding!!.addAccountTypeIcon.setOnClickListener {
            // The click is tracked before the handler navigates.
            viewModel.trackButtonClick(viewModel, "name_account", emptyMap<String, String>())
            UiActionHandler(7, viewModel).invoke(findNavController())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no view reference outlives the fragment's view.
        binding = null
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.WILL_NAME_ACCOUNT

    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }
}
