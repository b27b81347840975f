/*
 * Rewrites a ConstraintSet so the customer logo is sized from its drawable and bounded on the end
 * by a barrier. The barrier sits on a generated guideline and, when given, a background view. In
 * light mode the logo gets side padding and the background view is stretched to a second barrier
 * just past the logo.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;


import java.util.HashMap;

import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.Unit;

public final class CustomerLogoConstraints extends Lambda<Object> implements Function1<Object, Object> {
    public final ImageView logo;
    public final int width;
    public final int margin;
    public final Integer backgroundId;

    public CustomerLogoConstraints(ImageView logo, int width, int margin, Integer backgroundId) {
        super(1);
        this.logo = logo;
        this.width = width;
        this.margin = margin;
        this.backgroundId = backgroundId;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer logoWidth = null;
        ConstraintSet constraintSet = (ConstraintSet) obj;
        Intrinsics.checkNotNullParameter(constraintSet, "it");
        ImageView imageView = this.logo;
        Configuration configuration = imageView.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        // lightMode is true outside night mode. Only then does the logo get side padding and the extra
        // background constraints.
        boolean lightMode = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
        {
            // Old end connections are dropped so the connect to the barrier below becomes the
            // logo's only end constraint.
            ConstraintSet.Constraint constraint = constraintSet.getConstraint(R.id.customer_logo);
            if (constraint != null) {
                ConstraintSet.Layout layout = constraint.layout;
                layout.endToStart = -1;
                layout.endToEnd = -1;
                layout.endMargin = 0;
                layout.goneEndMargin = Integer.MIN_VALUE;
            }
        }
        int width = this.width;
        // Example with width 200 in light mode: sidePadding is 30 and totalPadding is 60. The
        // height is then min(140, intrinsic height), so 100 for a 300x100 drawable.
        int sidePadding = lightMode ? (int) (width * 0.15) : 0;
        int totalPadding = sidePadding * 2;
        int height = Integer.min(width - totalPadding, imageView.getDrawable().getIntrinsicHeight());
        Number aspectRatio = imageView.getDrawable() != null ? Double.valueOf(imageView.getDrawable().getIntrinsicWidth() * 1.0 / imageView.getDrawable().getIntrinsicHeight()) : null;
        if (aspectRatio != null) {
            // With the 300x100 drawable the ratio is 3.0, so logoWidth is 300.
            logoWidth = Integer.valueOf((int) (height * aspectRatio.doubleValue()));
        }
        Intrinsics.checkNotNull(logoWidth);
        constraintSet.getConstraint(R.id.customer_logo).layout.mHeight = height;
        int guidelineId = View.generateViewId();
        constraintSet.create(guidelineId, ConstraintSet.VERTICAL_GUIDELINE);
        ConstraintSet.Layout guideLayout = constraintSet.getConstraint(guidelineId).layout;
        guideLayout.mIsGuideline = true;
        guideLayout.orientation = ConstraintSet.VERTICAL;
        // The guideline sits past the wider of the padded logo and the width, each plus margin.
        // With margin 16 this gives max(376, 216) = 376 in light mode, and max(316, 216) = 316 in
        // night mode, where padding is 0.
        constraintSet.getConstraint(guidelineId).layout.guideBegin = Integer.max(logoWidth.intValue() + totalPadding + this.margin, width + this.margin);
        constraintSet.getConstraint(guidelineId).layout.guideEnd = -1;
        constraintSet.getConstraint(guidelineId).layout.guidePercent = -1.0f;
        constraintSet.setMargin(R.id.customer_logo, ConstraintSet.START, sidePadding);
        constraintSet.setMargin(R.id.customer_logo, ConstraintSet.END, sidePadding);
        // New view ids are generated on each invoke, so every run adds a new guideline and barrier
        // instead of reusing the old ones.
        int barrierId = View.generateViewId();
        Integer backgroundId = this.backgroundId;
        // The barrier references only the guideline when no background id is given. Otherwise it
        // also follows the background view, so the logo's end tracks whichever reaches further.
        if (backgroundId == null) {
            constraintSet.createBarrier(barrierId, 5, 0, guidelineId);
        } else {
            constraintSet.createBarrier(barrierId, 5, 0, guidelineId, backgroundId.intValue());
        }
        constraintSet.connect(R.id.customer_logo, ConstraintSet.END, barrierId, ConstraintSet.END);
        // A width of 0 lets the constraints size the logo between its start and the barrier, while
        // widthMin keeps it at least width wide.
        constraintSet.getConstraint(R.id.customer_logo).layout.widthMin = width;
        constraintSet.getConstraint(R.id.customer_logo).layout.mWidth = 0;
        if (lightMode) {
            int backgroundBarrierId = View.generateViewId();
            // The second barrier trails the logo by sidePadding. With width 0 the background spans
            // up to it.
            constraintSet.createBarrier(backgroundBarrierId, 6, sidePadding, R.id.customer_logo);
            constraintSet.connect(R.id.customer_logo_background, ConstraintSet.END, backgroundBarrierId, ConstraintSet.END);
            constraintSet.getConstraint(R.id.customer_logo_background).layout.mWidth = 0;
        }
        return Unit.INSTANCE;
    }
}
