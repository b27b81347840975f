/*
 * Draws a two-layer header image: a base illustration and, on top of it, a numbered failure
 * illustration picked by failureCount. Both layers and a padding dimension are loaded lazily
 * through ResourceLambda, which reads this object's context, count and lookup function, so nothing
 * is loaded until the drawable is first drawn, measured or styled. The size comes from the base
 * layer widened by the padding. Alpha and color filter are pushed to both layers.
 */
package app.troubleshoot;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class FailureIconDrawable extends Drawable {
    public final kotlin.Lazy badgeDrawable;
    public final Context context;
    public final int failureCount;
    public final kotlin.Lazy iconDrawable;
    public final kotlin.jvm.functions.Function1 resourceLookup;
    public final kotlin.Lazy paddingValue;

    public final int getBadgePadding() {
        return ((Number) this.paddingValue.getValue()).intValue();
    }

    public final Drawable getBadgeDrawable() {
        return (Drawable) this.badgeDrawable.getValue();
    }

    /**
     * The base is drawn first so the count illustration lands over it; swapping the two calls
     * would hide the count.
     */
    public final void draw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        getBadgeDrawable().draw(canvas);
        ((Drawable) this.iconDrawable.getValue()).draw(canvas);
    }

    public final int getIntrinsicHeight() {
        return getBadgeDrawable().getIntrinsicHeight();
    }

    /**
     * The padding widens the drawable so the count illustration, whose right edge sits at the base
     * width plus the padding, fits inside; a base 100 wide with padding 10 reports 110.
     */
    public final int getIntrinsicWidth() {
        return getBadgeDrawable().getIntrinsicWidth() + getBadgePadding();
    }

    public final int getOpacity() {
        // The badge and illustration leave transparent areas.
        return PixelFormat.TRANSLUCENT;
    }

    public final void setAlpha(int alpha) {
        getBadgeDrawable().setAlpha(alpha);
        ((Drawable) this.iconDrawable.getValue()).setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        getBadgeDrawable().setColorFilter(colorFilter);
        ((Drawable) this.iconDrawable.getValue()).setColorFilter(colorFilter);
    }

    public FailureIconDrawable(Context context, int failureCount) {
        kotlin.jvm.functions.Function1 notificationBuilderLambda = (kotlin.jvm.functions.Function1<Object, Object>) id -> ContextCompat.getDrawable(context, (Integer) id);
        this.context = context;
        this.failureCount = failureCount;
        this.resourceLookup = notificationBuilderLambda;
        // Counts below 1 are rejected here; counts above 5 pass this check but throw
        // IllegalStateException when the count illustration is first loaded.
        if (failureCount >= 1) {
            this.badgeDrawable = kotlin.LazyKt.lazy(new ResourceLambda(this, 2));
            this.iconDrawable = kotlin.LazyKt.lazy(new ResourceLambda(this, 1));
            this.paddingValue = kotlin.LazyKt.lazy(new ResourceLambda(this, 0));
            return;
        }
        throw new IllegalArgumentException("failureCount must be greater than 1".toString());
    }
}
