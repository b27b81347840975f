/*
 * Shows a view-binding screen with one button that records a contact_helpdesk click and opens the
 * account list. Its DelegatingTracker view model arrives through bindViewModel and is kept in a
 * ViewModelHolder. The click handler, presenter, screen tracker and back handling each fetch it
 * from the holder and cast it. The layout comes from RestoreContactHelpdeskBindingInflater, whose
 * result is cast to ConstraintButtonBinding.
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
import app.nav.args.ActionNavToAccounts
import app.ui.binding.ConstraintButtonBinding
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment
import com.welsarix.duomobile.ui.base.BaseViewModel
import restore.RestoreContactHelpdeskBindingInflater
import unnamed.DelegatingTracker

/**
 * Without the old phone, the help desk has to reconnect the Duo accounts; the button goes on to
 * the account list.
 */
internal class RestoreContactHelpdeskFragment :
    BaseViewBindingFragment<ConstraintButtonBinding>(), ViewModelHost, ScreenTrackable {
    private val viewModelHolder = ViewModelHolder(DelegatingTracker::class.java)
    val screenName: String = "restore.ir.phone_no"

    /**
     * The view model is bound before the button listener is attached, so it is in place by the
     * time a tap can arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! throws a NullPointerException if binding is null at this point. The view model
        // is looked up on each tap, not captured when the listener is set, so a later
        // bindViewModel is still seen.
        binding!!.button.setOnClickListener {
            val viewModel = viewModelHolder.getViewModel() as DelegatingTracker
            viewModel.trackButtonClick(viewModel, "contact_helpdesk", emptyMap<String, String>())
            // The false argument differs from the accounts-linked screen, which passes true to the
            // same action.
            findNavController().navigate(ActionNavToAccounts(null, false))
        }
    }

    override fun bindViewModel(vm: ViewModel) {
        viewModelHolder.bindViewModel(vm)
    }

    override fun getScreenTracker(): ScreenTracker =
        viewModelHolder.getViewModel() as DelegatingTracker
    override val presenter: BaseViewModel
        get() = viewModelHolder.getViewModel() as DelegatingTracker

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ConstraintButtonBinding
        get() = { inflater, parent, attach ->
            RestoreContactHelpdeskBindingInflater.INSTANCE.invoke(inflater, parent, attach) as ConstraintButtonBinding
        }

    override fun getViewModelClass(): Class<*> = viewModelHolder.viewModelClass

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenName)

    override fun handleBackPressed() {
        getScreenTracker().onBackPressed()
    }
}
