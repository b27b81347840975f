/*
 * Renders one account card in the account list and links it to an AccountCardViewModel.
 * onViewModelBound subscribes the card to the view model's LiveData streams using the view's
 * lifecycle owner. unbind removes the same set of observers and cancels the copy-reset job, so the
 * two methods must change together whenever a stream is added or removed. The toggle state chooses
 * the collapsed or expanded layout, and applyEnabledState and the accessibility click label also
 * read it. Most overflow menu items navigate with the account's pkey to the edit, customize or
 * delete destinations. Reorder instead works out a source and a target position from the list
 * fragment and opens the move screen.
 */
package com.welsarix.duomobile.ui.account_list

import app.accountlist.AccountViewModel
import app.accountlist.AccountCardView3
import app.accountlist2.AccountCardActionListener
import app.accountlist2.AccountCardObserver
import app.accountlist2.AccountCardViewModel
import app.accountlist2.ActionAccountsToMoveAccounts
import accounts.DuoAccount
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.MenuItem
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.welsarix.duomobile.R
import app.accounts.OneTimePasscode

/**
 * View for rendering the visual representation of an
 * [AccountCardViewModel] data object and communicates
 * UI and account list events to the view model.
 */
class AccountCardView : AccountCardView3, PopupMenu.OnMenuItemClickListener {

    /**
     * Set through setActionListener; until then the reorder item does nothing, and the reorder
     * code casts it to AccountListFragment.
     */
    private var actionListener: AccountCardActionListener? = null

    /**
     * Starts with the placeholder description, so a hidden passcode is described correctly before
     * any view model is bound.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding.menuButton.setOnClickListener(::onClick)
        updateContentDescription(OneTimePasscode.PLACEHOLDER)
    }

    /**
     * Mirrors onViewModelBound one observer for one; any stream left observed here would keep
     * driving this view after it is unbound.
     */
    override fun unbind(viewModel: AccountViewModel) {
        // The cast throws if an AccountViewModel of another type is bound to this card.
        viewModel as AccountCardViewModel
        viewModel.passcodeFailedEvent.removeObservers(lifecycleOwner)
        viewModel.contentDescription.removeObservers(lifecycleOwner)
        viewModel.announcement.removeObservers(lifecycleOwner)
        viewModel.revealedEvent.removeObservers(lifecycleOwner)
        viewModel.primaryPasscode.removeObservers(lifecycleOwner)
        viewModel.secondaryPasscode.removeObservers(lifecycleOwner)
        viewModel.scale.removeObservers(lifecycleOwner)
        viewModel.backgroundColor.removeObservers(lifecycleOwner)
        viewModel.buttonLabel.removeObservers(lifecycleOwner)
        viewModel.buttonContentDescription.removeObservers(lifecycleOwner)
        viewModel.navigationEvent.removeObservers(lifecycleOwner)
        viewModel.toggleState.removeObservers(lifecycleOwner)
        viewModel.copyResetJob?.cancel()
        binding.totpCountdownTimer.viewModel.codeEventView.removeObservers(lifecycleOwner)
    }

    override fun onViewModelBound(viewModel: AccountViewModel) {
        viewModel as AccountCardViewModel
        needsRebind = false
        viewModel.passcodeFailedEvent.observe(lifecycleOwner, AccountCardObserver(this, 2)::invoke)
        viewModel.contentDescription.observe(lifecycleOwner, AccountCardObserver(this, 3)::invoke)
        viewModel.announcement.observe(lifecycleOwner, AccountCardObserver(this, 4)::invoke)
        viewModel.revealedEvent.observe(lifecycleOwner, AccountCardObserver(this, 5)::invoke)
        viewModel.primaryPasscode.observe(lifecycleOwner, AccountCardObserver(this, 6)::invoke)
        viewModel.secondaryPasscode.observe(lifecycleOwner, AccountCardObserver(this, 7)::invoke)
        viewModel.scale.observe(lifecycleOwner, AccountCardObserver(this, 8)::invoke)
        viewModel.backgroundColor.observe(lifecycleOwner, AccountCardObserver(this, 9)::invoke)
        viewModel.buttonLabel.observe(lifecycleOwner, AccountCardObserver(this, 10)::invoke)
        viewModel.buttonContentDescription.observe(lifecycleOwner, AccountCardObserver(this, 0)::invoke)
        viewModel.navigationEvent.observe(lifecycleOwner, AccountCardObserver(this, 1)::invoke)
        // A null toggle value is treated as expanded.
        viewModel.toggleState.observe(lifecycleOwner) { collapsed ->
            if (collapsed == true) applyCollapsedConstraints() else applyFullyExpandedConstraints()
        }
        // An expired TOTP passcode is replaced while it is shown.
        binding.totpCountdownTimer.viewModel.codeEventView.observe(lifecycleOwner) {
            viewModel.showPasscode(viewModel.oneTimePasscodeManager.generate(viewModel.account, false), false)
        }
    }

    override fun applyEnabledState(accountEnabled: Boolean) {
        super.applyEnabledState(accountEnabled)
        // A missing view model or a null toggle state counts as expanded.
        val isCollapsed = (viewModel as AccountCardViewModel?)?.toggleState?.value == true
        // The passcode area shows only for an enabled, expanded card, and the reconnect button
        // only for a disabled, expanded card; for example, a disabled, collapsed card hides both.
        binding.groupPasscodeArea.visibility = if (accountEnabled && !isCollapsed) {
            VISIBLE
        } else {
            GONE
        }
        binding.reconnectButton.visibility = if (accountEnabled || isCollapsed) {
            GONE
        } else {
            VISIBLE
        }
    }

    /**
     * Hides the countdown timer, pauses its animator if it is running, and cancels its job, then
     * drops the reference so no cancelled job is kept.
     */
    fun resetCardState() {
        binding.totpCountdownTimer.visibility = GONE
        val codeViewModel = binding.totpCountdownTimer.viewModel
        val animator = codeViewModel.animator
        if (animator.isStarted) {
            animator.pause()
        }
        codeViewModel.job?.cancel()
        codeViewModel.job = null
    }

    fun updateContentDescription(passcode: OneTimePasscode) {
        // The placeholder gets a generic hidden description instead of its own text; a real
        // passcode is described through its spacedPasscode value.
        val contentDescription = if (passcode == OneTimePasscode.PLACEHOLDER) {
            resources.getString(R.string.passcode_hidden_content_desc)
        } else {
            // The refreshed passcode is announced only when accessibility focus is already on the
            // passcode view.
            if (binding.accessiblePasscode.isAccessibilityFocused) {
                binding.accessiblePasscode.announceForAccessibility(
                    resources.getString(R.string.passcode_refresh_announcement, passcode.spacedPasscode.value)
                )
            }
            resources.getString(R.string.passcode_content_desc, passcode.spacedPasscode.value)
        }
        binding.accessiblePasscode.contentDescription = contentDescription
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)

        // For window state changes, the event is marked as a subtree content change and given one
        // empty text entry.
        if (event?.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            event.contentChangeTypes = AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            event.text.add("")
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        (viewModel as AccountCardViewModel?)?.takeIf { it.tapToReveal }?.apply {
            val label = if ((viewModel as AccountCardViewModel?)?.toggleState?.value == true) {
                resources.getString(R.string.account_card_collapsed_action_desc)
            } else {
                resources.getString(R.string.account_card_expanded_action_desc)
            }
            info.addAction(AccessibilityNodeInfo.AccessibilityAction(
                AccessibilityNodeInfo.ACTION_CLICK,
                label,
            ))
        }
    }

    /**
     * Returns true for the four handled items; any other id returns false, so the popup treats the
     * click as unhandled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_reorder -> (viewModel as AccountCardViewModel?)?.apply {
                actionListener?.let { listener ->
                    val pkey = pkey
                    // Casts the listener to reach its recycler and list view model; a listener of
                    // another type or a null recycler throws here.
                    val fragment = listener as AccountListFragment
                    val layoutManager = fragment.recycler!!.layoutManager as GridLayoutManager
                    // Current position of this account in the list, or the top if it is not found.
                    val cards = fragment.accountsViewModel.accounts.value as List<AccountCardViewModel>?
                    val fromPosition = if (cards != null) {
                        // indexOfFirst gives -1 when no card has this pkey, and coerceAtLeast
                        // turns that into 0.
                        cards.indexOfFirst { it.pkey == pkey }.coerceAtLeast(0)
                    } else {
                        0
                    }
                    // In portrait, move the account just above the first fully visible card.
                    val toPosition =
                        if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                            // Example: first fully visible position 5 gives a target of 3, while
                            // positions up to 2 give 0; the -1 returned when no item is fully
                            // visible also gives 0, so the target is never negative.
                            if (firstVisible <= 2) 0 else firstVisible - 2
                        } else {
                            // Outside portrait, the target equals the source, so the move screen
                            // opens with the account in its current place.
                            fromPosition
                        }
                    val listViewModel = fragment.accountsViewModel
                    listViewModel.trackButtonClick(listViewModel, "move_account", emptyMap<String, String>())
                    // The two positions travel as the arguments of the navigation action.
                    NavHostFragment.findNavController(fragment).navigate(ActionAccountsToMoveAccounts(fromPosition, toPosition))
                }
            }

            R.id.menu_rename -> (viewModel as AccountCardViewModel?)?.apply {
                logCardButtonClick("rename_account", emptyMap<String, String>())
                // Both flags are false because the edit screen is opened for an existing account.
                navigate(
                    R.id.nav_edit_account,
                    bundleOf(
                        "pkey" to pkey,
                        "isCreatingFirstAccountOfType" to false,
                        "isCreatingAccount" to false,
                    ),
                )
            }

            R.id.menu_customize -> (viewModel as AccountCardViewModel?)?.apply {
                logCardButtonClick("customize_account", emptyMap<String, String>())
                // Customize passes the pkey of otpAccount, while rename passes the view model's
                // own pkey.
                navigate(
                    R.id.nav_customize_account,
                    bundleOf(
                        "pkey" to otpAccount.pkey,
                    ),
                )
            }

            R.id.menu_delete -> (viewModel as AccountCardViewModel?)?.apply {
                logCardButtonClick("delete_account", emptyMap<String, String>())
                // The dialog receives whether the account is a DuoAccount, along with its pkey.
                navigate(
                    R.id.nav_delete_account_dialog,
                    bundleOf(
                        "isDuoAccount" to (otpAccount is DuoAccount),
                        "pkey" to otpAccount.pkey,
                    ),
                )
            }

            else -> return false
        }
        return true
    }

    /**
     * Shows the card's menu. The reorder and customize items are removed when the view model says
     * they do not apply to this account.
     */
    private fun onClick(view: View) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.inflate(R.menu.account_card_context_menu)
        popupMenu.show()
        popupMenu.setOnMenuItemClickListener(this)
        (viewModel as AccountCardViewModel?)?.let {
            // Each flag is read by calling its delegate's getValue with the view model and the
            // matching delegatedProperties entry: 0 for move, 1 for customize.
            if (it.shouldRemoveMoveMenuItemDelegate.getValue(it, AccountCardViewModel.delegatedProperties[0]) as Boolean) {
                popupMenu.menu.removeItem(R.id.menu_reorder)
            }
            if (it.shouldRemoveCustomizeMenuItemDelegate.getValue(it, AccountCardViewModel.delegatedProperties[1]) as Boolean) {
                popupMenu.menu.removeItem(R.id.menu_customize)
            }
        }
    }

    companion object {
        /** Flags value read by the Java observers and listeners of the card. */
        @JvmField
        val NO_FLAGS = 0

        /** Adapter view type of the account card rows. */
        @JvmField
        val VIEW_TYPE = 102
    }

    /**
     * Must be called before the reorder item can act; the reorder code expects an
     * AccountListFragment here.
     */
    fun setActionListener(accountActionListener: AccountCardActionListener) {
        actionListener = accountActionListener
    }
}
