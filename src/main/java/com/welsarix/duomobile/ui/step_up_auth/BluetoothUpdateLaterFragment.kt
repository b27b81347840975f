/*
 * Shows the screen for putting off the Bluetooth update in a verified transaction. It forwards the
 * try-again and cancel buttons to UpdateLaterViewModel and navigates back whenever that view model
 * emits goBackEvent. The same view model instance is returned as both viewModel and
 * transactionViewModel, so base-class and transaction code act on one object.
 */
package com.welsarix.duomobile.ui.step_up_auth

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel

import com.welsarix.duomobile.ui.base.BaseFragment
import com.welsarix.duomobile.ui.base.BaseViewModel

import fa.UpdateLaterPages
import fa.UpdateLaterViewModel

import j8.FragmentBluetoothUpdateLaterBinding

import k5.NavigationHelper

import a8.TransactionScreen
import a8.TransactionViewModel

class BluetoothUpdateLaterFragment(
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null,
) : BaseFragment<FragmentBluetoothUpdateLaterBinding>(),
    TransactionScreen {

    /**
     * A null producer makes viewModels() use the fragment's default factory; a caller can pass a
     * producer to supply a different factory.
     */
    private val updateLaterViewModel by viewModels<UpdateLaterViewModel>(
        factoryProducer = viewModelFactoryProducer,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateLaterViewModel.goBackEvent.observe(viewLifecycleOwner) { goBack() }

        binding.tryAgainButton.setOnClickListener {
            updateLaterViewModel.tryAgainButtonClicked()
        }

        binding.cancelButton.setOnClickListener {
            updateLaterViewModel.cancelButtonClicked()
        }
    }

    /**
     * The label and screenName use the same string, so keep them equal when renaming.
     */
    override val screen: AnalyticsLabel
        get() = FirebaseOnlyLabel("transactions.verified.bluetooth_update_later")

    override val viewModel: BaseViewModel
        get() = updateLaterViewModel

    override fun goBack() = NavigationHelper.navigateBack(this)

    override val screenName: String
        get() = "transactions.verified.bluetooth_update_later"

    override fun getPages() = UpdateLaterPages.page

    override val transactionViewModel: TransactionViewModel
        get() = updateLaterViewModel
}
