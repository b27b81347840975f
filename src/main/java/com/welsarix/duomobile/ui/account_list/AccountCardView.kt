package com.welsarix.duomobile.ui.account_list

import app.accountlist.AccountViewModel
import accountbase.BaseAccountCardView
import accountcard.AccountActionListener
import app.accountlist2.AccountCardViewModel
import accountcard.MoveAccountEvent
import accounts.DuoAccount
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MenuItem
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.welsarix.duomobile.R
import app.accounts.OneTimePasscode

/**
 * View for rendering the visual representation of an
 * [AccountCardViewModel] data object and communicates
 * UI and account list events to the view model.
 */
class AccountCardView : BaseAccountCardView, PopupMenu.OnMenuItemClickListener {

    /**
     * Set through setActionListener. While it is null, the reorder menu item does nothing.
     */
    private var actionListener: AccountActionListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding.menuButton.setOnClickListener(::onClick)
        // The card starts with the hidden-passcode description until a passcode is observed.
        updateContentDescription(OneTimePasscode.PLACEHOLDER)
    }

    /**
     * Observers are removed so a previously bound view model no longer drives this view once it is
     * reused.
     */
    override fun onViewModelUnbound(viewModel: AccountViewModel) {
        // This cast throws if any other AccountViewModel subtype is bound.
        viewModel as AccountCardViewModel
        viewModel.emptyPasscodeEvent.removeObservers(lifecycleOwner)
        viewModel.contentDescription.removeObservers(lifecycleOwner)
        viewModel.announcement.removeObservers(lifecycleOwner)
        viewModel.passcodeClearEvent.removeObservers(lifecycleOwner)
        viewModel.passcode.removeObservers(lifecycleOwner)
        viewModel.unpairedPasscode.removeObservers(lifecycleOwner)
        viewModel.cardScale.removeObservers(lifecycleOwner)
        viewModel.cardBackgroundColor.removeObservers(lifecycleOwner)
        viewModel.showButtonLabel.removeObservers(lifecycleOwner)
        viewModel.showButtonContentDesc.removeObservers(lifecycleOwner)
        viewModel.toastEvent.removeObservers(lifecycleOwner)
        viewModel.collapse.removeObservers(lifecycleOwner)
        viewModel.job?.cancel()
        binding.codeView.viewModel.codeEventView.removeObservers(lifecycleOwner)
    }

    override fun onViewModelBound(viewModel: AccountViewModel) {
        viewModel as AccountCardViewModel
        needsRebind = false
        viewModel.emptyPasscodeEvent.observe(lifecycleOwner) { clearCardPasscode(it) }
        viewModel.contentDescription.observe(lifecycleOwner) { updateContentDescription(it) }
        viewModel.announcement.observe(lifecycleOwner) { announceAccount(it) }
        viewModel.passcodeClearEvent.observe(lifecycleOwner) { resetCardPasscode(it) }
        viewModel.passcode.observe(lifecycleOwner) { accountListPasscode(it) }
        viewModel.unpairedPasscode.observe(lifecycleOwner) { unpairedAccountPasscode(it) }
        viewModel.cardScale.observe(lifecycleOwner) { scaleCard(it) }
        viewModel.cardBackgroundColor.observe(lifecycleOwner) { setBackgroundColor(it) }
        viewModel.showButtonLabel.observe(lifecycleOwner) { showOtpButtonLabel(it) }
        viewModel.showButtonContentDesc.observe(lifecycleOwner) { showOtpButtonContentDesc(it) }
        viewModel.toastEvent.observe(lifecycleOwner) { showToast(it) }
        viewModel.collapse.observe(lifecycleOwner) { collapseCard(it, viewModel) }
        viewModel.refreshEvent.observe(lifecycleOwner) { refreshCard(it, viewModel) }
        binding.codeView.viewModel.codeEventView.observe(lifecycleOwner) { viewModel.onReconnectClick(it) }
    }

    override fun applyEnabledState(accountEnabled: Boolean) {
        super.applyEnabledState(accountEnabled)
        // A null collapse value counts as expanded.
        val isCollapsed = (viewModel as AccountCardViewModel?)?.collapse?.value == true
        // The passcode area shows only when the account is enabled and expanded. The reconnect
        // button shows only when it is disabled and expanded. When collapsed, both are hidden.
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

    fun resetCardState() {
        binding.codeView.visibility = GONE
        val codeViewModel = binding.codeView.viewModel
        val animator = codeViewModel.progressAnimator
        if (animator.isStarted) {
            animator.pause()
        }
        codeViewModel.timerJob?.cancel()
        codeViewModel.timerJob = null
    }

    private fun updateContentDescription(passcode: OneTimePasscode) {
        val contentDescription = if (passcode == OneTimePasscode.PLACEHOLDER) {
            resources.getString(R.string.passcode_hidden_content_desc)
        } else {
            // The refreshed code is spoken only to a user whose focus is already on the passcode.
            if (binding.passcodeContainer.isAccessibilityFocused) {
                binding.passcodeContainer.announceForAccessibility(
                    resources.getString(R.string.passcode_refresh_announcement, passcode.spacedPasscode.value)
                )
            }
            resources.getString(R.string.passcode_content_desc, passcode.spacedPasscode.value)
        }
        binding.passcodeContainer.contentDescription = contentDescription
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)

        // Window state changes are reported as a subtree content change carrying one empty text
        // entry.
        if (event?.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            event.contentChangeTypes = AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            event.text.add("")
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        (viewModel as AccountCardViewModel?)?.takeIf { it.isActive }?.apply {
            val label = if ((viewModel as AccountCardViewModel?)?.collapse?.value == true) {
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

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_reorder -> (viewModel as AccountCardViewModel?)?.apply {
                actionListener?.let { listener ->
                    val pkey = pkey
                    // The listener must be an AccountListFragment. Any other listener type throws
                    // here.
                    val fragment = listener as AccountListFragment
                    val layoutManager = fragment.recycler.layoutManager as GridLayoutManager
                    // Current position of this account in the list, or the top if it is not found.
                    val cards = fragment.accountListViewModel.accountCards.value
                    val fromPosition = if (cards != null) {
                        // indexOfFirst returns -1 when the account is absent, so it is clamped to
                        // position 0.
                        cards.indexOfFirst { it.pkey == pkey }.coerceAtLeast(0)
                    } else {
                        0
                    }
                    // In portrait, move the account just above the first fully visible card.
                    val toPosition =
                        if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                            // Example: if the first fully visible card is at 5, the target is 3.
                            // Positions 0 to 2 all map to 0.
                            if (firstVisible <= 2) 0 else firstVisible - 2
                        } else {
                            // Outside portrait the target equals the source, so the event carries
                            // no position change.
                            fromPosition
                        }
                    val listViewModel = fragment.accountListViewModel
                    listViewModel.trackEvent("move_account")
                    listViewModel.elneMexEvent.value = MoveAccountEvent(fromPosition, toPosition, 0)
                }
            }

            R.id.menu_rename -> (viewModel as AccountCardViewModel?)?.apply {
                trackEvent("rename_account")
                // The screen edits an existing account, so both creation flags are false.
                showToast(
                    R.id.nav_edit_account,
                    bundleOf(
                        "pkey" to pkey,
                        "isCreatingFirstAccountOfType" to false,
                        "isCreatingAccount" to false,
                    ),
                )
            }

            R.id.menu_customize -> (viewModel as AccountCardViewModel?)?.apply {
                trackEvent("customize_account")
                showToast(
                    R.id.nav_customize_account,
                    bundleOf(
                        "pkey" to otpAccount.pkey,
                    ),
                )
            }

            R.id.menu_delete -> (viewModel as AccountCardViewModel?)?.apply {
                trackEvent("delete_account")
                showToast(
                    R.id.nav_delete_account_dialog,
                    bundleOf(
                        "isDuoAccount" to (otpAccount is DuoAccount),
                        "pkey" to otpAccount.pkey,
                    ),
                )
            }

            else -> return false
        }
        // Only the ids handled above return true. Any other id returns false so other listeners
        // can handle it.
        return true
    }

    fun setActionListener(accountActionListener: AccountActionListener) {
        actionListener = accountActionListener
    }
}
