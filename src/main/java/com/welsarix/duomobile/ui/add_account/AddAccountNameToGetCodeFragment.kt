package com.welsarix.duomobile.ui.add_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.welsarix.duokit.accounts.OtpAccount.AccountType
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.ActionData
import app.addaccount.scan.AddAccountNameToGetCodeFragmentArgs
import unnamed.BaseFragment
import com.welsarix.duomobile.ui.base.BaseViewModel
import unnamed.EventSink
import unnamed.NameAccountViewModel
import unnamed.PiUiInputNumberBinding
import unnamed.ScreenContract
import androidx.viewbinding.ViewBindings

class AddAccountNameToGetCodeFragment : BaseFragment(0), ScreenContract {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: PiUiInputNumberBinding? = null

    private val viewModel: NameAccountViewModel by viewModels()
    private val args: AddAccountNameToGetCodeFragmentArgs by navArgs()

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
        val button = ViewBindings.findChildViewById<Button>(view, R.id.btn_to_name_account)
        if (button != null) {
            missingId = R.id.ill_add_account_name
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.ill_add_account_name) != null) {
                missingId = R.id.title_add_account_name
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_add_account_name)
                if (title != null) {
                    // Assumes the layout root is a ConstraintLayout; any other root throws
                    // ClassCastException.
                    val layout = view as ConstraintLayout
                    // The image view is only checked for presence and is not kept in the binding.
                    binding = PiUiInputNumberBinding(layout, button, title, 0)
                    return layout
                }
            }
        }
        // Reports the resource name of the first view that was not found, for example the title
        // when only it is absent.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The binding is set by onCreateView, which always runs before this, so the non-null
     * assertions hold.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.editText as TextView).setText(
            when (viewModel.accountType) {
                // Used as an expression without else, so a new AccountType needs its own branch
                // here. Duo accounts ask to continue, and all others ask to get a passcode.
                AccountType.DUO_ACCOUNT -> R.string.add_account_name_to_continue
                AccountType.THIRD_PARTY_ACCOUNT,
                AccountType.MAC_OFFLINE_ACCOUNT,
                AccountType.WIN_OFFLINE_ACCOUNT ->
                    R.string.add_account_name_to_get_passcode
            }
        )
        binding!!.btn.setOnClickListener {
            viewModel.onNameAccountClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the views are not held while the fragment outlives its view.
        binding = null
    }

    override val uiViewModel: EventSink
        get() = viewModel

    override fun getScreenLabel(): ActionData {
        return ScreenLabel.WILL_NAME_ACCOUNT
    }

    override val screenViewModel: BaseViewModel
        get() = viewModel
}
