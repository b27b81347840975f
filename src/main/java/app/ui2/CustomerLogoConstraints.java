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

/**
 * Builds constraint-set changes for the customer logo from the view's width, a margin and an
 * optional background view id.
 */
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
        Integer num = null;
        ConstraintSet constraintSet = (ConstraintSet) obj;
        Intrinsics.checkNotNullParameter(constraintSet, "it");
        ImageView imageView = this.logo;
        Configuration configuration = imageView.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        // flag is true outside night mode. Only then does the logo get side padding and the extra
        // background constraints.
        boolean flag = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
        {
            ConstraintSet.Constraint constraint = constraintSet.getConstraint(R.id.customer_logo);
            if (constraint != null) {
                ConstraintSet.Layout layout = constraint.layout;
                layout.endToStart = -1;
                layout.endToEnd = -1;
                layout.endMargin = 0;
                layout.goneEndMargin = Integer.MIN_VALUE;
            }
        }
        int i = this.width;
        // Side padding is 15% of the width in light mode and 0 otherwise. For example, width 400
        // gives 60 per side and 120 in total.
        int width2 = flag ? (int) (i * 0.15) : 0;
        int width3 = width2 * 2;
        // Height is capped by the width left after padding and by the drawable's intrinsic height.
        // The drawable must be non-null.
        int height = Integer.min(i - width3, imageView.getDrawable().getIntrinsicHeight());
        Number aspectRatio = imageView.getDrawable() != null ? Double.valueOf(imageView.getDrawable().getIntrinsicWidth() * 1.0 / imageView.getDrawable().getIntrinsicHeight()) : null;
        if (aspectRatio != null) {
            num = Integer.valueOf((int) (height * aspectRatio.doubleValue()));
        }
        // Throws if no aspect ratio can be found for the view.
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        constraintSet.getConstraint(R.id.customer_logo).layout.mHeight = height;
        int generateViewId = View.generateViewId();
        constraintSet.create(generateViewId, ConstraintSet.VERTICAL_GUIDELINE);
        ConstraintSet.Layout guideLayout = constraintSet.getConstraint(generateViewId).layout;
        guideLayout.mIsGuideline = true;
        guideLayout.orientation = ConstraintSet.VERTICAL;
        // Takes the larger of the scaled logo width plus padding and margin, and the full width
        // plus margin.
        constraintSet.getConstraint(generateViewId).layout.guideBegin = Integer.max(intValue + width3 + this.margin, i + this.margin);
        constraintSet.getConstraint(generateViewId).layout.guideEnd = -1;
        constraintSet.getConstraint(generateViewId).layout.guidePercent = -1.0f;
        constraintSet.setMargin(R.id.customer_logo, ConstraintSet.START, width2);
        constraintSet.setMargin(R.id.customer_logo, ConstraintSet.END, width2);
        int generateViewId2 = View.generateViewId();
        Integer num2 = this.backgroundId;
        // The background view id joins the referenced ids only when one was supplied.
        if (num2 == null) {
            constraintSet.createBarrier(generateViewId2, 5, 0, generateViewId);
        } else {
            constraintSet.createBarrier(generateViewId2, 5, 0, generateViewId, num2.intValue());
        }
        constraintSet.connect(R.id.customer_logo, ConstraintSet.END, generateViewId2, ConstraintSet.END);
        constraintSet.getConstraint(R.id.customer_logo).layout.widthMin = i;
        constraintSet.getConstraint(R.id.customer_logo).layout.mWidth = 0;
        if (flag) {
            int generateViewId3 = View.generateViewId();
            constraintSet.createBarrier(generateViewId3, 6, width2, R.id.customer_logo);
            constraintSet.connect(R.id.customer_logo_background, ConstraintSet.END, generateViewId3, ConstraintSet.END);
            constraintSet.getConstraint(R.id.customer_logo_background).layout.mWidth = 0;
        }
        return Unit.INSTANCE;
    }
}
