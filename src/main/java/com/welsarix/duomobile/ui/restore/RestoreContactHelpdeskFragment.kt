package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import unnamed.BaseViewModel
import unnamed.BindingFragment
import unnamed.RestoreContactHelpdeskBinding
import unnamed.RestoreContactHelpdeskViewModel
import unnamed.RestoreSharedViewModel
import unnamed.Trackable
import unnamed.TrackedScreen
import unnamed.ViewClickListener
import unnamed.ViewModelHolder
import unnamed.ViewModelHolderOwner
import unnamed.ViewModelSource

internal class RestoreContactHelpdeskFragment :
    BindingFragment<RestoreContactHelpdeskBinding>(), ViewModelHolderOwner, TrackedScreen {
    private val viewModelHolder = ViewModelHolder(RestoreContactHelpdeskViewModel::class.java)
    override val screenName: String = "restore.ir.phone_no"
    /**
     * Activity-scoped, so the eventHandler and trackingCtx handed over below come from the
     * instance shared with other screens using the activity as owner.
     */
    private val sharedViewModel: RestoreSharedViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    /**
     * The view model gets eventHandler and trackingCtx before the button listener is attached, so
     * both are in place by the time a tap can arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModelHolder.get() as RestoreContactHelpdeskViewModel).eventHandler = sharedViewModel.eventHandler
        (viewModelHolder.get() as RestoreContactHelpdeskViewModel).trackingCtx = sharedViewModel.trackingCtx
        // binding is read with !!, so this line throws if the binding has not been created yet.
        binding!!.contactHelpdeskButton.setOnClickListener(ViewClickListener(this, 2))
    }

    override fun bindViewModel(source: ViewModelSource) {
        viewModelHolder.bind(source)
    }

    override val trackable: Trackable
        get() = viewModelHolder.get() as RestoreContactHelpdeskViewModel
    override val baseViewModel: BaseViewModel
        get() = viewModelHolder.get() as RestoreContactHelpdeskViewModel

    override val bindingInterface: (LayoutInflater, ViewGroup?, Boolean) -> RestoreContactHelpdeskBinding
        get() = RestoreContactHelpdeskBinding::inflate

    override val viewModelClass: Class<*>
        get() = viewModelHolder.viewModelClass
}
