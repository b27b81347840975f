package app.ui2;

import kotlin.jvm.functions.Function1;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.ComposeHelpers;

import java.util.HashMap;

import m2.h_2;
import m2.i_2;
import m2.m_2;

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

    public CustomerLogoConstraints(ImageView imageView, int i, int i2, Integer num) {
        super(1);
        this.logo = imageView;
        this.width = i;
        this.margin = i2;
        this.backgroundId = num;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = null;
        m_2 constraintSet = (m_2) obj;
        Intrinsics.checkNotNullParameter(constraintSet, "it");
        ImageView imageView = this.logo;
        Configuration configuration = imageView.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        // flag is true outside night mode. Only then does the logo get side padding and the extra
        // background constraints.
        boolean flag = !ComposeHelpers.isNightMode(configuration);
        HashMap map = constraintSet.c;
        if (map.containsKey(Integer.valueOf(R.id.customer_logo))) {
            h_2 constraint = (h_2) map.get(Integer.valueOf(R.id.customer_logo));
            if (constraint != null) {
                i_2 layout = constraint.d;
                layout.u = -1;
                layout.v = -1;
                layout.J = 0;
                layout.Q = Integer.MIN_VALUE;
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
        Number aspectRatio = ComposeHelpers.getAspectRatio(imageView);
        if (aspectRatio != null) {
            num = Integer.valueOf((int) (height * aspectRatio.doubleValue()));
        }
        // Throws if no aspect ratio can be found for the view.
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        constraintSet.j(R.id.customer_logo).d.c = i;
        int generateViewId = View.generateViewId();
        i_2 guideLayout = constraintSet.j(generateViewId).d;
        guideLayout.a = true;
        guideLayout.E = 1;
        // Takes the larger of the scaled logo width plus padding and margin, and the full width
        // plus margin.
        constraintSet.j(generateViewId).d.d = Integer.max(intValue + width3 + this.margin, i + this.margin);
        constraintSet.j(generateViewId).d.e = -1;
        constraintSet.j(generateViewId).d.f = -1.0f;
        constraintSet.o(R.id.customer_logo, 6, width2);
        constraintSet.o(R.id.customer_logo, 7, width2);
        int generateViewId2 = View.generateViewId();
        Integer num2 = this.backgroundId;
        // The background view id joins the referenced ids only when one was supplied.
        if (num2 == null) {
            constraintSet.h(generateViewId2, 5, new int[]{generateViewId}, 0);
        } else {
            constraintSet.h(generateViewId2, 5, new int[]{generateViewId, num2.intValue()}, 0);
        }
        constraintSet.f(R.id.customer_logo, 7, generateViewId2, 7);
        constraintSet.j(R.id.customer_logo).d.b0 = i;
        constraintSet.j(R.id.customer_logo).d.b = 0;
        if (flag) {
            int generateViewId3 = View.generateViewId();
            constraintSet.h(generateViewId3, 6, new int[]{R.id.customer_logo}, width2);
            constraintSet.f(R.id.customer_logo_background, 7, generateViewId3, 7);
            constraintSet.j(R.id.customer_logo_background).d.b = 0;
        }
        return Unit.INSTANCE;
    }
}
