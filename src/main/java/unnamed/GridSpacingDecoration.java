/*
 * Sets the spacing around each item of a RecyclerView laid out as a grid of cards. View type 100
 * gets no spacing at all. View type 101 gets full padding above and below plus outer side insets.
 * Every other item gets padding below, half padding between columns, and an outer inset from
 * computeSideOffset on the grid's left and right edges, with columns counted from adapter position
 * 2.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int bottom;
        int top;
        int left;
        int right;
        int dimensionPixelOffset = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.fragment_padding);
        int dimensionPixelOffset2 = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.half_fragment_padding);
        RecyclerView.Adapter typedAdapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // For type 100, top also stays 0, so that view type ends with all four offsets at 0.
        if (typedAdapter.getItemViewType(position) == 100) {
            bottom = 0;
        } else {
            bottom = dimensionPixelOffset;
        }
        if (typedAdapter.getItemViewType(position) == 101) {
            top = dimensionPixelOffset;
        } else {
            top = 0;
        }
        int viewType = typedAdapter.getItemViewType(position);
        // Grid positions are counted from 2. For example, with spanCount 3, position 5 is column 0
        // and takes the outer left inset, while position 7 is column 2 and takes the outer right
        // inset. Positions 0 and 1 get both insets.
        int spanCount = this.spanCount;
        if (viewType != 100) {
            if (viewType != 101) {
                // Only the first column of the grid gets the extra outer inset on the left.
                if (position >= 2 && (position - 2) % spanCount != 0) {
                    left = dimensionPixelOffset2;
                } else {
                    left = computeSideOffset(parent) + dimensionPixelOffset2;
                }
            } else {
                left = computeSideOffset(parent) + dimensionPixelOffset2;
            }
        } else {
            left = 0;
        }
        int viewType2 = typedAdapter.getItemViewType(position);
        if (viewType2 == 100) {
            right = 0;
        } else {
            if (viewType2 != 101) {
                // Only the last column of the grid gets the extra outer inset on the right.
                int lastColumn = spanCount - 1;
                if (position < 2 || (position - 2) % spanCount == lastColumn) {
                    right = computeSideOffset(parent) + dimensionPixelOffset2;
                } else {
                    right = dimensionPixelOffset2;
                }
            } else {
                right = computeSideOffset(parent) + dimensionPixelOffset2;
            }
        }
        rect.set(left, top, right, bottom);
    }

    // Centres the cards of a full row, never returning less than half the fragment padding.
    public final int computeSideOffset(RecyclerView parent) {
        int dimensionPixelOffset = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.fragment_padding);
        int dimensionPixelSize = parent.getContext().getResources().getDimensionPixelSize(R.dimen.account_card_max_width);
        // For a width of 1080, spanCount 2, padding 32 and card width 400, this gives (1080 - 96 -
        // 800) / 2 = 92. On a width of 800 the result is -48, which falls back to the half
        // padding.
        return Math.max(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.half_fragment_padding), (parent.getWidth() - (this.spanCount + 1) * dimensionPixelOffset - dimensionPixelSize * this.spanCount) / 2);
    }
}
