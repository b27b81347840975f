package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import unnamed.BaseViewModel
import unnamed.BindingFragment
import unnamed.RestoreGoToOldPhoneBinding
import unnamed.RestoreGoToOldPhoneViewModel
import unnamed.Trackable
import unnamed.TrackedScreen
import unnamed.ViewClickListener
import unnamed.ViewModelHolder
import unnamed.ViewModelHolderOwner
import unnamed.ViewModelSource

/**
 * Unlike the helpdesk screen, this one takes nothing from RestoreSharedViewModel and reaches its
 * view model only through viewModelHolder.
 */
internal class RestoreGoToOldPhoneFragment :
        BindingFragment<RestoreGoToOldPhoneBinding>(), ViewModelHolderOwner, TrackedScreen {
    private val viewModelHolder = ViewModelHolder(RestoreGoToOldPhoneViewModel::class.java)
    override val screenName: String = "restore.ir.phone_yes"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is read with !!, so this must run after BindingFragment has created it; any
        // earlier call throws.
        binding!!.oldPhoneYesButton.setOnClickListener(ViewClickListener(this, 3))
    }

    override fun bindViewModel(source: ViewModelSource) {
        viewModelHolder.bind(source)
    }

    override val trackable: Trackable
        get() = viewModelHolder.get() as RestoreGoToOldPhoneViewModel
    override val baseViewModel: BaseViewModel
        get() = viewModelHolder.get() as RestoreGoToOldPhoneViewModel

    override val bindingInterface: (LayoutInflater, ViewGroup?, Boolean) -> RestoreGoToOldPhoneBinding
        get() = RestoreGoToOldPhoneBinding::inflate

    override val viewModelClass: Class<*>
        get() = viewModelHolder.viewModelClass
}
