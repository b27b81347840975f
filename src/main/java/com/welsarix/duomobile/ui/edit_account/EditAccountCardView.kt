package com.welsarix.duomobile.ui.edit_account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.AccountCardModel
import unnamed.AccountCardView2
import unnamed.CardUpdateFunction
import unnamed.ClickListenerAdapter
import app.addaccount.scan.EditorActionHandler
import unnamed.InquiryCallback
import unnamed.ListenerAdapter
import unnamed.TextChangeListener
import unnamed.ViewModelRef

class EditAccountCardView(context: Context, attrs: AttributeSet?) : AccountCardView2(context, attrs) {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    private fun setUpView(viewModel: ViewModelRef) {
        // Edit mode shows only the suggested icon and the editable title, hiding group, territory
        // and tag views.
        applyExpandedConstraints()
        binding.suggestedIcon.visibility = View.VISIBLE
        binding.groupIcon.visibility = View.GONE
        binding.territoryTitle.visibility = View.GONE
        binding.territoryUrl.visibility = View.GONE
        binding.tags.visibility = View.GONE
        updateAdminIcons(viewModel.account.getAdminState())
    }

    fun bindViewModel(viewModel: ViewModelRef) {
        attachViewModel(viewModel)
        setUpView(viewModel)
        // The name is set before the text listener is added, so loading the initial value does not
        // count as an edit.
        binding.accountTitle.setText(viewModel.account.getName())
        binding.accountTitle.setOnEditorActionListener(
            EditorActionHandler(viewModel, 0)
        )
        binding.accountTitle.addTextChangedListener(TextChangeListener(viewModel, 1))
        binding.deleteView.setOnClickListener(ClickListenerAdapter(InquiryCallback(viewModel, 8)))
    }

    override fun unbind(viewModel: AccountCardModel) {
        val specificViewModel = viewModel as ViewModelRef
        specificViewModel.cardState.removeObservers(lifecycleOwner)
        specificViewModel.cardEvents.removeObservers(lifecycleOwner)
    }

    override fun onBound(viewModel: AccountCardModel) {
        val specificViewModel = viewModel as ViewModelRef

        // Reset before observing, since observe can deliver the current value straight away.
        isInitialized = false
        // All three observers use the card's lifecycleOwner, so they stop receiving updates when
        // it is destroyed.
        specificViewModel.cardState.observe(
            lifecycleOwner, ListenerAdapter(5, CardUpdateFunction(this, 0))
        )
        specificViewModel.cardEvents.observe(
            lifecycleOwner, ListenerAdapter(5, CardUpdateFunction(this, 1))
        )
        specificViewModel.editingState.observe(
            lifecycleOwner, ListenerAdapter(5, CardUpdateFunction(this, 2))
        )
    }
}
