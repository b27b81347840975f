/*
 * Shows the reconnect screen for a Duo account and offers two actions. onCreateView checks for the
 * card, both guides, the enter-code and scan buttons, the text and the title. It keeps the root,
 * the card and the two buttons in a ReconnectAccountBinding. onViewCreated binds the card to
 * viewModel and gives each button a ReconnectDuoAccountClickListener on this fragment, told apart
 * by an index. The binding lives only from onCreateView to onDestroyView.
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
import app.ui.account.ReconnectDuoAccountFragmentArgs
import app.ui.account.ReconnectDuoAccountClickListener
import app.ui.binding.ReconnectAccountBinding
import androidx.viewbinding.ViewBindings

class ReconnectDuoAccountFragment : BaseViewModelFragment() {
    private val args: ReconnectDuoAccountFragmentArgs by navArgs()
    /**
     * Returned by getInstructionsKey. It is specific to this screen.
     */
    private val instructionsKey = "accounts.reconnect.duo.instructions"
    override fun getScreenTitle(): String = args.pkey
    private var _binding: ReconnectAccountBinding? = null
    /**
     * Throws NullPointerException outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reconnect_duo_account, container, false)
        // id tracks the view being checked so a missing one can be reported
        var id = R.id.account_card
        // The checks run in layout order, and the first missing view sends control to the throw
        // with its id recorded.
        val accountCard = ViewBindings.findChildViewById(view, R.id.account_card) as ReconnectAccountCardView?
        if (accountCard != null) {
            id = R.id.dar_left_guide
            if ((ViewBindings.findChildViewById(view, R.id.dar_left_guide) as Guideline?) != null) {
                id = R.id.dar_right_guide
                if ((ViewBindings.findChildViewById(view, R.id.dar_right_guide) as Guideline?) != null) {
                    id = R.id.dr_link_enter_code
                    // Both buttons are kept for the binding, while the guides and texts are only
                    // checked for presence.
                    val enterCodeButton = ViewBindings.findChildViewById(view, R.id.dr_link_enter_code) as Button?
                    if (enterCodeButton != null) {
                        id = R.id.dr_link_scan
                        val scanButton = ViewBindings.findChildViewById(view, R.id.dr_link_scan) as Button?
                        if (scanButton != null) {
                            id = R.id.dr_text
                            if ((ViewBindings.findChildViewById(view, R.id.dr_text) as TextView?) != null) {
                                id = R.id.dr_title
                                if ((ViewBindings.findChildViewById(view, R.id.dr_title) as TextView?) != null) {
                                    val root = view as ScrollView
                                    // scanButton takes the fifth slot, as the scan button does on
                                    // the other reconnect screens, and enterCodeButton takes the
                                    // sixth. Slots three, four and seven stay null.
                                    _binding = ReconnectAccountBinding(root, accountCard, null, null, scanButton, enterCodeButton, null)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first missing view, for example dr_link_scan when the scan button
        // is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the card is bound, primaryButton gets listener index 0 and secondaryButton gets
        // index 1. What each index does is decided inside ReconnectDuoAccountClickListener. The
        // casts throw if the binding holds views of other types.
        super.onViewCreated(view, savedInstanceState)
        (binding.card as ReconnectAccountCardView).bind(viewModel)
        (binding.secondaryButton as Button).setOnClickListener(ReconnectDuoAccountClickListener(this, 1))
        (binding.primaryButton as Button).setOnClickListener(ReconnectDuoAccountClickListener(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references when the view is destroyed. binding throws afterwards.
        _binding = null
    }

    override fun getInstructionsKey(): String {
        return instructionsKey
    }
}
