/*
 * Builds a ConstraintLayout for a horizontal-stack UI component. It inflates the stack layout,
 * adds the given child views with fresh ids, then lays them out along the style's axis with a gap.
 * Style values come from HorizontalStack.getStyles(), and each missing part falls back to a
 * default. When styles exist, a ViewStyleTask for the root is queued on holder.third.
 * constraintSet is loaded from the layout before the children are added and is applied to it last.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.HorizontalStack;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements;
import com.jalrador.sdk2.inquiry.steps.ui.components.HorizontalStackComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class HorizontalStackBuilder {

    public static final ConstraintLayout buildView(
            HorizontalStackComponent cmp,
            MultiRoleHolder holder,
            ArrayList parentStyleTasks,
            List childViews,
            HorizontalStack stack) {
        List childViewsList = (List) childViews;
        // holder.second must be a LayoutInflater and holder.third a LinkedList, or the casts
        // throw.
        LayoutInflater layoutInflater = (LayoutInflater) holder.second;
        View view = layoutInflater.inflate(R.layout.pi2_ui_horizontal_stack, null, false);
        // A null inflation result is reported through ExceptionHelper, and null is returned if
        // that call does not throw.
        if (view == null) {
            ExceptionHelper.throwNullPointerMessage("rootView");
            return null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        StyledViewHolder styledViewHolder = new StyledViewHolder(constraintLayout, 2);
        al1 constraintSet = new al1();
        constraintSet.e(constraintLayout);
        Iterable iterableChildViews = childViewsList;
        ArrayList arrayListIds =
                new ArrayList(CollectionSizeKt.sizeOrDefault(10, iterableChildViews));
        Iterator it = iterableChildViews.iterator();
        while (it.hasNext()) {
            View view2 = (View) it.next();
            // Each child gets a generated id so StackConstraints can refer to it through
            // arrayListIds, which keeps child order; saved state is turned off for the children.
            view2.setId(View.generateViewId());
            view2.setSaveEnabled(false);
            constraintLayout.addView(view2);
            arrayListIds.add(Integer.valueOf(view2.getId()));
        }

        HorizontalStack.HorizontalStackComponentStyle style = stack.getStyles();
        StyleElements.Size gapSize;
        Double gapResult;
        // The gap is 16 dp unless the styles, the gap value and its dp are all present; the dp is
        // then converted by DensityConverter and truncated to an int.
        double gapDp = 16.0d;
        if (style != null && (gapSize = style.getGapValue()) != null && (gapResult = gapSize.getDp()) != null) {
            gapDp = gapResult;
        }
        int gap = (int) DensityConverter.dpToPx((double) gapDp);
        StyleElements.Axis axis;
        // A missing style or axis means horizontal.
        if (style == null || (axis = style.getAxisValue()) == null) {
            axis = StyleElements.Axis.HORIZONTAL;
        }
        if (axis == StyleElements.Axis.HORIZONTAL) {
            // Only the horizontal layout receives child sizes; both layouts get the alignment and
            // the pixel gap.
            StackConstraints.applyHorizontal(
                    constraintLayout,
                    constraintSet,
                    parentStyleTasks,
                    arrayListIds,
                    style != null ? style.getChildSizesValue() : null,
                    style != null ? style.getAlignmentValue() : null,
                    gap);
        } else {
            StackConstraints.applyVertical(
                    constraintLayout,
                    constraintSet,
                    parentStyleTasks,
                    arrayListIds,
                    style != null ? style.getAlignmentValue() : null,
                    gap);
        }

        // The style task goes to holder.third, not to parentStyleTasks.
        if (style != null) {
            ViewStyleTask viewStyleTask =
                    new ViewStyleTask(styledViewHolder, 2, style);
            ((LinkedList) holder.third).add(viewStyleTask);
        }

        // Called only after StackConstraints has worked on constraintSet.
        constraintSet.a(constraintLayout);
        return constraintLayout;
    }
}
