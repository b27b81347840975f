package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.ComposeHelpers;

import com.welsarix.duomobile.R;

import java.util.Iterator;

import p4.b1_2;
import p4.q1_2;

/**
 * Draws a divider under every child except the last. It starts dividerInset pixels from the left
 * and runs to the full parent width.
 */
public final class AccountTypeDividerDecoration extends b1_2 {
    public final Rect bounds;
    public final Drawable divider;
    public final int dividerInset;
    public final boolean isTablet;

    public AccountTypeDividerDecoration(Context context) {
        int dimension;
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
        // This is read once from the configuration at construction. While it is true, h() draws
        // nothing.
        this.isTablet = ComposeHelpers.isNightMode(configuration);
        this.bounds = new Rect();
        Object lock = r2.f_2.a;
        Drawable drawable = r2.a_2.b(context, R.drawable.divider_account_type);
        Intrinsics.checkNotNull(drawable);
        this.divider = drawable;
        // The dimension is truncated to whole pixels, so 23.7 becomes 23.
        dimension = (int) context.getResources().getDimension(R.dimen.spacing_9);
        this.dividerInset = dimension;
    }

    @Override
    public final void h(Canvas canvas, RecyclerView parent, q1_2 state) {
        int bottom;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (this.isTablet) {
            return;
        }
        Rect bounds = this.bounds;
        int width = parent.getWidth();
        int index$iv = 0;
        Iterator iterator = og.a_2.S(parent).iterator();
        while (iterator.hasNext()) {
            Object item$iv = iterator.next();
            int nextIndex = index$iv + 1;
            if (index$iv < 0) {
                ah.g_2.B1();
                throw null;
            }
            View it = (View) item$iv;
            // no divider below the last child
            if (index$iv < parent.getChildCount() - 1) {
                RecyclerView.K(bounds, it);
                // The row's translationY is added so the divider moves with a row that is being
                // animated.
                bottom = bounds.bottom + xb.g_2.F(it.getTranslationY());
                // The divider sits inside the bottom of the child's bounds. For example, bottom
                // 200 and intrinsic height 2 give top 198.
                int top = bottom - this.divider.getIntrinsicHeight();
                this.divider.setBounds(this.dividerInset, top, width, bottom);
                this.divider.draw(canvas);
            }
            index$iv = nextIndex;
        }
    }
}
