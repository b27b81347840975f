package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cyraren.CyraRenViewModel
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_full_screen_loading, container, false)
        view.findViewById<TextView>(R.id.network_loading_dialog_title)?.text =
            requireContext().getString(R.string.loading_alert)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCyraRenExit(presenter)
    }
}
