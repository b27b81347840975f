/*
 * Grid cell view that shows a color-tinted icon and a check mark and reports clicks. The
 * constructor inflates view_selectable_grid_item, checks that each required view exists and tints
 * the icon with color. It also wires a click that plays haptic feedback and then passes this item
 * to clickHandler. selectedLiveData holds the selected item. While the view is attached, a
 * CheckMarkObserver shows the check only when the selected item's color equals this one's, so
 * onAttachedToWindow and onDetachedFromWindow must stay paired.
 */
package app.accountselect;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.NavDrawerBinding;


import com.welsarix.duomobile.R;

import app.feedback.HapticHelper;

import app.feedback.FeedbackConstant;

public final class SelectableGridItem extends ConstraintLayout {

    public static final int DEFAULT_INDEX = 0;

    public final NavDrawerBinding binding;

    /**
     * Holds a SelectableGridItem or null, and is observed only while this view is attached.
     */
    public final MutableLiveData selectedLiveData;

    public final CheckMarkObserver checkObserver;

    public final kotlin.jvm.functions.Function1 clickHandler;

    public final HapticHelper haptics;

    /**
     * The check mark matches on this color, not on identity, so two items built with the same
     * color would both show it.
     */
    public final int color;

    public SelectableGridItem(MutableLiveData liveData,
                               kotlin.jvm.functions.Function1 clickHandler,
                               int color,
                               Context context)
    {
        super(context, null, 0);

        Intrinsics.checkNotNullParameter(liveData, "selectedLiveData");
        Intrinsics.checkNotNullParameter(context, "context");

        this.selectedLiveData = liveData;
        this.clickHandler = clickHandler;
        this.color = color;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false and then calling addView adds the layout as a child of
        // this view.
        View rootView = inflater.inflate(R.layout.view_selectable_grid_item, this, false);
        addView(rootView);
        // id always names the view currently being looked up, so a failed lookup reports the first
        // missing view. icon_bottom and icon_end are only checked for presence and are not kept.
        int id = R.id.check_bottom;
        Guideline checkBottom = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.check_bottom);
        if (checkBottom != null) {
            id = R.id.checkMark;
            ImageView checkMark = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.checkMark);
            if (checkMark != null) {
                id = R.id.check_start;
                Guideline checkStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.check_start);
                if (checkStart != null) {
                    id = R.id.grid_item;
                    ImageView gridItem = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.grid_item);
                    if (gridItem != null) {
                        id = R.id.icon_bottom;
                        if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.icon_bottom) != null) {
                            id = R.id.icon_end;
                            if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.icon_end) != null) {
                                id = R.id.icon_start;
                                Guideline iconStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.icon_start);
                                if (iconStart != null) {
                                    id = R.id.icon_top;
                                    Guideline iconTop = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.icon_top);
                                    if (iconTop != null) {
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        binding = new NavDrawerBinding(root, checkBottom, checkMark, checkStart, gridItem, iconStart, iconTop, root, 2);
                                        haptics = new HapticHelper(context);
                                        checkObserver = new CheckMarkObserver(this);
                                        androidx.core.widget.ImageViewCompat.setImageTintList(gridItem, ColorStateList.valueOf(color));
                                        // clickHandler is not null-checked, so a null handler
                                        // throws NullPointerException on the first click.
                                        root.setOnClickListener(v -> {
                                            // The feedback plays before the handler runs.
                                            haptics.performFeedback(FeedbackConstant.PRIMITIVE_THUD);
                                            this.clickHandler.invoke(this);
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing. For example, if check_start is absent, id
        // is check_start and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final int getColor() {
        return color;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        CheckMarkObserver observer = checkObserver;
        // observeForever keeps a strong reference to the observer and through it to this view, so
        // the removeObserver call on detach is required to release it.
        selectedLiveData.observeForever(observer);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CheckMarkObserver observer = checkObserver;
        selectedLiveData.removeObserver(observer);
    }
}
