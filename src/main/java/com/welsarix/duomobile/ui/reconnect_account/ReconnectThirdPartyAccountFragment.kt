/*
 * Shows the reconnect screen for a third-party account. It has scan and enter-code buttons plus a
 * learn-more text. onCreateView checks the card, learn-more text, guides, both buttons, text and
 * title, and keeps the root, the card, both buttons and the learn-more text in a
 * ReconnectAccountBinding. onViewCreated binds the card to viewModel and attaches three
 * ReconnectThirdPartyClickListener instances on this fragment, numbered 0 to 2. The binding is
 * valid only from onCreateView to onDestroyView.
 */
package com.welsarix.duomobile.ui.reconnect_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.welsarix.duomobile.R
import androidx.navigation.fragment.navArgs
import app.ui.account.BaseViewModelFragment
import app.ui.account.ReconnectThirdPartyAccountFragmentArgs
import app.ui.binding.ReconnectAccountBinding
import app.ui.account.ReconnectThirdPartyClickListener
import androidx.viewbinding.ViewBindings

class ReconnectThirdPartyAccountFragment : BaseViewModelFragment() {
    private val args: ReconnectThirdPartyAccountFragmentArgs by navArgs()
    /**
     * Returned by getInstructionsKey. This screen is the only one using this key.
     */
    private val instructionsKey = "accounts.reconnect.3pr.instructions"
    override fun getScreenTitle(): String = args.pkey
    private var _binding: ReconnectAccountBinding? = null
    /**
     * Throws NullPointerException when read outside the onCreateView–onDestroyView window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reconnect_third_party_account, container, false)
        // id tracks the view being checked so a missing one can be reported
        var id = R.id.account_card
        // The checks are nested in layout order, and the first absent view reaches the throw with
        // its id recorded.
        val accountCard = ViewBindings.findChildViewById(view, R.id.account_card) as ReconnectAccountCardView?
        if (accountCard != null) {
            id = R.id.tpr_learn_more_btn
            // learnMore is a TextView rather than a Button, and it is kept because it gets its own
            // click listener.
            val learnMore = ViewBindings.findChildViewById(view, R.id.tpr_learn_more_btn) as TextView?
            if (learnMore != null) {
                id = R.id.tpr_left_guide
                if ((ViewBindings.findChildViewById(view, R.id.tpr_left_guide) as Guideline?) != null) {
                    id = R.id.tpr_link_enter_code
                    val enterCodeButton = ViewBindings.findChildViewById(view, R.id.tpr_link_enter_code) as Button?
                    if (enterCodeButton != null) {
                        id = R.id.tpr_link_scan
                        val scanButton = ViewBindings.findChildViewById(view, R.id.tpr_link_scan) as Button?
                        if (scanButton != null) {
                            id = R.id.tpr_right_guide
                            if ((ViewBindings.findChildViewById(view, R.id.tpr_right_guide) as Guideline?) != null) {
                                id = R.id.tpr_text
                                if ((ViewBindings.findChildViewById(view, R.id.tpr_text) as TextView?) != null) {
                                    id = R.id.tpr_title
                                    if ((ViewBindings.findChildViewById(view, R.id.tpr_title) as TextView?) != null) {
                                        val root = view as ScrollView
                                        // scanButton takes the fifth slot, enterCodeButton the
                                        // sixth and learnMore the seventh. Only slots three and
                                        // four stay null.
                                        _binding = ReconnectAccountBinding(root, accountCard, null, null, scanButton, enterCodeButton, learnMore)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gives the full resource name of the first missing view, for example
        // tpr_link_enter_code.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.card as ReconnectAccountCardView).bind(viewModel)
        // The learn-more text gets index 0, primaryButton gets 1 and secondaryButton gets 2. Each
        // index's action lives in ReconnectThirdPartyClickListener.
        binding.detailText.setOnClickListener(ReconnectThirdPartyClickListener(this, 0))
        (binding.primaryButton as Button).setOnClickListener(ReconnectThirdPartyClickListener(this, 1))
        (binding.secondaryButton as Button).setOnClickListener(ReconnectThirdPartyClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment may outlive its view, so the references are cleared here and binding throws
        // afterwards.
        _binding = null
    }

    override fun getInstructionsKey(): String {
        return instructionsKey
    }
}
