/*
 * Provides an abstract account card whose views come from an AccountCardBinding inflated lazily
 * into the card, and switches the card's root ConstraintLayout between layout variants. Each
 * variant is a ConstraintSet cloned once, on first use, from its layout resource.
 * applyCollapsedConstraints and applyFullyExpandedConstraints apply a set to the card's first
 * child, which is expected to be the inflated root. The expanded path picks the enabled or
 * disabled set from the view model and adds logo-size adjustments on a copy when a logo drawable
 * is present.
 */
package app.accountlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import app.ui.binding.AccountCardBinding
import app.ui2.CustomerLogoConstraints
import com.welsarix.duomobile.R

abstract class AccountCardView3 : AccountCardView2 {

    override fun getAccountDisabledDecorationsGroup(): Group = this.binding.groupAccountDisabledDecorations
    override fun getAccountLabel(): TextView = this.binding.accountLabel
    override fun getAccountTypeLabel(): TextView = this.binding.accountTypeLabel
    override fun getColorBar(): View = this.binding.colorBar
    override fun getCustomerLogo(): ImageView = this.binding.customerLogo
    private val customerLogoBackground: View
        get() = this.binding.customerLogoBackground
    /**
     * Inflated with this card as parent, so the layout's root becomes the card's child; the view
     * accessors above read through getBinding and so trigger this inflation on first access.
     */
    private val cardBinding: AccountCardBinding by lazy {
        AccountCardBinding.inflate(LayoutInflater.from(context), this)
    }
    override fun getBinding(): AccountCardBinding = cardBinding
    private val dimmedViews: List<View> by lazy {
        listOf(accountLabel, customerLogo, customerLogoBackground)
    }
    override fun getViewsDimWhenDisabled(): List<View> = dimmedViews
    /**
     * Cloning reads the layout resource, so each set is built only once per card and reused on
     * later calls.
     */
    private val defaultConstraints: ConstraintSet by lazy {
        ConstraintSet().apply { clone(context, R.layout.account_card) }
    }
    private val collapsedConstraints: ConstraintSet by lazy {
        ConstraintSet().apply { clone(context, R.layout.account_card_simplified) }
    }
    private val fullyExpandedConstraints: ConstraintSet by lazy {
        ConstraintSet().apply {
            clone(context, R.layout.account_card_expanded)
            // The refresh group, the timer and the disabled decorations keep the visibility their
            // observers gave them.
            setVisibilityMode(R.id.group_refresh_passcode, ConstraintSet.VISIBILITY_MODE_IGNORE)
            setVisibilityMode(R.id.totp_countdown_timer, ConstraintSet.VISIBILITY_MODE_IGNORE)
            setVisibilityMode(R.id.group_account_disabled_decorations, ConstraintSet.VISIBILITY_MODE_IGNORE)
        }
    }
    private val expandedDisabledConstraints: ConstraintSet by lazy {
        ConstraintSet().apply { clone(context, R.layout.account_card_disabled) }
    }
    val reconnectInstructionConstraints: ConstraintSet by lazy {
        ConstraintSet().apply { clone(context, R.layout.account_card_reconnect_instructions) }
    }

    constructor(context : Context, attrs : AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Applies the collapsed card constraints to the card's layout and resets the logo background.
     */
    fun applyCollapsedConstraints() {
        // The cast fails if the card has no children or its first child is not a ConstraintLayout.
        collapsedConstraints.applyTo(children.firstOrNull() as ConstraintLayout)
        customerLogoBackground.setBackgroundResource(R.drawable.account_card_logo_background)
    }

    /**
     * Applies the expanded card constraints (the disabled variant unless the view model reports
     * otherwise), adjusted to the size of the customer logo when needed.
     */
    fun applyFullyExpandedConstraints() {
        // A null view model, or one whose isEnabled is not true, selects the disabled variant.
        val baseConstraints = if (viewModel?.isEnabled == true) {
            fullyExpandedConstraints
        } else {
            expandedDisabledConstraints
        }

        val logoConstraints = customerLogo.drawable?.let { CustomerLogoConstraints(
            customerLogo,
            resources.getDimensionPixelSize(R.dimen.spacing_9),
            resources.getDimensionPixelSize(R.dimen.account_card_horiz_padding),
            R.id.customer_logo_maxwidth_guideline
        ) }

        val finalConstraints = if (logoConstraints != null) {
            // Copies the base set before CustomerLogoConstraints changes it, so the cached lazy
            // set stays unchanged for later calls.
            ConstraintSet().apply {
                clone(baseConstraints)
                logoConstraints.invoke(this)
            }
        } else {
            baseConstraints
        }

        finalConstraints.applyTo(children.firstOrNull() as ConstraintLayout)
        // The logo background is hidden when there is no drawable, which is also the case where no
        // logo adjustments were applied.
        customerLogoBackground.visibility = if (customerLogo.drawable != null) View.VISIBLE else View.GONE
    }


    companion object {
        const val DEFAULT_STATE = 0
    }
}
