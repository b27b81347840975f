/*
 * Account card for the reorder screen. Its init inflates the move-card layout, checks that every
 * required child exists, and keeps eight of them in a binding that the overridden getters hand to
 * AccountCardView2. onViewModelBound attaches three observers of an ElneMexCardViewModel to this
 * card, and unbind removes the observers of the same lifecycle owner. A card moved to a new model
 * must therefore be unbound from the old one first, or the old observers keep updating it.
 */
package com.welsarix.duomobile.ui.move_account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.welsarix.duomobile.R
import app.accountlist.AccountCardView2
import app.accountlist.AccountViewModel
import app.elnemex.ElneMexCardEnabledBinder
import app.elnemex.ElneMexCardViewModel
import androidx.viewbinding.ViewBindings
import app.ui.binding.ViewElneMexCardBinding

/**
 * Only the two-argument constructor exists, which is the one layout inflation calls. The default
 * style attribute passed up is always 0.
 */
class ElneMexCardView(
    context: Context, attrs: AttributeSet?
) : AccountCardView2(context, attrs, 0) {

    companion object {

        const val defaultValue = 0

        @JvmField
        val defaultStyleAttr = 0
    }

    /**
     * Assigned only in init, and only once every required child has been found. Every getter below
     * reads it, so calling one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var cardBinding: ViewElneMexCardBinding
    override fun getBinding(): ViewElneMexCardBinding = cardBinding
    override fun getCustomerLogo(): ImageView = cardBinding.customerLogo
    override fun getAccountTypeLabel(): TextView = cardBinding.accountTypeLabel
    override fun getAccountLabel(): TextView = cardBinding.accountLabel
    override fun getColorBar(): View = cardBinding.colorBar
    override fun getAccountDisabledDecorationsGroup(): Group = cardBinding.groupAccountDisabledDecorations
    /**
     * Lazy because property initializers run in declaration order. An eager list here would run
     * before init assigns cardBinding and would throw.
     */
    private val dimmedViews: List<View> by lazy { listOf(accountLabel, customerLogo) }
    override fun getViewsDimWhenDisabled(): List<View> = dimmedViews

    init {
        // Inflated with attachToRoot false so the layout's own root comes back rather than this
        // card. It is then added as a child, and the binding is built from that root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_move_account_card, this, false)
        addView(view)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.account_disabled_text_v4
        // Each level stores the id it is about to look up in missingId before the lookup. When any
        // lookup returns null, control falls out of the nesting to the throw with that id; for
        // example, with color_bar absent the message names R.id.color_bar.
        run {
            // This view, the two padding guidelines, the logo background, the drag handle and the
            // logo barrier must exist but are not kept in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.account_disabled_text_v4) as TextView?) != null) {
                missingId = R.id.account_label
                val accountLabelView = ViewBindings.findChildViewById(view, R.id.account_label) as TextView?
                if (accountLabelView != null) {
                    missingId = R.id.account_type_label
                    val accountTypeLabelView = ViewBindings.findChildViewById(view, R.id.account_type_label) as TextView?
                    if (accountTypeLabelView != null) {
                        missingId = R.id.card_end_padding
                        if ((ViewBindings.findChildViewById(view, R.id.card_end_padding) as Guideline?) != null) {
                            missingId = R.id.card_start_padding
                            if ((ViewBindings.findChildViewById(view, R.id.card_start_padding) as Guideline?) != null) {
                                missingId = R.id.color_bar
                                val colorBarView = ViewBindings.findChildViewById(view, R.id.color_bar) as View?
                                if (colorBarView != null) {
                                    missingId = R.id.customer_logo
                                    val customerLogoView = ViewBindings.findChildViewById(view, R.id.customer_logo) as ImageView?
                                    if (customerLogoView != null) {
                                        missingId = R.id.customer_logo_background
                                        if ((ViewBindings.findChildViewById(view, R.id.customer_logo_background) as View?) != null) {
                                            missingId = R.id.drag_handle
                                            if ((ViewBindings.findChildViewById(view, R.id.drag_handle) as ImageView?) != null) {
                                                missingId = R.id.group_account_disabled_decorations
                                                val group = ViewBindings.findChildViewById(
                                                    view,
                                                    R.id.group_account_disabled_decorations
                                                ) as Group?
                                                if (group != null) {
                                                    missingId = R.id.logo_top_barrier
                                                    if ((ViewBindings.findChildViewById(view, R.id.logo_top_barrier) as Barrier?) != null) {
                                                        missingId = R.id.move_account_down_button
                                                        val downButton = ViewBindings.findChildViewById(
                                                            view,
                                                            R.id.move_account_down_button
                                                        ) as ImageButton?
                                                        if (downButton != null) {
                                                            missingId = R.id.move_account_up_button
                                                            val upButton = ViewBindings.findChildViewById(
                                                                view,
                                                                R.id.move_account_up_button
                                                            ) as ImageButton?
                                                            if (upButton != null) {
                                                                // The layout's root must be a ConstraintLayout or
                                                                // this cast throws ClassCastException. The binding
                                                                // holds the root plus seven children checked above.
                                                                cardBinding = ViewElneMexCardBinding(
                                                                    view as ConstraintLayout, accountLabelView,
                                                                    accountTypeLabelView, colorBarView, customerLogoView,
                                                                    group, downButton, upButton
                                                                )
                                                                // This is the only path that assigns cardBinding,
                                                                // and it skips the throw below.
                                                                return@run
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
            // Reached whenever any lookup failed, so construction aborts and no card is left with
            // a partial binding.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    /**
     * Casts like onViewModelBound, so any other model type throws ClassCastException.
     * removeObservers drops every observer registered with this lifecycleOwner on each of the
     * three sources.
     */
    override fun unbind(model: AccountViewModel) {
        (model as ElneMexCardViewModel).apply {
            announcement.removeObservers(lifecycleOwner)
            selected.removeObservers(lifecycleOwner)
            enabled.removeObservers(lifecycleOwner)
        }
    }

    /**
     * Casts to ElneMexCardModel; any other model type throws ClassCastException.
     */
    override fun onViewModelBound(model: AccountViewModel) {
        (model as ElneMexCardViewModel).apply {
            // Marks the model as bound before the observers attach. Each observe call then
            // delivers the current value once the owner is at least started, so the card is filled
            // in without waiting for a change.
            needsRebind = false
            // The last argument pairs each observer with its source: 0 for the description, 1 for
            // the move-down button, 2 for the move-up button.
            announcement.observe(lifecycleOwner, ElneMexCardEnabledBinder(this@ElneMexCardView, 0)::invoke)
            selected.observe(lifecycleOwner, ElneMexCardEnabledBinder(this@ElneMexCardView, 1)::invoke)
            enabled.observe(lifecycleOwner, ElneMexCardEnabledBinder(this@ElneMexCardView, 2)::invoke)
        }
    }
}
