/*
 * Puts the account card into its edit mode and connects it to an edit-account view model.
 * bindViewModel runs the base bind, hides everything except the name field and the save button,
 * fills in the current name, and sends keyboard actions, text edits and save clicks to the view
 * model. onViewModelBound observes three states on the card's lifecycle owner, and unbind removes
 * all observers from those same three states.
 */
package com.welsarix.duomobile.ui.edit_account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import app.accountlist.AccountCardView3
import app.accountlist.AccountViewModel
import app.editaccount.EditAccountStateObserver
import app.editaccount.EditAccountViewModel

/**
 * The account card in its edit mode: the name field and the save button replace the passcode
 * area and the menu.
 */
class EditAccountCardView(context: Context, attrs: AttributeSet?) : AccountCardView3(context, attrs, 0) {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmField
        val DEFAULT_STYLE = 0
    }

    private fun setUpView(viewModel: EditAccountViewModel) {
        // Edit mode shows only the name field and its save button.
        applyFullyExpandedConstraints()
        // The edit group is shown, and the passcode, refresh, countdown, menu and reconnect views
        // are hidden.
        binding.groupEditAccountShow.visibility = View.VISIBLE
        binding.groupPasscodeArea.visibility = View.GONE
        binding.groupRefreshPasscode.visibility = View.GONE
        binding.totpCountdownTimer.visibility = View.GONE
        binding.menuButton.visibility = View.GONE
        binding.reconnectButton.visibility = View.GONE
    }

    fun bindViewModel(viewModel: EditAccountViewModel) {
        bind(viewModel)
        setUpView(viewModel)
        binding.accountNameInput.setText(viewModel.accountName)
        // Done and Go save the text as it is now and return true to consume the action. Any other
        // action returns false, so the default handling still runs.
        binding.accountNameInput.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                viewModel.saveAccountName(textView.text)
                true
            } else {
                false
            }
        }
        // Every edit is reported, so the view model always holds the latest name, not only the
        // saved one.
        binding.accountNameInput.doAfterTextChanged { text -> viewModel.onAccountNameChanged(text) }
        binding.saveAccountButton.setOnClickListener {
            // The click is tracked before the name in the field is saved.
            viewModel.trackButtonClick(viewModel, "save", emptyMap<String, String>())
            viewModel.saveAccountName(binding.accountNameInput.text)
        }
    }

    override fun unbind(viewModel: AccountViewModel) {
        // This throws ClassCastException for any view model that is not an EditAccountViewModel.
        val specificViewModel = viewModel as EditAccountViewModel
        specificViewModel.hasAccountNameState.removeObservers(lifecycleOwner)
        specificViewModel.pendingEventsState.removeObservers(lifecycleOwner)
        specificViewModel.navigationEventsState.removeObservers(lifecycleOwner)
    }

    override fun onViewModelBound(viewModel: AccountViewModel) {
        super.onViewModelBound(viewModel)
        val specificViewModel = viewModel as EditAccountViewModel
        // Each state gets its own EditAccountStateObserver for this card, told apart by the number
        // passed in.
        specificViewModel.hasAccountNameState.observe(lifecycleOwner, EditAccountStateObserver(this, 0)::invoke)
        specificViewModel.navigationEventsState.observe(lifecycleOwner, EditAccountStateObserver(this, 1)::invoke)
        // Null values are dropped here, so the third observer only ever receives a non-null value.
        specificViewModel.pendingEventsState.observe(lifecycleOwner) { error ->
            if (error != null) EditAccountStateObserver(this, 2).invoke(error)
        }
    }
}
