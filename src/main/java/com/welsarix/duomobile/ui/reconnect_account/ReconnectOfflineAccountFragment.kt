/*
 * Shows the reconnect screen for an offline account, which has step-by-step text and a single scan
 * action. onCreateView checks the card, the guides, the scan button and four numbered steps, then
 * keeps the root, the card and the scan button in a ReconnectAccountBinding. onViewCreated binds
 * the card to viewModel and makes the button call presenter.startScan with the screen title. The
 * binding exists only between onCreateView and onDestroyView.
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
import app.ui.account.ReconnectOfflineAccountFragmentArgs
import app.ui.binding.ReconnectAccountBinding
import androidx.viewbinding.ViewBindings

class ReconnectOfflineAccountFragment : BaseViewModelFragment() {
    /**
     * Read lazily by navArgs from the fragment arguments. Its pkey supplies the title and the scan
     * argument.
     */
    private val args: ReconnectOfflineAccountFragmentArgs by navArgs()
    /**
     * Returned by getInstructionsKey. It differs from the keys of the other reconnect screens.
     */
    private val instructionsKey = "accounts.reconnect.offline.instructions"
    override fun getScreenTitle(): String = args.pkey
    private var _binding: ReconnectAccountBinding? = null
    /**
     * Non-null access to _binding. It throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the framework attaches the returned view to container.
        val view = inflater.inflate(R.layout.fragment_reconnect_offline_account, container, false)
        // id tracks the view being checked so a missing one can be reported
        var id = R.id.account_card
        // The checks follow a different order from the admin screen: the scan button is checked
        // between the two guides, and step_4 comes last with no title check.
        val accountCard = ViewBindings.findChildViewById(view, R.id.account_card) as ReconnectAccountCardView?
        if (accountCard != null) {
            id = R.id.tpr_left_guide
            if ((ViewBindings.findChildViewById(view, R.id.tpr_left_guide) as Guideline?) != null) {
                id = R.id.tpr_link_scan
                // The scan button is the only view besides the card that the binding keeps.
                val linkScan = ViewBindings.findChildViewById(view, R.id.tpr_link_scan) as Button?
                if (linkScan != null) {
                    id = R.id.tpr_right_guide
                    if ((ViewBindings.findChildViewById(view, R.id.tpr_right_guide) as Guideline?) != null) {
                        id = R.id.tpr_step_1
                        if ((ViewBindings.findChildViewById(view, R.id.tpr_step_1) as TextView?) != null) {
                            id = R.id.tpr_step_1_text
                            if ((ViewBindings.findChildViewById(view, R.id.tpr_step_1_text) as TextView?) != null) {
                                id = R.id.tpr_step_2
                                if ((ViewBindings.findChildViewById(view, R.id.tpr_step_2) as TextView?) != null) {
                                    id = R.id.tpr_step_2_text
                                    if ((ViewBindings.findChildViewById(view, R.id.tpr_step_2_text) as TextView?) != null) {
                                        id = R.id.tpr_step_3
                                        if ((ViewBindings.findChildViewById(view, R.id.tpr_step_3) as TextView?) != null) {
                                            id = R.id.tpr_step_3_text
                                            if ((ViewBindings.findChildViewById(view, R.id.tpr_step_3_text) as TextView?) != null) {
                                                id = R.id.tpr_step_4
                                                if ((ViewBindings.findChildViewById(view, R.id.tpr_step_4) as TextView?) != null) {
                                                    // The root must be a ScrollView, otherwise the cast
                                                    // throws ClassCastException.
                                                    val root = view as ScrollView
                                                    // linkScan fills the fifth slot, the scan-button
                                                    // slot used by the other reconnect screens. The
                                                    // other optional slots are null.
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
        // Reached only after a failed check. The id last assigned names the missing view, for
        // example tpr_step_3_text.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.card as ReconnectAccountCardView).bind(viewModel)
        // getScreenTitle is evaluated when the button is clicked, so the scan receives args.pkey.
        binding.primaryButton.setOnClickListener { presenter.startScan(getScreenTitle()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references when the view is destroyed. Later reads of binding throw.
        _binding = null
    }

    /**
     * Supplies this screen's instructions key to the base class.
     */
    override fun getInstructionsKey(): String {
        return instructionsKey
    }
}
