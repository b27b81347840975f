package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.cyraren.CyraRenViewModel
import app.ui.binding.NetworkLoadingDialogBinding
import bindings.LoadingViewBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * First screen of a security alert: a spinner while the alert loads, after which the view model
 * moves on to the quarantine information or the details screen (or to account-not-found).
 */
class CyraRenLandingFragment(
    // A ViewModel can be passed directly in tests to use mocks
    cyraRenViewModelInTests: Lazy<CyraRenViewModel>? = null,
) : BackHandlingFragment() {

    /** Shared by all screens of the alert flow (see [cyraRenViewModels]). */
    @JvmField
    val cyraRenViewModel: Lazy<CyraRenViewModel> = cyraRenViewModelInTests ?: cyraRenViewModels()

    override val presenter: CyraRenViewModel
        get() = cyraRenViewModel.value

    private var binding: LoadingViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_full_screen_loading, container, false)
        val spinnerView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner)
        if (spinnerView == null) {
            val resourceName = view.resources.getResourceName(R.id.loading_spinner)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val spinnerBinding = NetworkLoadingDialogBinding.bind(spinnerView)
        binding = LoadingViewBinding(view as LinearLayout, spinnerBinding, 0)
        (spinnerBinding.root as LinearLayout).findViewById<TextView>(R.id.network_loading_dialog_title)!!.text =
            requireContext().getString(R.string.loading_alert)
        return binding!!.root as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not retained while the fragment lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCyraRenExit(presenter)
    }
}
