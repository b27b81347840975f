/*
 * Draws a header illustration made of a base icon with a failure-count badge laid over it, widened
 * on the right by a padding offset so the badge can overhang the icon. Three lazily computed
 * values (the icon, the badge and the offset) each come from a HeaderDrawableProvider of a
 * different kind. Building the badge reads the icon and the offset through their lazies, so the
 * first badge access also creates those two. The constructor rejects counts outside 1 to the
 * number of MitaLinEntry values before any resource is loaded.
 */
package app.mitalin;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BadgedCountDrawable extends Drawable {
    public final Context context;
    public final Lazy countBadgeLazy;
    public final int failureCount;
    public final Lazy iconLazy;
    public final Lazy offsetLazy;

    public BadgedCountDrawable(Context context, int failureCount) {
        this.context = context;
        this.failureCount = failureCount;
        int itemCount = MitaLinEntry.values().length;
        // The count must be between 1 and the number of MitaLinEntry values. Out-of-range
        // counts fail here, not later in draw.
        if (1 > failureCount || failureCount > itemCount) {
            throw new IllegalArgumentException(("failureCount must be between 1 and the number of MitaLinItems, inclusive.").toString());
        }
        // Kind 2 yields the icon, kind 1 the count badge and kind 0 the offset; the lazies delay
        // resource loading until first use, after context and failureCount are assigned.
        this.iconLazy = LazyKt.lazy(new HeaderDrawableProvider(this, 2));
        this.countBadgeLazy = LazyKt.lazy(new HeaderDrawableProvider(this, 1));
        this.offsetLazy = LazyKt.lazy(new HeaderDrawableProvider(this, 0));
    }

    /**
     * Horizontal padding, in whole pixels, that the badge extends past the icon's right edge.
     */
    public final int getBadgeOffset() {
        return ((Number) this.offsetLazy.getValue()).intValue();
    }

    public final Drawable getIcon() {
        return (Drawable) this.iconLazy.getValue();
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The icon is drawn first so the badge paints on top; both use the bounds the provider
        // gave them when it created them.
        getIcon().draw(canvas);
        ((Drawable) this.countBadgeLazy.getValue()).draw(canvas);
    }

    @Override
    public final int getIntrinsicHeight() {
        return getIcon().getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        // The width grows by the offset so the overhanging badge fits; e.g. a 100 px wide icon
        // with a 12 px offset reports 112.
        return getIcon().getIntrinsicWidth() + getBadgeOffset();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the badge overhang leaves transparent areas.
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        // Alpha and color filter go to both child drawables, since this drawable paints nothing of
        // its own.
        getIcon().setAlpha(i);
        ((Drawable) this.countBadgeLazy.getValue()).setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        getIcon().setColorFilter(colorFilter);
        ((Drawable) this.countBadgeLazy.getValue()).setColorFilter(colorFilter);
    }
}
