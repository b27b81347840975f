/*
 * Keeps the account list clear of system bars and display cutouts each time insets are applied.
 * Per side it takes the larger of the bar and cutout insets, then uses at least the spacing_2
 * dimension as the side margins of the swipe refresh layout and that inset as the recycler's
 * bottom padding. It needs a non-null fragment binding and returns the insets unconsumed.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.account_list.AccountListFragment
import kotlin.math.max

class AccountListInsetsListener(private val fragment: AccountListFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val spacing = fragment.resources.getDimension(R.dimen.spacing_2).toInt()

        insets.run {
            val barInsets = getInsets(WindowInsets.Type.systemBars())
            val cutoutInsets = getInsets(WindowInsets.Type.displayCutout())

            fragment.binding!!.run {
                (swipeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    val barLeft = max(barInsets.left, cutoutInsets.left)
                    val barRight = max(barInsets.right, cutoutInsets.right)
                    // For example, a 0px bar inset and a 24px cutout against 16px spacing give a
                    // 24px margin.
                    marginStart = max(spacing, barLeft)
                    marginEnd = max(spacing, barRight)
                    swipeRefreshLayout.layoutParams = this
                }
                val bottomPadding = max(barInsets.bottom, cutoutInsets.bottom)
                accountListRecycler.setPadding(accountListRecycler.paddingLeft, accountListRecycler.paddingTop, accountListRecycler.paddingRight, bottomPadding)
            }
        }
        return insets
    }
}
