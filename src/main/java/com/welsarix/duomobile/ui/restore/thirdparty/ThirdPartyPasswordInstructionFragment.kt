package com.welsarix.duomobile.ui.restore.thirdparty

import android.os.Bundle
import android.view.View

import androidx.lifecycle.e1_2

import base.BaseViewModel
import base.BindingFragment

import bindings.PasswordInstructionBinding

import functions.BindingInflater

import holder.ViewModelHolder
import holder.ViewModelHolderOwner

import passwordinstruction.InstructionBindingInflater
import passwordinstruction.InstructionClickListener
import passwordinstruction.PasswordInstructionViewModel

import screen.TrackedScreen
import screen.TrackedViewModel

class ThirdPartyPasswordInstructionFragment :
    BindingFragment<PasswordInstructionBinding>(),
    ViewModelHolderOwner,
    TrackedScreen {
    val viewModelHolder = ViewModelHolder(PasswordInstructionViewModel::class.java)
    override val screenName = "enrollment.third_party.restore_education"

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        // binding!! throws if the binding is still null here. Both buttons share one listener
        // class, and the integer picks which action it runs.
        binding!!.checkPasswordButton.setOnClickListener(InstructionClickListener(this, 0))
        binding!!.cancelButton.setOnClickListener(InstructionClickListener(this, 1))
    }

    /**
     * Both overrides cast the holder's single view model, so tracking and screen logic see the
     * same object.
     */
    override fun trackedViewModel(): TrackedViewModel = viewModelHolder.viewModel() as PasswordInstructionViewModel

    override fun screenViewModel(): BaseViewModel = viewModelHolder.viewModel() as PasswordInstructionViewModel

    override fun attachViewModel(viewModelStoreOwner: e1_2) {
        viewModelHolder.attach(viewModelStoreOwner)
    }

    override fun bindingInflater(): BindingInflater = InstructionBindingInflater

    /**
     * This reports the class the holder was built with, so callers resolve the same view model
     * type the holder attaches.
     */
    override fun viewModelClass(): Class<*> = viewModelHolder.viewModelClass
}
