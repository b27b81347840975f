package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import authfactor.CyraRenViewModel
import bindings.LoadingViewBinding
import bindingutils.Views
import com.welsarix.duomobile.R
import navdefaults.DefaultNavResultProvider
import navresult.NavResultProvider
import uibinding.bindViewModelToUi

class CyraRenLandingFragment(
    navResultProvider: NavResultProvider = DefaultNavResultProvider(7),
    // A ViewModel can be passed directly in tests to use mocks
    cyraRenViewModelInTests: Lazy<CyraRenViewModel>? = null,
) : Fragment() {

    private var binding: LoadingViewBinding? = null

    /**
     * Scoped to the parent fragment, so both share one instance. This fragment must be nested,
     * since requireParentFragment throws otherwise.
     */
    private val viewModel: Lazy<CyraRenViewModel> =
        cyraRenViewModelInTests ?: viewModels<CyraRenViewModel>(
            ownerProducer = ::requireParentFragment,
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_full_screen_loading, container, false)
        val spinnerView = Views.findChildViewById(view, R.id.loading_spinner)
        if (spinnerView == null) {
            val resourceName = view.resources.getResourceName(R.id.loading_spinner)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val spinnerBinding = LoadingViewBinding.bind(spinnerView)
        binding = LoadingViewBinding(view as LinearLayout, spinnerBinding, 0)
        (spinnerBinding.root as LinearLayout).findViewById<TextView>(R.id.network_loading_dialog_title).text =
            requireContext().getString(R.string.loading_alert)
        return binding!!.root as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not retained while the fragment lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModelToUi(this, viewModel.value)
        // Observing with the view lifecycle removes the observer when the view is destroyed, so
        // recreated views do not stack observers.
        viewModel.value.navigateToEnrollConsent.observe(viewLifecycleOwner) { navigateToEnrollConsentFragment ->
            val controller = findNavController()
            // The action exists only from this destination. If the value arrives again after
            // navigation has left here, navigate would throw, so it is skipped.
            if (controller.currentDestination?.id == R.id.auth_factor_change_landing) {
                controller.navigate(
                    CyraRenLandingFragmentDirections.
                        actionCyraRenLandingToEnrollConsent()
                )
            }
        }
    }
}
