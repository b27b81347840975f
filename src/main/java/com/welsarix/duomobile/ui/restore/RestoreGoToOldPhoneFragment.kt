/*
 * Shows a view-binding screen with one button that records a scan_qr_code click and runs
 * RestoreNavigationAction.SCAN_INSTANT_RESTORE on the nav controller. Like the helpdesk screen, it
 * keeps a DelegatingTracker supplied through bindViewModel in a ViewModelHolder and reads it back,
 * with a cast, for the click, presenter, screen tracker and back handling. Its layout comes from
 * GoToOldPhoneBindingInflater.inflater, cast to ViewButtonBinding.
 */
package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.ui.binding.ViewButtonBinding
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment
import com.welsarix.duomobile.ui.base.BaseViewModel
import restore.GoToOldPhoneBindingInflater
import restore.RestoreNavigationAction
import unnamed.DelegatingTracker

/**
 * Unlike the helpdesk screen, this one reaches its view model only through viewModelHolder. It
 * tells how to show the instant restore QR code on the old phone; the button opens the scanner.
 */
internal class RestoreGoToOldPhoneFragment :
        BaseViewBindingFragment<ViewButtonBinding>(), ViewModelHost, ScreenTrackable {
    private val viewModelHolder = ViewModelHolder(DelegatingTracker::class.java)
    val screenName: String = "restore.ir.phone_yes"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! throws if binding is null here. The view model is fetched when the button is
        // tapped, not when the listener is set.
        binding!!.button.setOnClickListener {
            val viewModel = viewModelHolder.getViewModel() as DelegatingTracker
            viewModel.trackButtonClick(viewModel, "scan_qr_code", emptyMap<String, String>())
            RestoreNavigationAction.SCAN_INSTANT_RESTORE.invoke(findNavController())
        }
    }

    override fun bindViewModel(vm: ViewModel) {
        viewModelHolder.bindViewModel(vm)
    }

    override fun getScreenTracker(): ScreenTracker =
        viewModelHolder.getViewModel() as DelegatingTracker
    override val presenter: BaseViewModel
        get() = viewModelHolder.getViewModel() as DelegatingTracker

    /**
     * The getter returns a new lambda on each read, and the cast fails if the inflater yields any
     * other binding type.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewButtonBinding
        get() = { inflater, parent, attach ->
            GoToOldPhoneBindingInflater.inflater.invoke(inflater, parent, attach) as ViewButtonBinding
        }

    override fun getViewModelClass(): Class<*> = viewModelHolder.viewModelClass

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenName)

    override fun handleBackPressed() {
        getScreenTracker().onBackPressed()
    }
}
