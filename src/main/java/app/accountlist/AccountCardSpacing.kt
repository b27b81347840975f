package app.accountlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accountlist2.AccountCardAdapter
import com.welsarix.duomobile.R
import kotlin.math.max

/**
 * columnCount must be non-zero. The modulo in getItemOffsets throws on zero for card positions
 * from 2 on.
 */
internal class AccountCardSpacing(
    private val columnCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Sets the insets for an item of the account list. Items of view type 100 get no horizontal
     * and no bottom inset, items of view type 101 get the outer inset on both sides. All other
     * items are account cards laid out in [columnCount] columns after the first two positions;
     * the outer columns get the extra inset from [getHorizontalInset] so that the cards stay
     * centered at their max width.
     *
     * @param outRect The rect receiving the view's offsets
     * @param view The view whose offsets are set
     * @param parent The RecyclerView containing the view
     * @param state The state of the parent RecyclerView
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val vertMargin = parent.context.resources.getDimensionPixelOffset(R.dimen.fragment_padding)
        val horizPadding = parent.context.resources.getDimensionPixelOffset(R.dimen.half_fragment_padding)
        val adapter = parent.adapter as AccountCardAdapter
        val adapterPosition = parent.getChildAdapterPosition(view)
        val top = if (adapter.getItemViewType(adapterPosition) == 101)
            vertMargin else 0
        val bottom = if (adapter.getItemViewType(adapterPosition) == 100)
            0 else vertMargin
        val left = when(adapter.getItemViewType(adapterPosition)) {
            100 -> 0
            101 -> horizPadding + getHorizontalInset(parent)
            else -> {
                // Card indices start after the first two adapter positions. With 3 columns,
                // position 5 gives index 3, which is column 0, so that card gets the outer inset
                // on the left.
                val numerator = adapterPosition - 2
                // Positions before 2 get the outer inset on both sides.
                if (numerator < 0 || numerator % columnCount == 0) {
                    horizPadding + getHorizontalInset(parent)
                } else {
                    horizPadding
                }
            }
        }
        val right = when(adapter.getItemViewType(adapterPosition)) {
            100 -> 0
            101 -> horizPadding + getHorizontalInset(parent)
            else -> {
                val numerator = adapterPosition - 2
                // Only the last column gets the outer inset on the right. With one column, every
                // card gets it on both sides.
                if (numerator < 0 || numerator % columnCount == columnCount - 1) {
                    horizPadding + getHorizontalInset(parent)
                } else {
                    horizPadding
                }
            }
        }
        outRect.set(left, top, right, bottom)
    }

    /**
     * Calculates the horizontal inset that centers [columnCount] cards of the maximum card width
     * within the recycler view, but never less than half the fragment padding.
     *
     * @param parent the RecyclerView to calculate the margin to be added to rects for its items
     */
    internal fun getHorizontalInset(parent: RecyclerView) : Int {
        val horizPadding = parent.context.resources.getDimensionPixelOffset(R.dimen.fragment_padding)
        val maxWidth = parent.context.resources.getDimensionPixelSize(R.dimen.account_card_max_width)
        // Example: with padding 16, max width 300, 2 columns and a width of 1000, used = 16*3 +
        // 600 = 648. The inset is (1000 - 648) / 2 = 176.
        val totalUsedPixels = horizPadding * (columnCount + 1) + (maxWidth * columnCount)
        val scrollAmount = (parent.width - totalUsedPixels) / 2
        // A view narrower than the used pixels gives a negative amount, so the half-padding floor
        // applies.
        return max(parent.context.resources.getDimensionPixelOffset(R.dimen.half_fragment_padding), scrollAmount)
    }
}
