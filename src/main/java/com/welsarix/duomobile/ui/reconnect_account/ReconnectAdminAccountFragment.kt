/*
 * Shows the reconnect screen for an admin account. onCreateView inflates the layout and confirms
 * that every required child exists. It then keeps the root ScrollView, the account card and the
 * scan button in a ReconnectAccountBinding held in _binding. onViewCreated binds the card to the
 * base class's viewModel and makes the button start a scan with the screen title. _binding is only
 * valid between onCreateView and onDestroyView, and the base class receives the pkey argument and
 * the instructions key through the overrides.
 */
package com.welsarix.duomobile.ui.reconnect_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.welsarix.duomobile.R
import androidx.navigation.fragment.navArgs
import app.ui.account.BaseViewModelFragment
import app.ui.account.ReconnectAdminAccountFragmentArgs
import app.ui.binding.ReconnectAccountBinding
import androidx.viewbinding.ViewBindings

class ReconnectAdminAccountFragment : BaseViewModelFragment() {
    /**
     * Read lazily from the fragment's arguments by navArgs. pkey is used both as the screen title
     * and as the scan argument.
     */
    private val args: ReconnectAdminAccountFragmentArgs by navArgs()
    /**
     * Handed to the base class through getInstructionsKey. Each reconnect screen has its own key.
     */
    private val instructionsKey = "accounts.reconnect.admin.instructions"
    override fun getScreenTitle(): String = args.pkey
    private var _binding: ReconnectAccountBinding? = null
    /**
     * Non-null access to _binding. It throws NullPointerException if read before onCreateView sets
     * it or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_reconnect_admin_account, container, false)
        // id tracks the view being checked so a missing one can be reported
        var id = R.id.account_card
        // Each check is nested inside the previous one, so the first missing view stops the chain
        // and leaves its id in id for the throw below.
        val accountCard = ViewBindings.findChildViewById(view, R.id.account_card) as ReconnectAccountCardView?
        if (accountCard != null) {
            id = R.id.dar_left_guide
            if ((ViewBindings.findChildViewById(view, R.id.dar_left_guide) as Guideline?) != null) {
                id = R.id.dar_right_guide
                if ((ViewBindings.findChildViewById(view, R.id.dar_right_guide) as Guideline?) != null) {
                    id = R.id.dar_step_1
                    if ((ViewBindings.findChildViewById(view, R.id.dar_step_1) as TextView?) != null) {
                        id = R.id.dar_step_1_text
                        if ((ViewBindings.findChildViewById(view, R.id.dar_step_1_text) as TextView?) != null) {
                            id = R.id.dar_step_2
                            if ((ViewBindings.findChildViewById(view, R.id.dar_step_2) as TextView?) != null) {
                                id = R.id.dar_step_2_asset
                                if ((ViewBindings.findChildViewById(view, R.id.dar_step_2_asset) as ImageView?) != null) {
                                    id = R.id.dar_step_2_text
                                    if ((ViewBindings.findChildViewById(view, R.id.dar_step_2_text) as TextView?) != null) {
                                        id = R.id.dar_step_3
                                        if ((ViewBindings.findChildViewById(view, R.id.dar_step_3) as TextView?) != null) {
                                            id = R.id.dar_step_3_asset
                                            if ((ViewBindings.findChildViewById(view, R.id.dar_step_3_asset) as ImageView?) != null) {
                                                id = R.id.dar_step_3_link_scan
                                                // Apart from the card, this scan button is the only
                                                // checked view kept. The guides, step texts and
                                                // images are checked for presence and then
                                                // discarded.
                                                val linkScan = ViewBindings.findChildViewById(view, R.id.dar_step_3_link_scan) as Button?
                                                if (linkScan != null) {
                                                    id = R.id.dar_step_3_text
                                                    if ((ViewBindings.findChildViewById(view, R.id.dar_step_3_text) as TextView?) != null) {
                                                        id = R.id.dar_title
                                                        if ((ViewBindings.findChildViewById(view, R.id.dar_title) as TextView?) != null) {
                                                            // The layout root must be a ScrollView, otherwise
                                                            // this cast throws ClassCastException.
                                                            val root = view as ScrollView
                                                            // linkScan fills the fifth slot, the same slot the
                                                            // other reconnect screens use for their scan button.
                                                            // The remaining optional slots stay null.
                                                            _binding = ReconnectAccountBinding(root, accountCard, null, null, linkScan, null, null)
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails. getResourceName turns the last id assigned into its
        // full resource name, so a layout lacking dar_step_2_asset reports that entry.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.card as ReconnectAccountCardView).bind(viewModel)
        // The title, which is args.pkey, is read when the button is clicked, not when the listener
        // is set up.
        binding.primaryButton.setOnClickListener { presenter.startScan(getScreenTitle()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the view references are dropped here. Any later
        // read of binding throws.
        _binding = null
    }

    override fun getInstructionsKey(): String {
        return instructionsKey
    }
}
