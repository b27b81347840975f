/*
 * Static wrappers around EdgeEffect that try the newer platform call and fall back when it throws.
 * The attribute-set constructor falls back to the context-only one, getDistance falls back to 0,
 * and onPullDistance falls back to onPull.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectSupport {
    public static EdgeEffect create(final Context context, final AttributeSet set) {
        try {
            return new EdgeEffect(context, set);
        }
        catch (Throwable e) {
            // Falls back when the attribute-set constructor is unavailable.
            return new EdgeEffect(context);
        }
    }

    public static float getDistanceCompat(final EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        }
        catch (Throwable e) {
            return 0.0f;
        }
    }

    public static float onPullDistanceCompat(final EdgeEffect edgeEffect, final float n, final float n2) {
        try {
            return edgeEffect.onPullDistance(n, n2);
        }
        catch (Throwable e) {
            // The fallback still applies the pull but cannot report the consumed distance, so
            // callers receive 0.
            edgeEffect.onPull(n, n2);
            return 0.0f;
        }
    }
}
